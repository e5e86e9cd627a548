/*
 * Loads station locations from the network using the stored filter tags, narrows them by a search
 * word, annotates each with distance and favorite status, and tracks one selected station whose
 * details are fetched separately. Data flows from the debounced filter, a reload toggle and a
 * debug override into the shared `filterStations`, then through `searchedStations`, and is split
 * into non-favorite and favorite results. `currentStation` is shared state written by selection,
 * detail loading, refresh, favorite toggling and clearing. `selectStation` first stores a Loading
 * placeholder for details, and the detail fetch fills it in afterwards.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update

import se.brinorex.data.StationInfo
import se.brinorex.db.dao.FilterDao
import se.brinorex.db.dao.StationFavoriteDao
import se.brinorex.db.data.DbStation
import se.brinorex.db.data.DbTag
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.network.EMobilityEndpoints
import se.brinorex.network.data.station.Location
import se.brinorex.network.data.station.StationRequest
import se.brinorex.network.data.station.TagRequest
import se.brinorex.util.AsyncResult
import se.brinorex.util.toLatLng

import timber.log.Timber

@Singleton
class StationsRepository @Inject constructor(
    private val emobilityEndpoints: EMobilityEndpoints,
    private val stationFavoriteDao: StationFavoriteDao,
    private val filterDao: FilterDao,
    private val locationRepository: LocationRepository
) {
    private val tag = "StationsRepository"
    val hasLocationPermission = locationRepository.hasPermission

    /**
     * The selected station, or null when none is selected. Its `locationDetails` are replaced in
     * place as fetches complete.
     */
    val currentStation = MutableStateFlow<StationInfo?>(null)
    /**
     * When non-null, this replaces the real station list in `filterStations`. Only
     * `reloadStations` sets it back to null.
     */
    private val debugState = MutableStateFlow<AsyncResult<Unit>?>(null)
    /**
     * Only changes to this value matter. A StateFlow emits only when its value changes, so
     * flipping it re-runs `filterStations` and triggers a new fetch with the same filter.
     */
    private val reloadState = MutableStateFlow(false)

    private val stationFavorites: Flow<List<DbStation>> = stationFavoriteDao.listFlow()

    val searchWord = MutableStateFlow("")
    val filter = filterDao.getSlugsFlow()

    // A non-null debug state replaces the real station list (mocked data, error or loading)
    val filterStations: Flow<AsyncResult<List<Location>>> = combineTransform(
        filter.debounce(500L),
        reloadState,
        debugState
    ) { it, reload, debug ->
        Timber.tag("StationRepository").d("reload $reload")
        // Collectors see Loading while the debug mapping or the network request is in progress.
        emit(AsyncResult.Loading)
        if (debug != null) {
            // The debug result is mapped so that any data it carries becomes the single mocked
            // location.
            val r = debug.mapData { listOf(Location.mocked) }
            emit(r)
        } else {
            Timber.tag("StationRepository").d("TAGS UPDATE $it")
            emit(AsyncResult.Loading)
            // `getStations` turns exceptions into `AsyncResult.Error`, so a failed request becomes
            // a value instead of ending the flow.
            emit(getStations(it))
        }
    }.stateIn(
        CoroutineScope(Dispatchers.IO),
        SharingStarted.Eagerly,
        AsyncResult.Loading
    )

    /**
     * Recomputed whenever the search word, the station list, the last location or the favorites
     * change.
     */
    private val searchedStations = combineTransform(
        searchWord,
        filterStations,
        locationRepository.lastLocation,
        stationFavorites
    ) { searchWord, locations, lastLocation, favorites ->
        val searchedStations = locations.mapData {
            it.filter { it.isSearchedFor(searchWord) }
                .map { station ->
                    val distanceToStationKm =
                        station.distanceTo(lastLocation?.toLatLng())
                    StationInfo(
                        location = station,
                        locationDetails = AsyncResult.Loading,
                        distanceToStation = distanceToStationKm,
                        isFavorite = favorites.any { it.id == station.id }
                    )
                }
                .sortedBy {
                    it.location.name
                }
                .sortedBy {
                    // `sortedBy` is stable, so stations at equal distance keep the name order from
                    // the previous sort. For example, "A" and "B" both at 2.0 km stay in the order
                    // A, B. With no known location every distance is null, and the list stays
                    // sorted by name.
                    it.distanceToStation
                }
        }
        emit(searchedStations)
    }

    /**
     * Keeps the `AsyncResult` wrapper so collectors can still see Loading and Error, but drops
     * favorites, which `searchResultFavorite` carries instead.
     */
    val searchResult = flow {
        searchedStations.collect { searchedStations ->
            val searchResult =
                searchedStations.mapData { it.filterNot { station -> station.isFavorite } }
            emit(searchResult)
        }
    }

    val searchResultFavorite = searchedStations.transform {
        // Loading and Error states collapse to an empty list here, so this flow carries only data.
        val searchResultFavorites = it.dataOrNull?.filter { it.isFavorite } ?: listOf()
        emit(searchResultFavorites)
    }

    private suspend fun getStationFromId(id: String): AsyncResult<Location> {
        return try {
            val station = emobilityEndpoints.stationById(id)
            AsyncResult.Success(station)
        } catch (e: Exception) {
            Timber.e(e)
            AsyncResult.Error(e)
        }
    }

    /**
     * Does nothing when no station is selected. A failed fetch leaves the existing details
     * untouched.
     */
    suspend fun updateCurrentStation() {
        val id = currentStation.value?.location?.id ?: return
        val result = getStationFromId(id)
        if (result is AsyncResult.Success) {
            currentStation.update {
                it?.copy(locationDetails = result)
            }
        }
    }

    /**
     * Each tag becomes a `TagRequest` made from its key and slug. An empty filter sends a request
     * with an empty tag list.
     */
    private suspend fun getStations(locationFilter: List<DbTag>): AsyncResult<List<Location>> {
        try {
            val request =
                StationRequest(locationFilter.map { TagRequest(it.key, it.slug) })
            val stations = emobilityEndpoints.stations(request)
            Timber.tag(tag).d("StationsSize: ${stations.size}")
            return AsyncResult.Success(stations)
        } catch (ex: Exception) {
            Timber.e(ex)
            return AsyncResult.Error(ex)
        }
    }

    suspend fun toggleFavorite(location: Location): Boolean {
        // The new state is the inverse of what the favorites table currently holds for this id.
        val isFavorite = !isFavorite(location)
        if (isFavorite) {
            stationFavoriteDao.insert(location.toDbStation())
            LogItem.FirebaseEvent(
                FirebaseEventType.StationFavoriteAdd,
                mapOf("station_id" to location.id, "station_name" to location.displayName)
            )
        } else {
            stationFavoriteDao.delete(location.id)
            LogItem.FirebaseEvent(
                FirebaseEventType.StationFavoriteRemove,
                mapOf("station_id" to location.id, "station_name" to location.displayName)
            )
        }
        currentStation.update {
            it?.copy(isFavorite = isFavorite)
        }
        return isFavorite
    }

    /**
     * `first()` takes one snapshot of the favorites table instead of collecting it.
     */
    private suspend fun isFavorite(location: Location): Boolean {
        val favorites = stationFavorites.first()
        return favorites.any { it.id == location.id }
    }

    fun clearCurrentStation() {
        currentStation.value = null
    }

    suspend fun selectStation(location: Location) {
        Timber.tag(tag).d("selectStation: ${location.displayName}")
        // The loop retries if `currentStation` changed while the distance and favorite values were
        // computed, including during the suspending `first()` call. This way a newer value is
        // never overwritten with one built from stale state.
        var oldValue: StationInfo?
        do {
            oldValue = currentStation.value
            val lastLocation = locationRepository.lastLocation.value
            // The distance is null when no last location is known.
            val distanceToStation = lastLocation?.let { location.distanceTo(it.toLatLng()) }
            val isFavorite = stationFavorites.first().any { it.id == location.id }
        } while (!currentStation.compareAndSet(
                oldValue,
                StationInfo(
                    location = location,
                    locationDetails = AsyncResult.Loading,
                    distanceToStation = distanceToStation,
                    isFavorite = isFavorite
                )
            )
        )
        getStationDetails(location)
    }

    private suspend fun getStationDetails(location: Location) {
        Timber.tag(tag).d("getStationDetails: ${location.displayName}")
        val result = getStationFromId(location.id)
        Timber.tag(tag).d("getStationDetails: result ${result.dataOrNull?.displayName}")
        currentStation.update {
            // The result is applied only if the same station is still selected, so a slow response
            // cannot overwrite a newer selection. Unlike `updateCurrentStation`, an Error result
            // is stored here as well.
            if (it?.location?.id == location.id) it?.copy(locationDetails = result) else it
        }
    }

    fun searchStation(text: String) {
        searchWord.value = text
    }

    fun setErrorToStations() {
        debugState.value = AsyncResult.Error("Test fel")
    }

    fun setToLoading() {
        debugState.value = AsyncResult.Loading
    }

    fun reloadStations() {
        // Clearing the debug override already changes an input of `filterStations`, which triggers
        // a fetch, so the toggle is only flipped when no override is active.
        if (debugState.value != null) {
            debugState.value = null
        } else {
            reloadState.value = reloadState.value != true
        }
    }
}
