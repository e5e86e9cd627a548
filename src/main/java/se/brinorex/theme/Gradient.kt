/*
 * Pairs a start color and an end color into one comparable gradient value.
 */
package se.brinorex.theme

import androidx.compose.ui.graphics.Color

data class Gradient(
    val start: Color,
    val end: Color,
)
