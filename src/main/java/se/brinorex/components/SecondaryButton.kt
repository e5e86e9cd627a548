/*
 * Renders a themed, outlined secondary button whose content is a row: an optional leading loader
 * or icon, a text label, and a trailing spacer. Aliased parameters are first folded into one size,
 * text and icon before anything is drawn. The enabled flag alone picks the label color and whether
 * a border is drawn. The size enum drives the minimum height, icon size, text style and spacer
 * width.
 */
package se.brinorex.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.data.ButtonSize
import se.brinorex.data.ThemeState
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.theme.secondaryButtonColors

@Composable
fun SecondaryButton(
    text: String? = null,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    buttonSize: ButtonSize = ButtonSize.L,
    wrap: Boolean = false,
    // Other names the callers give the size, the text and the icon; a text is required.
    size: ButtonSize? = null,
    title: String? = null,
    label: String? = null,
    drawable: Int? = null,
    iconId: Int? = null,
    iconRes: Int? = null,
    onClick: () -> Unit,
) {
    // The alias size wins over buttonSize when both are passed.
    val buttonSize = size ?: buttonSize
    // The first non-null of text, title and label is used, in that order.
    val text = (text ?: title ?: label)!!
    // The first non-null of icon, drawable, iconId and iconRes is used, in that order.
    val icon = icon ?: drawable ?: iconId ?: iconRes
    val labelColor = if (enabled) BrinorexTheme.customColorScheme.label.primary else BrinorexTheme.customColorScheme.label.disabled
    // Disabled buttons get no border at all, so the outline disappears rather than fading.
    val theBorderStroke = if (enabled) BorderStroke(1.dp, BrinorexTheme.customColorScheme.border.primary) else null
    val buttonColors = BrinorexTheme.customColorScheme.secondaryButtonColors()
    // This is only a minimum: M gives at least 44dp and L at least 56dp, and taller content can
    // grow the button.
    val height = when (buttonSize) {
        ButtonSize.M -> 44.dp
        ButtonSize.L -> 56.dp
    }

    // Zero content padding leaves all horizontal spacing to the leading slot, the text box and the
    // trailing spacer.
    Button(
        onClick = { if (enabled) onClick() },
        modifier = modifier.heightIn(min = height),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = buttonColors,
        border = theBorderStroke,
        contentPadding = PaddingValues(0.dp)
    ) {
        // Loading takes precedence, so when both loading and an icon are set only the loader
        // shows.
        if (loading) {
            Box(
                modifier = Modifier
                    .size(44.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The loader is centered in a fixed 44dp box whatever the button size.
                LoadingBalls(Modifier.align(Alignment.Center), 10)
            }
        } else if (icon != null) {
            val iconSize = when (buttonSize) {
                ButtonSize.M -> 24.dp
                ButtonSize.L -> 32.dp
            }
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = if (wrap) 8.dp else 16.dp,
                        top = 6.dp,
                        end = if (wrap) 8.dp else 0.dp,
                        bottom = 6.dp
                    )
                    .size(iconSize),
                tint = labelColor,
            )
        }

        // Without wrap, weight(1f) lets the text box take all width left over by the leading slot
        // and trailing spacer, so the text centers in that span; with wrap the box only fits the
        // text.
        Box(
            modifier = if (wrap) {
                Modifier
                    .height(44.dp)
            } else {
                Modifier
                    .weight(1f)
                    .height(44.dp)
            },
            contentAlignment = Alignment.TopStart
        ) {
            val textStyle = when (buttonSize) {
                ButtonSize.M -> Fonts.mediumSM
                ButtonSize.L -> Fonts.mediumBase
            }
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.Center),
                color = labelColor,
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }

        // Balances the leading icon or loading indicator so the text stays centered
        if (icon != null || loading) {
            // For example, L without wrap pairs a 44dp spacer with the 44dp loader box, while M
            // uses 32dp; with wrap the spacer is always 16dp.
            val spacerSize = if (wrap) {
                16.dp
            } else {
                when (buttonSize) {
                    ButtonSize.M -> 32.dp
                    ButtonSize.L -> 44.dp
                }
            }
            Spacer(Modifier.size(spacerSize))
        }
    }
}

@Preview
@Composable
private fun PrimaryButtonPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BrinorexTheme(themeState = ThemeState.Dark) {
        }
        BrinorexTheme(themeState = ThemeState.Light) {
        }
    }
}
