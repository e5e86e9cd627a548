/*
 * Renders one line of text in the theme's secondary label colour, using Fonts.regularXS unless
 * told otherwise, and hands every layout option straight to the Material 3 Text.
 */
package se.brinorex.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

/**
 * maxLines defaults to Int.MAX_VALUE, so the text is never cut short unless a caller sets a limit;
 * the Clip overflow only matters once a limit or fixed size applies.
 */
@Composable
fun TextSecondary(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = Fonts.regularXS,
    textAlign: TextAlign? = null,
    color: Color? = null,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    // Other names the callers give the style and the overflow.
    font: TextStyle? = null,
    fontSize: TextStyle? = null,
    fontStyle: TextStyle? = null,
    fonts: TextStyle? = null,
    textStyle: TextStyle? = null,
    customStyle: TextStyle? = null,
    overFlow: TextOverflow? = null,
) {
    // The colour falls back to the theme's secondary label only when color is null. The style is
    // the first non-null of font, fontSize, fontStyle, fonts, textStyle and customStyle, in that
    // order, and style is used only when all six are null. For example, passing both fontStyle and
    // textStyle uses fontStyle. In the same way, overFlow wins over overflow whenever it is set.
    Text(
        modifier = modifier,
        text = text,
        color = color ?: BrinorexTheme.customColorScheme.label.secondary,
        textAlign = textAlign,
        style = font ?: fontSize ?: fontStyle ?: fonts ?: textStyle ?: customStyle ?: style,
        overflow = overFlow ?: overflow,
        softWrap = softWrap,
        maxLines = maxLines,
    )
}
