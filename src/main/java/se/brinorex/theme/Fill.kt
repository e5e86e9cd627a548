/*
 * Groups the theme's named fill colors into one value. As a data class it gets structural equality
 * and copy(), so a variant palette can replace single colors and keep all the others.
 */
package se.brinorex.theme

import androidx.compose.ui.graphics.Color

data class Fill(
    val primary: Color,
    val secondary: Color,
    val input: Color,
    val warning: Color,
    val error: Color,
    val accentGreen: Color,
    val accentOrange: Color,
    val accentNeutral: Color,
    val primaryInverted: Color,
    val inverted: Color,
    val available: Color,
    val unavailable: Color,
    val busy: Color,
    val offline: Color,
    val onSurface: Color,
    val onSurfaceVariant: Color,
    val default: Color,
    val active: Color,
    val onPrimary: Color,
    val onPrimaryVariant: Color,
    val onElevatedHigh: Color,
    val onElevatedLow: Color,
    val onDisabled: Color,
    val extras: Color,
)
