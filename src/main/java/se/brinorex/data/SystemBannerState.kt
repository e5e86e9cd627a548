/*
 * Lists banner severities and maps each one to a background color, an icon tint and a drawable.
 */
package se.brinorex.data

import androidx.compose.ui.graphics.Color
import se.brinorex.privat.R
import se.brinorex.theme.ColorPalette

enum class SystemBannerState {
    Error,
    Warning;

    /**
     * Each getter uses an exhaustive when, so adding a state forces a new branch in all three.
     */
    val background: Color
        get() = when (this) {
            Error -> ColorPalette.error
            Warning -> ColorPalette.orange300
        }

    val iconTint: Color
        get() = when (this) {
            Error -> ColorPalette.neutral00
            Warning -> ColorPalette.neutral700
        }

    val iconRes: Int
        get() = when (this) {
            Error -> R.drawable.ic_error
            Warning -> R.drawable.ic_info
        }
}
