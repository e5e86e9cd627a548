/*
 * Draws a full-width tappable row: an optional leading icon, then a title that takes up the free
 * width, then a trailing next arrow. Tapping anywhere on the row calls onClick.
 */
package se.brinorex.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import se.brinorex.theme.BrinorexTheme

@Composable
fun ClickableItemRow(
    title: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    iconTint: Color = BrinorexTheme.customColorScheme.icon.accentGreen,
    onClick: () -> Unit
) {
    // Because clickable comes before padding, the tap area includes the 16dp vertical padding as
    // well as the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // When no icon is given, the title's own 16dp start padding is the only inset from the row
        // edge.
        if (icon != null) {
            BasicIcon(icon = icon, Modifier.padding(start = 16.dp), tint = iconTint)
        }
        // weight(1f) gives the title all leftover width, so the next arrow always sits at the end.
        TextPrimary(
            text = title,
            modifier = Modifier
                .padding(start = 16.dp, end = 0.dp, top = 6.dp, bottom = 6.dp)
                .weight(1f)
        )
        BrinorexNextIcon()
    }
}
