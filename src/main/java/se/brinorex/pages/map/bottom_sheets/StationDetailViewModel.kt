/*
 * Backs the station detail sheet by forwarding refresh, clear and favorite actions to
 * StationsRepository. It also exposes the map repository's block state and reads unpaid charge
 * sessions from ChargingRepository. poll must be called from a caller's coroutine and keeps going
 * until that coroutine is cancelled.
 */
package se.brinorex.pages.map.bottom_sheets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import se.brinorex.network.data.station.Location
import se.brinorex.repository.ChargingRepository
import se.brinorex.repository.MapRepository
import se.brinorex.repository.StationsRepository
import se.brinorex.util.defaultStateIn
import timber.log.Timber

@HiltViewModel
class StationDetailViewModel @Inject constructor(
    private val stationsRepository: StationsRepository,
    private val chargingRepository: ChargingRepository,
    mapRepository : MapRepository
) : ViewModel() {

    private val tag = "StationDetailsViewModel"

    /**
     * Holds null until blockUser supplies a value.
     */
    val block = mapRepository.blockUser.defaultStateIn(
        scope = viewModelScope,
        defaultValue = null
    )

    // Refreshes the current station every 10 seconds, indefinitely
    suspend fun poll() {
        Timber.tag(tag).d("PollStation")
        delay(10000L)
        stationsRepository.updateCurrentStation()
        poll()
    }

    fun clearStation() {
        stationsRepository.clearCurrentStation()
    }

    fun toggleSaved(location: Location) {
        // Runs in viewModelScope, so the toggle is cancelled if the view model is cleared first.
        viewModelScope.launch {
            stationsRepository.toggleFavorite(location)
        }
    }

    fun getUnpaidSessionId(): String? {
        Timber.d("Unpaid stuff " + chargingRepository.chargeSessions.value)
        // Returns null when there are no sessions yet, when unpaid is null, or when it is empty;
        // otherwise returns only the first unpaid id.
        return chargingRepository.chargeSessions.value?.unpaid?.firstOrNull()
    }
}
