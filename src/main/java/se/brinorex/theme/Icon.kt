/*
 * Holds the colors used for icons as one immutable value, one Compose Color per field.
 */
package se.brinorex.theme

import androidx.compose.ui.graphics.Color

/**
 * As a data class, instances compare by value, and copy() can change single colors.
 */
data class Icon(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val accentGreen: Color,
    val accentOrange: Color,
    val placeholder: Color,
    val disabled: Color,
    val error: Color,
    val primaryInverted: Color,
    val homeCardB2B: Color,
    val visa: Color,
    val amex: Color,
)
