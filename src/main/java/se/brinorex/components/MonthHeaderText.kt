/*
 * Renders a month heading in small regular text, padded 16dp at the sides and top but only 8dp
 * below so it sits close to the items that follow.
 */
package se.brinorex.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import se.brinorex.theme.Fonts

@Composable
internal fun MonthHeaderText(monthHeaderText: String) =
    TextPrimary(
        monthHeaderText,
        Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        font = Fonts.regular2XS,
    )
