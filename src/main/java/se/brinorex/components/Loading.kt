/*
 * Shows the LoadingBalls animation centred across the full width, with a 32dp gap above it.
 */
package se.brinorex.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Loading(modifier: Modifier = Modifier) {
    // The caller's modifier is applied before the width and padding, so it cannot remove the top
    // gap.
    Box(
        modifier = modifier.fillMaxWidth().padding(top = 32.dp),
        contentAlignment = Alignment.Center
    ) {
        LoadingBalls()
    }
}
