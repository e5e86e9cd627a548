/*
 * Draws the map's floating controls: a filter button above a location button, with an orange count
 * badge in the top-end corner while filters are active. MapButtons picks the location icon and tap
 * action from hasLocationPermission. The private MapButton gives both buttons the same rounded,
 * shadowed, clickable tile. The preview shows the permission-granted state with two filters.
 */
package se.brinorex.pages.map.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.privat.R
import se.brinorex.theme.ColorPalette
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

/**
 * Renders the filled location icon and a badge reading "2".
 */
@Preview
@Composable
fun PreviewMapButtons() {
    BrinorexTheme {
        MapButtons(
            hasLocationPermission = true,
            onFilterClick = {},
            locationPermissionClick = {},
            onMyLocationClick = {},
            filterCount = 2,
        )
    }
}

@Composable
fun MapButtons(
    modifier: Modifier = Modifier,
    filterCount: Int,
    hasLocationPermission: Boolean,
    onFilterClick: () -> Unit,
    locationPermissionClick: () -> Unit,
    onMyLocationClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .padding(top = 40.dp)
    ) {
        // The column sits inside a Box so the badge can overlay the top-end corner without moving
        // the buttons.
        Column(modifier = Modifier.align(Alignment.TopCenter)) {
            Spacer(modifier = Modifier.height(16.dp))
            MapButton(
                iconId = R.drawable.filter_alt,
                onClick = onFilterClick
            )
            Spacer(
                modifier = Modifier.height(8.dp)
            )
            // The permission flag sets both the icon and the action. With permission, a tap calls
            // onMyLocationClick, and without it calls locationPermissionClick. After a grant, the
            // caller must recompose with the new flag before the behaviour switches.
            MapButton(
                iconId = if (hasLocationPermission) R.drawable.near_me_filled else R.drawable.near_me,
                onClick = {
                    if (hasLocationPermission) {
                        onMyLocationClick()
                    } else {
                        locationPermissionClick()
                    }
                }
            )
        }
        // A count of zero or less hides the badge, while a count of 3 shows "3".
        if (filterCount > 0) {
            Text(
                text = filterCount.toString(),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .background(ColorPalette.orange600, RoundedCornerShape(50.dp))
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                color = BrinorexTheme.customColorScheme.system.white,
                style = Fonts.regularSM
            )
        }
    }
}

@Composable
private fun MapButton(
    iconId: Int,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(end = 16.dp)
            .graphicsLayer {
                shape = RoundedCornerShape(8.dp)
                shadowElevation = 4.dp.toPx()
                clip = false
            }
            .clip(RoundedCornerShape(8.dp))
            .background(BrinorexTheme.customColorScheme.fill.primary)
            .clickable(onClick = onClick)
            .padding(8.dp)
    ) {
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = null,
            tint = BrinorexTheme.customColorScheme.icon.primary,
            modifier = Modifier
                .padding(0.dp)
                .size(28.dp)
        )
    }
}
