package se.brinorex.pages.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Empty 32x4 dp box used as a placeholder handle.
 */
val handlePlaceholder: @Composable () -> Unit = @Composable {
    // Draws nothing; it only reserves the 32x4 dp space a handle takes.
    Box(Modifier.size(32.dp, 4.dp))
}
