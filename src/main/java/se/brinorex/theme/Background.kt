/*
 * Groups background colours: two home card colours, base and elevated pairs for three surface
 * levels, and a green accent.
 */
package se.brinorex.theme

import androidx.compose.ui.graphics.Color

data class Background(
    val homeCardB2C: Color,
    val homeCardB2B: Color,
    val primaryBase: Color,
    val primaryElevated: Color,
    val secondaryBase: Color,
    val secondaryElevated: Color,
    val tertiaryBase: Color,
    val tertiaryElevated: Color,
    val accentGreen: Color,
)
