/*
 * Holds the thin and thick overlay colours for a backdrop.
 */
package se.brinorex.theme

import androidx.compose.ui.graphics.Color

data class Backdrop(
    val overlayThin: Color,
    val overlayThick: Color,
)
