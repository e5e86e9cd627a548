/*
 * Holds the two separator colors, non-opaque and opaque, as one value.
 */
package se.brinorex.theme

import androidx.compose.ui.graphics.Color

data class Separator(
    val nonOpaque: Color,
    val opaque: Color,
)
