/*
 * Holds the symbol colors as one value; all five fields are required.
 */
package se.brinorex.theme

import androidx.compose.ui.graphics.Color

data class Symbol(
    val primary: Color,
    val secondary: Color,
    val error: Color,
    val disabled: Color,
    val placeholder: Color,
)
