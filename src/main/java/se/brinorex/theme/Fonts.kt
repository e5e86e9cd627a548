/*
 * Loads four bundled font files into one family and builds a fixed set of text styles from it
 * through one helper, so the styles differ only in weight, size and line height.
 */
package se.brinorex.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import se.brinorex.privat.R

/**
 * Only Normal, Medium and Bold have faces, and only Normal has an italic face; the styles below
 * use just Normal and Medium.
 */
val fontFamily = FontFamily(
    Font(R.font.brinorex_sans_new_regular, FontWeight.Normal),
    Font(R.font.brinorex_sans_new_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.brinorex_sans_new_medium, FontWeight.Medium),
    Font(R.font.brinorex_sans_new_bold, FontWeight.Bold)
)

/**
 * The app's text styles on fontFamily: weight (regular, medium) by size step, from 2XS (10 sp) to
 * 3XL (30 sp).
 */
object Fonts {
    // Size and line height are plain sp counts; for example, style(FontWeight.Medium, 18, 26)
    // gives 18 sp text on 26 sp lines.
    private fun style(weight: FontWeight, size: Int, lineHeight: Int) =
        TextStyle(fontFamily = fontFamily, fontWeight = weight, fontSize = size.sp, lineHeight = lineHeight.sp)

    val regular2XS = style(FontWeight.Normal, 10, 14)
    val regularXS = style(FontWeight.Normal, 12, 16)
    val regularSM = style(FontWeight.Normal, 14, 20)
    val regularBase = style(FontWeight.Normal, 16, 22)
    val regularMD = style(FontWeight.Normal, 17, 24)
    val regularXL = style(FontWeight.Normal, 20, 28)
    val medium2XS = style(FontWeight.Medium, 10, 14)
    val mediumXS = style(FontWeight.Medium, 12, 16)
    val mediumSM = style(FontWeight.Medium, 14, 20)
    val mediumBase = style(FontWeight.Medium, 16, 22)
    val mediumMD = style(FontWeight.Medium, 17, 24)
    // LG, 2XL and 3XL exist only in medium weight; regular has no style at those steps.
    val mediumLG = style(FontWeight.Medium, 18, 26)
    val mediumXL = style(FontWeight.Medium, 20, 28)
    val medium2XL = style(FontWeight.Medium, 24, 32)
    val medium3XL = style(FontWeight.Medium, 30, 38)
}
