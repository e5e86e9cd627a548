/*
 * Draws a full-width strip of fixed height behind the caller's content, with a vertical gradient.
 * By default it fades from transparent into the theme's primary background. Callers can pass their
 * own colors and inner padding.
 */
package se.brinorex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.brinorex.theme.BrinorexTheme

@Composable
fun FadeOutBox(
    modifier: Modifier = Modifier,
    colors: List<Color>? = null,
    padding: Dp = 16.dp,
    content: @Composable BoxScope.() -> Unit
) {
    // The gradient spans 0 to 700 px, and the default colors turn solid at 350 px. The box is only
    // 76 dp tall, which is 152 px at 2x density, so only the upper part of the ramp shows. Padding
    // comes after the background, so the gradient fills the whole strip and only the content is
    // inset.
    Box(
        modifier = modifier
            .height(76.dp)
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    colors = colors ?: listOf(
                        Color.Transparent,
                        BrinorexTheme.customColorScheme.background.primaryBase,
                        BrinorexTheme.customColorScheme.background.primaryBase
                    ),
                    startY = 0f,
                    endY = 700f
                )
            )
            .padding(padding)
    ) {
        content()
    }
}
