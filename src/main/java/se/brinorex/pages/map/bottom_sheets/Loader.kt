/*
 * Two small building blocks for the station sheet: a centred loading indicator and a centred error
 * message whose second line works as a button.
 */
package se.brinorex.pages.map.bottom_sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.brinorex.components.LoadingBalls
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary

/**
 * Centred loading balls of the given size, with padding on every side.
 */
@Composable
fun Loader(size: Dp, padding: Dp) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding),
        contentAlignment = Alignment.Center
    ) {
        // LoadingBalls takes whole units, so the Dp value is cut to an Int; 24.5.dp becomes 24.
        LoadingBalls(size = size.value.toInt())
    }
}

/**
 * A centred error title with a tappable line under it.
 */
@Composable
fun ErrorText(title: String, buttonText: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextPrimary(text = title)
        // Only this second line reacts to taps; the title above it does not.
        TextSecondary(modifier = Modifier.clickable(onClick = onClick), text = buttonText)
    }
}
