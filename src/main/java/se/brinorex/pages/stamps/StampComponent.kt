/*
 * Renders a numbered stamp as a 36 dp circle. StampComponent picks the number's color from the
 * active flag and passes a centered Text into StampBox, which paints the circle behind that
 * content. Both functions read the same flag, so the circle style and text color always switch
 * together.
 */
package se.brinorex.pages.stamps

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.theme.ColorPalette
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun StampComponent(number: Int, active: Boolean) {
    val numberColor = when (active) {
        true -> BrinorexTheme.customColorScheme.label.tertiary
        false -> BrinorexTheme.customColorScheme.label.placeholder
    }
    StampBox(active = active) {
        // Modifier.align is available here because StampBox runs this lambda with BoxScope as its
        // receiver.
        Text(
            text = number.toString(),
            modifier = Modifier.align(Alignment.Center),
            color = numberColor,
            fontWeight = FontWeight.W500,
            style = Fonts.regularXS
        )
    }
}

@Composable
private fun StampBox(active: Boolean, content: @Composable BoxScope.() -> Unit) {
    val boxColor = when (active) {
        true -> ColorPalette.green100
        false -> BrinorexTheme.customColorScheme.border.secondary
    }
    Box(
        modifier = Modifier
            .size(36.dp)
            .drawBehind {
                // drawBehind paints before the content, so the circle always sits under the
                // number.
                if (active) {
                    // Half the smaller side makes the circle touch the box edges; the 36 dp square
                    // gives an 18 dp radius.
                    drawCircle(
                        color = boxColor,
                        radius = size.minDimension / 2
                    )
                } else {
                    // Dash intervals are in pixels, not dp: 10 px drawn, then a 10 px gap,
                    // starting at phase 0.
                    val pathEffect =
                        PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)

                    // The 2 dp stroke width is converted to pixels through the draw scope's
                    // density.
                    drawCircle(
                        color = boxColor,
                        radius = size.minDimension / 2,
                        style = Stroke(
                            width = 2.dp.toPx(),
                            pathEffect = pathEffect,
                        )
                    )
                }
            }
    ) {
        content()
    }
}

/**
 * The two previews show the same number in both states.
 */
@Preview
@Composable
private fun StampComponentPreview() {
    BrinorexTheme {
        StampComponent(number = 1, active = false)
    }
}

@Preview
@Composable
private fun StampComponentActivePreview() {
    BrinorexTheme {
        StampComponent(number = 1, active = true)
    }
}
