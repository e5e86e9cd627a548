package se.brinorex.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import se.brinorex.privat.R

/**
 * Italic exists only at Normal weight; italic Medium or Bold requests fall back to the nearest
 * listed font.
 */
val fontFamily = FontFamily(
    Font(R.font.brinorex_sans_new_regular, FontWeight.Normal),
    Font(R.font.brinorex_sans_new_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.brinorex_sans_new_medium, FontWeight.Medium),
    Font(R.font.brinorex_sans_new_bold, FontWeight.Bold)
)
