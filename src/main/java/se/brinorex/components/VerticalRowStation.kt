/*
 * Draws one station as a tappable card row: an optional favourite star on the left, the station
 * name and address in the middle, and the distance and an EV-charging bolt on the right. Tapping
 * anywhere in the row passes the same StationInfo back through onClick.
 */
package se.brinorex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import se.brinorex.data.StationInfo
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.toDistanceText

@Composable
fun VerticalRowStation(
    modifier: Modifier = Modifier,
    stationInfo: StationInfo,
    shape: Shape = CardDefaults.shape,
    onClick: (StationInfo) -> Unit
) {
    BasicCard(shape = shape){
        // The caller's modifier comes before clickable and padding, so it wraps the whole row, and
        // the 16dp padding sits inside the tap area.
        Row(
            modifier = modifier
                .clickable { onClick(stationInfo) }
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The star and its 16dp spacer are drawn only for favourites, so the text of
            // non-favourite rows starts 32dp further left.
            if (stationInfo.isFavorite) {
                Icon(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(16.dp),
                    painter = painterResource(R.drawable.ic_star_filled),
                    contentDescription = null,
                    tint = BrinorexTheme.customColorScheme.icon.primary
                )
                Spacer(Modifier.width(16.dp))
            }
            // Weight 1f gives this row all the width left over after the star.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.Top) {
                // This column also has weight 1f, so the trailing column is measured at its
                // natural width first and long names and addresses shrink to one ellipsized line.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    TextPrimary(
                        text = stationInfo.location.displayName,
                        fontStyle = Fonts.regularSM,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    TextSecondary(
                        text = stationInfo.location.listAddressName,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(Modifier.width(8.dp))
                Column(
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // When distanceToStation is null, no distance text is drawn; when
                    // toDistanceText returns null, an empty string is shown instead.
                    stationInfo.distanceToStation?.let {
                        // softWrap is false, so the distance stays on one line.
                        TextSecondary(
                            text = it.toDistanceText() ?: "",
                            softWrap = false
                        )
                    }
                    // The bolt appears only when evCharging is true.
                    if (stationInfo.location.evCharging) {
                        BasicIcon(
                            icon = R.drawable.ic_bolt_filled,
                            tint = BrinorexTheme.customColorScheme.icon.placeholder,
                            size = 16.dp
                        )
                    }
                }

            }
        }
    }
}
