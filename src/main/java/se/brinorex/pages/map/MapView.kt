/*
 * Shows the station map under a bottom sheet and keeps the camera, the sheet and the selected
 * station in step. MapViewModel supplies the stations, the selected station, the user's position,
 * the location permission, the filter count and a focus flag as lifecycle-aware state. The
 * composable owns the camera, the sheet and a few MutableState holders, and passes them to helper
 * functions in this package and in maps_utils, which read and write them. Every camera move waits
 * for onMapLoaded. Marker taps and list taps both reach openStation, which selects the station in
 * the view model and scrolls the camera to it.
 */
package se.brinorex.pages.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.composables.core.BottomSheet
import com.composables.core.SheetDetent
import com.composables.core.rememberBottomSheetState
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.launch
import se.brinorex.components.BaseScaffold
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.station.Location
import se.brinorex.pages.map.bottom_sheets.MapBottomSheet
import se.brinorex.pages.map.components.MapButtons
import se.brinorex.pages.map.maps_utils.MapConstants
import se.brinorex.pages.map.maps_utils.scrollToStation

/**
 * The lowest the sheet goes: the search field and a little of the list show above the bottom bar.
 */
private val PeekDetent = SheetDetent("peek") { _, sheetHeight -> minOf(sheetHeight, 160.dp) }

/**
 * Station map with the search and station sheet over it. A station tap on the map or in the list
 * selects it and opens its details; a connector tap goes on to the charge flow.
 */
@Composable
fun MapView(
    onRecheckLocationPermission: () -> Unit,
    onOpenSupport: (String) -> Unit,
    onOpenCustomerVerification: () -> Unit,
    onLogin: () -> Unit,
    navController: NavHostController,
) {
    val viewModel = hiltViewModel<MapViewModel>()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These three stay as State objects rather than delegated values, because the helpers below
    // take the State itself and read its value when they run.
    val stations = viewModel.stations.collectAsStateWithLifecycle()
    val currentStation = viewModel.currentStation.collectAsStateWithLifecycle()
    val currentLocation = viewModel.currentLocation.collectAsStateWithLifecycle()
    val hasLocationPermission by viewModel.hasLocationPermission.collectAsStateWithLifecycle()
    val slugsCount by viewModel.slugsCount.collectAsStateWithLifecycle()
    val clearFocus by viewModel.clearFocus.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    // The window height in pixels, which scrollToStation uses to place the chosen station on the
    // screen.
    val screenHeight = LocalWindowInfo.current.containerSize.height

    // The map starts at MapConstants' default position at zoom 5, a wide view, until a known
    // position moves the camera.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(MapConstants.defaultStockholmLatLng, 5f)
    }
    // These holders are remembered so they survive recomposition; the helpers set and check them
    // across effect runs, and the cluster manager stays null until updateClusterItems creates it.
    val cameraMoved = remember { mutableStateOf(false) }
    val hasAnimatedCamera = remember { mutableStateOf(false) }
    val clusterManager = remember { mutableStateOf<ClusterManager<Location>?>(null) }
    // The camera can only be moved once the map has loaded; without Play services it never does.
    var mapLoaded by remember { mutableStateOf(false) }
    // The sheet has three stops: peek, MidDetent and fully expanded. It opens at peek, so the map
    // stays mostly visible.
    val sheetState = rememberBottomSheetState(
        initialDetent = PeekDetent,
        detents = listOf(PeekDetent, MidDetent, SheetDetent.FullyExpanded)
    )

    // The first known position moves the camera to the user, unless the user has panned already.
    LaunchedEffect(currentLocation.value, mapLoaded) {
        // The effect is keyed on both the location and mapLoaded, so a position that arrives
        // before the map has loaded is still applied once loading ends.
        if (mapLoaded) {
            animateToCurrentLocation(cameraMoved, hasAnimatedCamera, currentLocation, cameraPositionState, clusterManager)
        }
    }

    // This reruns each time the camera starts or stops moving, giving the helper the sheet, the
    // peek stop, the moved flag, the cluster manager and the selected station.
    LaunchedEffect(cameraPositionState.isMoving) {
        syncSheetWithCamera(cameraPositionState, sheetState, PeekDetent, cameraMoved, clusterManager, currentStation)
    }

    // A tap on the map takes the focus from the search field, which lets the keyboard close.
    LaunchedEffect(clearFocus) {
        // The flag is set back to false after use. A later map tap then changes it to true again,
        // which restarts this effect. Without the reset, a second tap would repeat the same value
        // and nothing would run.
        if (clearFocus) {
            focusManager.clearFocus()
            viewModel.clearFocus(false)
        }
    }

    // This is shared by marker taps and by the sheet's list. The station is always selected, but
    // the camera scrolls to zoom 12 only after the map has loaded.
    val openStation = { location: Location ->
        viewModel.selectStation(location)
        if (mapLoaded) scrollToStation(location, scope, cameraPositionState, 12f, screenHeight)
    }

    BaseScaffold(
        navigationItem = NavigationItem.SHARED.Map,
        navHostController = navController
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // The built-in location, zoom and toolbar buttons are off because MapButtons draws the
            // app's own. The blue position dot shows only with location permission.
            GoogleMap(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("map"),
                cameraPositionState = cameraPositionState,
                properties = MapProperties(isMyLocationEnabled = hasLocationPermission),
                uiSettings = MapUiSettings(
                    myLocationButtonEnabled = false,
                    zoomControlsEnabled = false,
                    mapToolbarEnabled = false
                ),
                onMapLoaded = { mapLoaded = true },
                onMapClick = { viewModel.clearFocus(true) }
            ) {
                // The markers follow the station result; the cluster manager takes the map's
                // marker taps.
                MapEffect(stations.value) { map ->
                    updateClusterItems(map, context, clusterManager, stations)
                    // The listener is set again each time the stations change, because MapEffect
                    // reruns with them. Returning true marks the tap as handled, so the map skips
                    // its default marker behaviour.
                    clusterManager.value?.setOnClusterItemClickListener { location ->
                        openStation(location)
                        true
                    }
                    // The map passes its marker taps to the cluster manager, which sends them on
                    // to the item listener above.
                    map.setOnMarkerClickListener(clusterManager.value)
                }
            }

            // The my-location button acts only when a position is known and the map has loaded;
            // otherwise the tap does nothing.
            MapButtons(
                modifier = Modifier.align(Alignment.TopEnd),
                filterCount = slugsCount,
                hasLocationPermission = hasLocationPermission,
                onFilterClick = { navController.navigate(NavigationItem.SHARED.MapFilter.route) },
                locationPermissionClick = onRecheckLocationPermission,
                onMyLocationClick = {
                    currentLocation.value?.takeIf { mapLoaded }?.let { scope.launch { animateToUserPosition(cameraPositionState, it) } }
                },
            )

            BottomSheet(
                state = sheetState,
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    handlePlaceholder()
                    // Sheet movements are suspending animations, so each callback launches them in
                    // the composition's scope. Choosing a charger stores it in the view model
                    // before customer verification opens.
                    MapBottomSheet(
                        onSelectCharger = {
                            viewModel.selectChargeStation(it)
                            onOpenCustomerVerification()
                        },
                        onSelectStation = { openStation(it.location) },
                        onExpandBottomSheet = { scope.launch { expandSheet(sheetState) } },
                        onMidExpandBottomSheet = { scope.launch { animateSheetToMid(sheetState) } },
                        onMinimizeBottomSheet = { scope.launch { animateSheetTo(sheetState, PeekDetent) } },
                        onLogin = onLogin,
                        onNav = onOpenSupport
                    )
                }
            }
        }
    }
}
