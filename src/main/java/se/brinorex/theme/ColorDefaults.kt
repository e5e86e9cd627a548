/*
 * Maps CustomColors theme groups onto Material 3 colour holders for radio buttons, switches, cards
 * and buttons, building a new holder on each call.
 */
package se.brinorex.theme

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CardColors
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.SwitchColors
import androidx.compose.ui.graphics.Color

/**
 * Only the selected state uses the active fill; every other state, enabled or disabled, shares the
 * secondary icon colour.
 */
fun CustomColors.radioButtonColors(): RadioButtonColors = RadioButtonColors(
    selectedColor = fill.active,
    unselectedColor = icon.secondary,
    disabledSelectedColor = icon.secondary,
    disabledUnselectedColor = icon.secondary,
)

/**
 * The checked thumb comes from the fixed palette rather than the theme groups, and both disabled
 * states hide the border by making it transparent.
 */
fun CustomColors.switchColors(): SwitchColors = SwitchColors(
    checkedThumbColor = ColorPalette.neutral00,
    checkedTrackColor = fill.active,
    checkedBorderColor = fill.active,
    checkedIconColor = Color.Yellow,
    uncheckedThumbColor = fill.onSurface,
    uncheckedTrackColor = fill.default,
    uncheckedBorderColor = fill.onSurface,
    uncheckedIconColor = Color.Yellow,
    disabledCheckedThumbColor = fill.onDisabled,
    disabledCheckedTrackColor = fill.onDisabled,
    disabledCheckedBorderColor = Color.Transparent,
    disabledCheckedIconColor = Color.Yellow,
    disabledUncheckedThumbColor = fill.onDisabled,
    disabledUncheckedTrackColor = fill.onDisabled,
    disabledUncheckedBorderColor = Color.Transparent,
    disabledUncheckedIconColor = Color.Yellow,
)

/**
 * A null containerColor falls back to the primary elevated background, so cardColors() and
 * cardColors(null) give the same result.
 */
fun CustomColors.cardColors(
    containerColor: Color? = null,
): CardColors = CardColors(
    containerColor = containerColor ?: background.primaryElevated,
    contentColor = label.primary,
    disabledContainerColor = Color.Yellow,
    disabledContentColor = Color.Yellow,
)

/**
 * Its disabled colours match secondaryButtonColors, so both buttons look alike when disabled.
 */
fun CustomColors.primaryButtonColors(): ButtonColors = ButtonColors(
    containerColor = fill.accentGreen,
    contentColor = system.white,
    disabledContainerColor = fill.extras,
    disabledContentColor = label.disabled,
)

fun CustomColors.secondaryButtonColors(): ButtonColors = ButtonColors(
    containerColor = fill.secondary,
    contentColor = label.primary,
    disabledContainerColor = fill.extras,
    disabledContentColor = label.disabled,
)
