/*
 * Draws a tappable row with a leading icon, text filling the middle, and a trailing action icon in
 * the secondary symbol colour.
 */
package se.brinorex.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.brinorex.theme.BrinorexTheme

@Composable
fun HorizontalRowRich(
    @DrawableRes icon: Int,
    @DrawableRes actionIcon: Int,
    text: String,
    onClick: () -> Unit
) {
    // clickable comes before padding, so taps register across the whole padded area.
    Row(
        Modifier
            .clickable(onClick = onClick)
            .padding(all = 16.dp),
        verticalAlignment = Alignment.Top,

        ) {
        BasicIcon(icon)
        // weight(1f) lets the text take the leftover width and wrap, which pins the action icon to
        // the end.
        TextPrimary(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
        )
        BasicIcon(actionIcon, color = BrinorexTheme.customColorScheme.symbol.secondary)

    }
}
