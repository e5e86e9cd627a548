/*
 * Draws a full-width clickable row with a filter group's label, an optional count and an expand or
 * collapse arrow. The caller owns the open state: it passes it in as enabled and flips it in
 * onClick, so this row keeps no state of its own.
 */
package se.brinorex.pages.map.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.brinorex.components.BasicIcon
import se.brinorex.components.TextPrimary
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun FilterToggleItem(stringRes: String, filterCount: Int, onClick: () -> Unit, enabled: Boolean) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The count is added in parentheses only when it is positive, so "Fuel" with 3 gives "Fuel
        // (3)". The space is always added, so a count of 0 gives "Fuel " with a trailing space.
        TextPrimary(
            stringRes + " ${if (filterCount > 0) "($filterCount)" else ""}",
            font = Fonts.mediumBase
        )


        // Enabled means the section is open, so the upward arrow shows as the cue to collapse.
        if (enabled) {
            BasicIcon(
                icon = R.drawable.ic_expand_less,
                color = BrinorexTheme.customColorScheme.icon.primary
            )
        } else {
            BasicIcon(
                icon = R.drawable.ic_expand_more,
                color = BrinorexTheme.customColorScheme.icon.primary
            )
        }
    }
}
