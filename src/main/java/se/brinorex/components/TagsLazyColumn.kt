/*
 * Renders a title followed by one row per Tag, in list order, each row showing a 20dp leading
 * graphic and then the tag's name. The tag type decides how the graphic is drawn: as a
 * green-tinted BasicIcon when isIcon() is true, otherwise as an untinted Image painted from a
 * drawable resource id. An empty list yields only the title.
 */
package se.brinorex.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import se.brinorex.network.data.station.Tag
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun TagsLazyColumn(
    services: List<Tag>,
    title: String,
    modifier: Modifier,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        TextPrimary(text = title, font = Fonts.mediumBase)

        // Composes one row per tag directly inside the Column, so every row is built even when off
        // screen; rows sit 8dp apart via the column's arrangement.
        for (service in services) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (service.tagType.isIcon()) {
                    // When the type yields no icon, a 16dp spacer stands in for the graphic, so
                    // the name still follows the 8dp row gap.
                    service.tagType.getIcon()?.let {
                        BasicIcon(
                            icon = it,
                            modifier = Modifier.size(20.dp),
                            tint = BrinorexTheme.customColorScheme.icon.accentGreen
                        )
                    } ?: Spacer(modifier = Modifier.size(16.dp))
                } else {
                    service.tagType.getIcon()?.let {
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                    } ?: Spacer(modifier = Modifier.size(16.dp))
                }

                TextPrimary(text = service.name, font = Fonts.regularXS)
            }
        }
    }
}
