/*
 * Draws one bottom-navigation entry as an icon stacked over a one-line label, both centred. The
 * active flag picks the item's active or inactive icon and switches both icon and label between
 * primary and placeholder theme colours. The component has no click handling of its own.
 */
package se.brinorex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import se.brinorex.navigation.BottomNavigationItem
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
internal fun NavComponent(
    active: Boolean,
    bottomNavigationItem: BottomNavigationItem,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // contentDescription is null, so screen readers skip the icon and the label text below
        // names the entry.
        Icon(
            painter = painterResource(id = if (active) bottomNavigationItem.activeIcon else bottomNavigationItem.inactiveIcon),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = if (active) BrinorexTheme.customColorScheme.icon.primary else BrinorexTheme.customColorScheme.icon.placeholder,
        )
        // maxLines = 1 keeps a long label from wrapping and changing the entry's height.
        Text(
            text = stringResource(id = bottomNavigationItem.label),
            color = if (active) BrinorexTheme.customColorScheme.label.primary else BrinorexTheme.customColorScheme.label.placeholder,
            style = Fonts.regular2XS,
            maxLines = 1,
        )
    }
}
