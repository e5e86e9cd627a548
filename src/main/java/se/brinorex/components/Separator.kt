/*
 * Draws a half-dp horizontal line in the theme's non-opaque separator color to divide content.
 */
package se.brinorex.components

import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.brinorex.theme.BrinorexTheme

/**
 * Horizontal separator line, based on [HorizontalDivider]
 */
@Composable
fun SeparatorNonOpaque(modifier: Modifier = Modifier) {
    // Height matches thickness, so the divider takes only 0.5.dp of layout space.
    HorizontalDivider(
        thickness = 0.5.dp,
        modifier = modifier.height(0.5.dp),
        color = BrinorexTheme.customColorScheme.separator.nonOpaque
    )
}
