/*
 * Covers the whole screen with a thick backdrop that swallows back presses and taps, and shows the
 * LoadingBalls animation above an optional centred white caption.
 */
package se.brinorex.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
internal fun LoadingDialog(text: String?) {
    // Swallows back presses while the dialog is shown
    BackHandler {}
    // zIndex 1 draws it above its siblings in the same parent, and the empty clickable consumes
    // taps so that content underneath cannot be pressed. The background is applied before the
    // padding, so it also covers the padded edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(1f)
            .background(BrinorexTheme.customColorScheme.backdrop.overlayThick)
            .clickable { }
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // SpaceEvenly leaves equal gaps above, between and below the balls and the caption.
        LoadingBalls()
        // A null text is shown as an empty caption rather than being left out.
        TextPrimary(
            text = text ?: "",
            textColor = BrinorexTheme.customColorScheme.system.white,
            textStyle = Fonts.regularBase,
            textAlign = TextAlign.Center
        )
    }
}
