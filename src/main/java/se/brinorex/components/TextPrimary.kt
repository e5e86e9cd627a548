/*
 * Wraps the Material3 Text composable with theme-driven defaults, settling the color, style and
 * alignment from several overlapping parameters. Disabled text always takes the theme's disabled
 * label color, and enabled text falls back to the primary label color when no color is passed.
 */
package se.brinorex.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun TextPrimary(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = Fonts.regularBase,
    textAlign: TextAlign = TextAlign.Start,
    fontWeight: FontWeight? = null,
    color: Color? = null,
    enabled: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    // Other names the callers give the style, the color and the alignment.
    font: TextStyle? = null,
    textStyle: TextStyle? = null,
    fontStyle: TextStyle? = null,
    typography: TextStyle? = null,
    fonts: TextStyle? = null,
    fontTypography: TextStyle? = null,
    fontFamily: TextStyle? = null,
    customStyle: TextStyle? = null,
    textColor: Color? = null,
    align: TextAlign? = null,
) {
    // The initializer still reads the textColor parameter, because the local name only takes
    // effect after this declaration. Color beats textColor when both are set, and both are ignored
    // when disabled.
    val textColor =
        if (enabled) color ?: textColor
            ?: BrinorexTheme.customColorScheme.label.primary
        else BrinorexTheme.customColorScheme.label.disabled

    // The first non-null style alias wins, from font through customStyle, before style. A null
    // fontWeight and unspecified sizes leave the style's own values in place.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = align ?: textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        style = font ?: textStyle ?: fontStyle ?: typography ?: fonts ?: fontTypography ?: fontFamily ?: customStyle
            ?: style,
    )
}
