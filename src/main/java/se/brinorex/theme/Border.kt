/*
 * Groups six border colours: four ranked levels plus type-line and error.
 */
package se.brinorex.theme

import androidx.compose.ui.graphics.Color

data class Border(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val quaternary: Color,
    val typeLine: Color,
    val error: Color,
)
