/*
 * Draws a stepped slider whose positions map one-to-one onto a list of tags, with each tag's name
 * shown in a row below the track. BaseSlider passes the current index in as a float, rounds each
 * change back to an integer index and hands it to the caller. The caller must feed that index back
 * as startValue for the thumb to move. One remembered interaction source is shared by the Slider
 * and BaseThumb, so the thumb receives the press and drag events the slider emits.
 */
package se.brinorex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.network.data.station.Tag
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import timber.log.Timber
import kotlin.math.roundToInt

@Composable
fun BaseSlider(sliderValues: List<Tag>, startValue: Int, onSetSlider: (Int) -> Unit) {
    Timber.d("BaseSlider StartValue$startValue")
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tick colors are transparent so the step marks are hidden on the track, and every
        // disabled color is transparent too.
        val sliderColor = SliderDefaults.colors().let { defaultColors ->
            defaultColors.copy(
                activeTrackColor = BrinorexTheme.customColorScheme.fill.default,
                activeTickColor = Color.Transparent,
                inactiveTrackColor = BrinorexTheme.customColorScheme.fill.active,
                inactiveTickColor = Color.Transparent,
                disabledActiveTrackColor = Color.Transparent,
                disabledActiveTickColor = Color.Transparent,
                disabledInactiveTrackColor = Color.Transparent,
                disabledInactiveTickColor = Color.Transparent
            )
        }
        // Remembered so the same source survives recomposition, since both the slider and the
        // thumb hold it.
        val interactionSource = remember { MutableInteractionSource() }

        // The slider is controlled: it always shows startValue, and onValueChange only reports the
        // new position. With 4 tags the range is 0..3 and steps is 2, which gives the positions 0,
        // 1, 2 and 3. A raw value of 2.0 rounds to index 2.
        Slider(
            modifier = Modifier.fillMaxWidth(),
            value = startValue.toFloat(),
            onValueChange = {
                Timber.d("OnChange $it")
                onSetSlider.invoke(it.roundToInt())
            },
            valueRange = 0f..(sliderValues.size - 1).toFloat(),
            steps = sliderValues.size - 2,
            colors = sliderColor,
            thumb = {
                BaseThumb(
                    interactionSource = interactionSource
                )
            },
            track = { sliderState ->
                SliderDefaults.Track(
                    colors = sliderColor,
                    sliderState = sliderState,
                    modifier = Modifier.height(8.dp),
                    drawStopIndicator = null,
                    thumbTrackGapSize = 0.dp,
                    trackInsideCornerSize = 4.dp
                )
            },
            interactionSource = interactionSource,
        )
        // SpaceBetween puts the first and last labels at the row's edges and spreads the rest
        // evenly, in list order.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            sliderValues.forEach { tag ->
                TextPrimary(text = tag.name, textStyle = Fonts.regularXS)
            }

        }
    }
}
    /**
     * Draws a 30dp accent circle with a shadow as the slider thumb, and keeps a list of the
     * presses and drags that are in progress on the shared source.
     */
    @Composable
fun BaseThumb(
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
) {
        val interactions = remember { mutableStateListOf<Interaction>() }
        // Keyed on interactionSource, so collection restarts if a different source is passed in.
        LaunchedEffect(interactionSource) {
            // Each Release, Stop or Cancel removes the Press or Start it ends, so the list holds
            // only gestures still in progress.
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    is DragInteraction.Start -> interactions.add(interaction)
                    is DragInteraction.Stop -> interactions.remove(interaction.start)
                    is DragInteraction.Cancel -> interactions.remove(interaction.start)
                }
            }
        }

        Box(
            modifier
                .padding(0.dp)
                .size(30.dp)
                .hoverable(interactionSource = interactionSource)
                .shadow(elevation = 4.dp, shape = CircleShape, clip = false)
                .background(
                    color = BrinorexTheme.customColorScheme.fill.accentNeutral,
                    shape = CircleShape,
                )
        )
}

@Preview(showBackground = true, heightDp = 120)
@Composable
private fun SliderPreview() {
    // The callback does nothing, so startValue stays at 2 and the thumb stays on HALF when
    // dragged.
    BasicCard { BaseSlider(listOf(Tag(name = "EMPTY", tag = "0"), Tag(name = "1/4", tag = "1"), Tag(name = "HALF", tag = "2"), Tag(name = "FULL", tag = "3")), startValue = 2) {} }
}
