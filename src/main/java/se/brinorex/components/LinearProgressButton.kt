/*
 * Draws a full-width hold-to-confirm button whose fill grows from the left while it is pressed and
 * fires a callback when the fill reaches full width. Press state from the interaction source
 * drives a float animation, and that value scales the width of the drawn fill. A completed flag,
 * reset on each press change, limits the callback to one call per hold.
 */
package se.brinorex.components

import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import timber.log.Timber

@Composable
fun LinearProgressButton(
    text: String,
    @DrawableRes icon: Int,
    backgroundColor: Color,
    progressColor: Color,
    durationMillis: Int = 2300,
    onCompleted: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current

    val brush = SolidColor(progressColor)
    // Only the latest interaction counts, so a Release or Cancel after the Press turns this false;
    // null before any input means unpressed.
    val isPressed = interactionSource.interactions
        .collectAsStateWithLifecycle(initialValue = null)
        .value is PressInteraction.Press

    val completed = remember { mutableStateOf(false) }

    // Clears the flag whenever press state flips, so a new hold can complete again.
    LaunchedEffect(isPressed) {
        completed.value = false
    }

    // Holding runs 0 to 1 over durationMillis and letting go runs back to 0 in 200 ms; with 2300
    // ms, releasing at 1150 ms leaves the fill at half width, and the return ends at 0, so no
    // callback.
    val progress by animateFloatAsState(
        targetValue = if (isPressed) 1f else 0f,
        animationSpec = if (isPressed) tween(durationMillis) else tween(200),
        label = "",
        finishedListener = {
            if (it == 1f && !completed.value) {
                onCompleted()
                // Vibration errors are caught and logged, so the flag below is still set after
                // onCompleted has run.
                try {
                    val vibrator = context.getSystemService(Vibrator::class.java)
                    // One shot lasting 200 ms at amplitude 200 on the platform 1 to 255 scale.
                    vibrator?.vibrate(VibrationEffect.createOneShot(200, 200))
                } catch (e: Exception) {
                    Timber.e(e)
                }

                completed.value = true
            }
        }
    )

    val progressColorValue = BrinorexTheme.customColorScheme.system.white

    CompositionLocalProvider() {
        Box(
            Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {}
                )
                .fillMaxWidth()
                .drawWithContent {
                    // Background first, then the fill anchored at the left edge, then content, so
                    // text and icon stay on top.
                    drawRect(brush = SolidColor(backgroundColor))
                    drawRect(
                        brush = brush,
                        size = Size(size.width * progress, size.height)
                    )
                    drawRect(
                        brush = brush,
                        size = Size(size.width * progress, size.height),
                    )
                    drawContent()
                }
        ) {
            TextPrimary(
                text = text,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 32.dp, top = 16.dp, bottom = 16.dp),
                fontFamily = Fonts.mediumBase,
                color = progressColorValue
            )

            BasicIcon(
                icon = icon,
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterEnd),
                tint = progressColorValue,
                size = 32.dp
            )
        }
    }
}
