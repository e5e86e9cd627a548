/*
 * Switches the map's bottom sheet between a station search sheet and a station detail sheet, using
 * a local state that follows the MapViewModel's current station. A LaunchedEffect moves the state
 * whenever that station changes. Picking a station in search, or closing the details, also sets
 * the state directly. The caller's callbacks are passed on to whichever child sheet is shown.
 */
package se.brinorex.pages.map.bottom_sheets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import se.brinorex.data.BottomSheetState
import se.brinorex.data.StationInfo
import se.brinorex.network.data.station.ChargingStation
import se.brinorex.pages.map.MapViewModel

@Composable
fun MapBottomSheet(
    onSelectCharger: (ChargingStation) -> Unit,
    onSelectStation: (StationInfo) -> Unit,
    onExpandBottomSheet: () -> Unit,
    onMidExpandBottomSheet: () -> Unit,
    onMinimizeBottomSheet: () -> Unit,
    onLogin: () -> Unit,
    onNav: (String) -> Unit
) {
    val viewModel = hiltViewModel<MapViewModel>()
    val currentStation = viewModel.currentStation.collectAsStateWithLifecycle()
    // Starts at START, so the search sheet shows on first composition until the effect below has
    // run; remember keeps the value across recompositions only.
    val bottomSheetState = remember {
        mutableStateOf(BottomSheetState.START)
    }

    // Show station details only when the selected station has a location
    LaunchedEffect(currentStation.value) {
        if (currentStation.value?.location != null) {
            bottomSheetState.value = BottomSheetState.STATION_DETAILS
        } else {
            bottomSheetState.value = BottomSheetState.START
        }
    }

    when (bottomSheetState.value) {
        BottomSheetState.START -> {
            StationSearchBottomSheet(
                onStationClick = {
                    onSelectStation(it)
                    bottomSheetState.value = BottomSheetState.STATION_DETAILS
                },
                onExpand = onExpandBottomSheet,
                onClose = onMinimizeBottomSheet
            )
        }
        BottomSheetState.STATION_DETAILS -> {
            StationDetailBottomSheet(
                onClose = {
                    onMinimizeBottomSheet()
                    bottomSheetState.value = BottomSheetState.START
                },
                onLogin = onLogin,
                expandAfterLoading = onMidExpandBottomSheet,
                onNav = onNav,
                onSelectOutlet = onSelectCharger
            )
        }
    }

}
