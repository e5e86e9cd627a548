/*
 * Draws one tappable row for a charging station: an optional connector-type icon, its information
 * and price text, and, at the right edge, either a loading indicator or an availability icon with
 * a count. Clicks go through a cached wrapper that drops them while loading, and enabled decides
 * both whether the row reacts at all and its horizontal padding.
 */
package se.brinorex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.network.data.station.ChargingStation
import se.brinorex.pages.map.components.StatusRow
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

/**
 * The preview renders an empty BasicCard, not this row.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    BasicCard(
        content = { }
    )
}

@Composable
fun ConnectorsGroupItem(
    chargingStation: ChargingStation,
    isLoading: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Clicks are ignored while the item is loading
    val clickableLambda = {
        if (!isLoading) {
            onClick()
        }
    }

    // Keyed on isLoading and onClick so the cached lambda, which captures isLoading, is replaced
    // whenever either changes; otherwise an old loading flag would keep gating clicks.
    val onClickItem = remember(isLoading, onClick) {
        clickableLambda
    }
    // Disabled rows get 0dp horizontal padding instead of 16dp; vertical padding stays 16dp either
    // way.
    Row(
        modifier = Modifier
            .testTag(chargingStation.standard)
            .clickable(enabled = enabled, onClick = onClickItem)
            .padding(horizontal = if (enabled) 16.dp else 0.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon and its 16dp gap appear only when both chargingTypes and its drawable are non-null.
        chargingStation.chargingTypes?.drawable?.let {
            BasicIcon(
                icon = it,
                tint = BrinorexTheme.customColorScheme.icon.primary,
            )
            Spacer(Modifier.width(16.dp))
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TextPrimary(text = chargingStation.informationText)
            TextSecondary(
                text = chargingStation.price,
                textStyle = Fonts.regularSM,
            )
        }
        // Weighted spacer takes the leftover width, pushing the loader or status to the end.
        Spacer(Modifier.weight(1f))
        if (isLoading) {
            LoadingBalls(modifier = Modifier.padding(end = 16.dp), 12)
        }
        // Complement of the check above, so exactly one of loader or status is shown.
        if (!isLoading) {
            StatusRow {
                // anyAvailable picks between the available and not-available icons.
                Image(
                    painter = painterResource(id = if (chargingStation.anyAvailable) R.drawable.ic_charging_available else R.drawable.ic_charging_not_available),
                    contentDescription = null,
                )
                Spacer(Modifier.width(4.dp))
                TextPrimary(
                    text = chargingStation.availabilityCount,
                    modifier = Modifier.padding(end = 2.dp),
                    textStyle = Fonts.regularSM,
                )
            }
        }
    }
}
