package se.brinorex.pages.map.components

import androidx.compose.runtime.Composable

// The leading modifier parameter keeps its default, so the remaining arguments are passed by name.
private val lambda: @Composable () -> Unit = {
    MapButtons(
        filterCount = 9,
        hasLocationPermission = true,
        onFilterClick = {},
        locationPermissionClick = {},
        onMyLocationClick = {},
    )
}
