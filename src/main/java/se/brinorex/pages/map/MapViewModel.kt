/*
 * Exposes map-screen state as StateFlows built from the station, filter, location and app-state
 * repositories, and forwards user actions back to those repositories. Most read-side flows are
 * converted with defaultStateIn in viewModelScope. The two search flows use stateIn with
 * SharingStarted.Lazily, which starts them at their first collector and keeps them running
 * afterwards. Searching and station selection go through StationsRepository, whose flows then feed
 * stations, currentStation and the search results back to the UI. On creation, a reload is
 * requested if the filtered stations' first value is an error.
 */
package se.brinorex.pages.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.brinorex.data.ThemeState
import se.brinorex.network.data.station.ChargingStation
import se.brinorex.network.data.station.Location
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.ChargingRepository
import se.brinorex.repository.FilterRepository
import se.brinorex.repository.LocationRepository
import se.brinorex.repository.StationsRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn
import se.brinorex.util.toLatLng
import timber.log.Timber

@HiltViewModel
class MapViewModel @Inject constructor(
    private val stationsRepository: StationsRepository,
    private val filterRepository: FilterRepository,
    private val chargingRepository: ChargingRepository,
    locationRepository: LocationRepository,
    appStateRepository: AppStateRepository,
) : ViewModel() {
    private val tag: String = "FindStationViewModel"

    private val _clearFocus: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Debounced by 100 ms, so quick successive clearFocus calls publish only their last value; for
     * example, true then false within 50 ms yields just false.
     */
    @OptIn(FlowPreview::class)
    val clearFocus = _clearFocus.debounce(100L).defaultStateIn(viewModelScope, false)

    val themeState = appStateRepository.appState.transform { emit(it.themeState) }.defaultStateIn(viewModelScope, ThemeState.System)
    /**
     * Publishes only the number of saved slugs, starting from 0 before the repository emits.
     */
    val slugsCount = filterRepository.savedSlugs.transform { emit(it.size) }.defaultStateIn(viewModelScope, 0)
    val searchWord: StateFlow<String> = stationsRepository.searchWord
    val hasLocationPermission = stationsRepository.hasLocationPermission
    val stations =
        stationsRepository.filterStations.defaultStateIn(viewModelScope, AsyncResult.Loading)

    /**
     * Re-emits whenever either the selected station or the last location changes, copying the
     * station with its distance to that location; a null station stays null.
     */
    val currentStation =
        combineTransform(stationsRepository.currentStation, locationRepository.lastLocation) { station, location ->
            emit(station?.copy(distanceToStation = station.location.distanceTo(location?.toLatLng())))
        }.defaultStateIn(viewModelScope, null)

    val searchedFavStations = stationsRepository.searchResultFavorite.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = listOf()
    )

    val searchedStationFlow = stationsRepository.searchResult.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = AsyncResult.Loading
    )

    val currentLocation = locationRepository.lastLocation
        .transform { emit(it?.toLatLng()) }.defaultStateIn(viewModelScope, null)

    init {
        Timber.tag(tag).d("FindStationViewModel init")
        viewModelScope.launch {
            Timber.tag(tag).d("stations.First = ${stationsRepository.filterStations.first()}")
            // A reload is requested only when the first filtered-stations value is an Error; a
            // Loading or data value leaves the repository alone.
            if (stationsRepository.filterStations.first() is AsyncResult.Error) {
                reloadStations()
                Timber.tag(tag).d("FindStationViewModel reloadStations")
            }
        }
    }

    fun clearCurrentStation() {
        stationsRepository.clearCurrentStation()
    }

    fun selectStation(location: Location) {
        // Runs in viewModelScope, so the call is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            stationsRepository.selectStation(location)
        }
    }

    fun selectChargeStation(chargingStation: ChargingStation) {
        chargingRepository.selectChargeLocation(chargingStation)
    }

    fun searchStation(text: String) {
        stationsRepository.searchStation(text)
    }

    fun setErrorToStations() {
        stationsRepository.setErrorToStations()
    }

    fun setLoading() {
        stationsRepository.setToLoading()
    }

    fun reloadStations() {
        stationsRepository.reloadStations()
    }

    fun clearFocus(clear: Boolean) {
        // Sets the raw value; observers see it through clearFocus only after the debounce.
        _clearFocus.update { clear }
    }

    /**
     * Resets the search word to empty first, then drops the selected station.
     */
    fun startClear() {
        searchStation("")
        clearCurrentStation()
    }
}
