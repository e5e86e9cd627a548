/*
 * Holds the colors for text labels as one immutable value, one Compose Color per field.
 */
package se.brinorex.theme

import androidx.compose.ui.graphics.Color

/**
 * All fifteen fields are required and have no defaults, so every label color must be given when an
 * instance is built.
 */
data class Label(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val homeCardB2C: Color,
    val accent: Color,
    val accentGreen: Color,
    val placeholder: Color,
    val disabled: Color,
    val error: Color,
    val success: Color,
    val pending: Color,
    val warning: Color,
    val primaryInverted: Color,
    val accentOrange: Color,
    val accentMember: Color,
)
