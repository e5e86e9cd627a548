/*
 * Renders a fixed-length code entry as a row of underlined boxes drawn over one BasicTextField,
 * plus two preview layouts. The caller owns the text: VerifyNumber passes edits to onValueChange
 * and drops any edit longer than length, so value is expected to stay within length. Each box
 * shows the character at its index, and a blinking cursor marks the first empty box. A non-null
 * error turns every underline to the error color, hides the cursor and adds the message below the
 * boxes.
 */
package se.brinorex.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

/**
 * Three of six positions are filled and there is no error, so the cursor sits in the fourth box.
 */
@Composable
fun PreviewVerifyNumber() {
    Column(
        modifier =
            Modifier
                .background(BrinorexTheme.customColorScheme.background.primaryBase)
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VerifyNumber(
            "123",
            6,
            onValueChange = {},
        )
    }
}

/**
 * This uses the same input with a long error message, so all six underlines use the error color,
 * no cursor is drawn and the message wraps under the icon.
 */
@Composable
fun PreviewVerifyNumberError() {
    Column(
        modifier =
            Modifier
                .background(BrinorexTheme.customColorScheme.background.primaryBase)
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VerifyNumber(
            "123",
            6,
            error = "Fel fel fel fel Fel fel fel fel Fel fel fel fel Fel fel fel fel Fel fel fel fel Fel fel fel fel Fel fel fel fel Fel fel fel fel Fel fel fel fel ",
            onValueChange = {},
        )
    }
}

@Composable
fun VerifyNumber(
    value: String,
    length: Int,
    modifier: Modifier = Modifier,
    boxWidth: Dp = 50.dp,
    boxHeight: Dp = 56.dp,
    enabled: Boolean = true,
    error: String? = null,
    keyboardOptions: KeyboardOptions =
        KeyboardOptions(
            keyboardType = KeyboardType.Number,
        ),
    keyboardActions: KeyboardActions = KeyboardActions(),
    onValueChange: (String) -> Unit,
) {
    val requester = remember { FocusRequester() }
    // The key Unit runs this once per entry into composition, so recomposition never requests
    // focus again; the request happens 100 ms after the effect starts.
    LaunchedEffect(Unit) {
        delay(100)
        requester.requestFocus()
    }

    BasicTextField(
        value = value,
        onValueChange = {
            if (it.length <= length) {
                onValueChange(it)
            }
        },
        modifier =
            modifier
                .fillMaxWidth()
                .focusRequester(requester),
        enabled = enabled,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        decorationBox = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // SpaceBetween spreads the length boxes of boxWidth across the full width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // This alpha drives the cursor blink. It starts at 0, so the cursor is hidden
                    // until the animation has run.
                    val cursorAlpha = remember { Animatable(0f) }
                    val coroutineScope = rememberCoroutineScope()

                    // The effect restarts whenever the filled count or length changes. A new
                    // animateTo on the same Animatable cancels any earlier animation running on
                    // it.
                    LaunchedEffect(value.length, length) {
                        if (value.length < length) {
                            // Blink the cursor while there are empty positions left
                            coroutineScope.launch {
                                cursorAlpha.animateTo(
                                    targetValue = 1f,
                                    animationSpec =
                                        infiniteRepeatable(
                                            animation =
                                                keyframes {
                                                    // Each 1500 ms cycle ramps linearly from 0 to 1,
                                                    // then restarts at 0, which gives a sawtooth rather
                                                    // than a fade back down.
                                                    durationMillis = 1500
                                                    0f at 0
                                                    1f at 1499
                                                },
                                        ),
                                )
                            }
                        } else {
                            // Stop animation and reset alpha to 0
                            cursorAlpha.stop()
                            // Snapping to 0 after stopping keeps a leftover alpha from carrying
                            // over if a character is later deleted.
                            cursorAlpha.snapTo(0f)
                        }
                    }

                    // With value "123" and length 6, boxes 0 to 2 show digits, box 3 holds the
                    // cursor, and boxes 4 and 5 are empty.
                    for (i in 0 until length) {
                        val char = value.getOrNull(i)
                        // An error overrides everything else. Empty boxes other than the cursor
                        // position get the default fill color. Filled boxes and the cursor box get
                        // accent green, so "123" gives four green underlines and two default ones.
                        val color =
                            when {
                                error != null -> BrinorexTheme.customColorScheme.label.error
                                char == null && i != value.length -> BrinorexTheme.customColorScheme.fill.default
                                else -> BrinorexTheme.customColorScheme.label.accentGreen
                            }

                        Box(
                            modifier =
                                Modifier
                                    .size(boxWidth, boxHeight)
                                    .drawBehind {
                                        // The line sits half a stroke above the bottom edge, so
                                        // the whole 2 dp stroke stays inside the box bounds.
                                        val strokeWidth = 2.dp.toPx()
                                        drawLine(
                                            color = color,
                                            start = Offset(0f, size.height - strokeWidth / 2),
                                            end = Offset(size.width, size.height - strokeWidth / 2),
                                            strokeWidth = strokeWidth,
                                        )
                                    },
                            contentAlignment = Alignment.Center,
                        ) {
                            // Only show cursor if current position has no value and is the active field
                            if (char == null && i == value.length && error == null) {
                                // The threshold turns the linear ramp into an on/off blink. Alpha
                                // reaches 0.3 at about 450 ms, so the cursor is hidden for roughly
                                // 450 ms and shown for roughly 1050 ms of each cycle.
                                val allowedAlpha = if (cursorAlpha.value < 0.3f) 0f else 1f
                                Box(
                                    modifier =
                                        Modifier
                                            .width(1.dp)
                                            .height(28.dp)
                                            .alpha(allowedAlpha)
                                            .background(BrinorexTheme.customColorScheme.label.accentGreen),
                                )
                            }

                            // Empty positions render an empty string, so every box always holds a
                            // text element centered under the cursor.
                            TextPrimary(
                                text = char?.toString() ?: "",
                                style = Fonts.medium2XL,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }

                // The row appears for any non-null error, including an empty string, which still
                // shows the icon.
                if (error != null) {
                    Spacer(Modifier.height(4.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        BasicIcon(
                            id = R.drawable.ic_error,
                            color = BrinorexTheme.customColorScheme.icon.error,
                        )
                        Spacer(Modifier.width(4.dp))
                        // The message takes the remaining row width after the icon and spacer, so
                        // long text wraps there.
                        TextPrimary(
                            text = error,
                            style = Fonts.regular2XS,
                            color = BrinorexTheme.customColorScheme.label.error,
                        )
                    }
                }
            }
        },
    )
}
