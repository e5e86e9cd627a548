/*
 * Draws a single ball that bounces up and down while shifting between two greens, as an endless
 * loading indicator. One infinite transition drives a value from 0 to 1 that sets both the ball's
 * colour and the height of a spacer above it.
 */
package se.brinorex.components

import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import se.brinorex.theme.ColorPalette

@Composable
fun LoadingBalls(modifier: Modifier = Modifier, size: Int = 32) {
    val infiniteTransition = rememberInfiniteTransition(label = "transition")

    // Each leg lasts 500ms after a 20ms delay with ease-in. Reverse makes the value run back down
    // again, so the ball falls and rises.
    val animatedFloat = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(500, delayMillis = 20, easing = EaseIn),
            repeatMode = RepeatMode.Reverse
        ),
        label = "animation"
    )

    val animatedColor = lerp(
        start = ColorPalette.green400,
        stop = ColorPalette.green600,
        fraction = animatedFloat.value
    )
    // The box is size wide and 2.5 times size tall, so 32 by 80dp with the default size. The tag
    // lets tests find it.
    Column(
        modifier = modifier
            .testTag("loading_balls")
            .size(size.dp, (size * 2.5).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer grows from 0 to 1.5 times size and pushes the circle down. At size 32 it
        // reaches 48dp, so the bottom of the 32dp circle lands on the box's 80dp edge.
        Spacer(Modifier.height((animatedFloat.value * (size * 1.5)).dp))
        // The canvas stays 32dp whatever size is. drawCircle with no radius fills it, centred.
        Canvas(Modifier.size(32.dp)) {
            drawCircle(animatedColor)
        }
    }
}
