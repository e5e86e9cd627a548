/*
 * Groups colours; grey6 and label must be given, while the others fall back to fixed colour
 * constants.
 */
package se.brinorex.theme

import androidx.compose.ui.graphics.Color

data class System(
    val grey6: Color,
    val white: Color = Color(0xFFFFFFFF),
    val black: Color = Color(0xFF000000),
    val black20: Color = Color(0x34000000),
    val black50: Color = Color(0x80000000),
    val label: Color,
    val greyNonOpaque: Color = Color(0x408E8E93),
)
