package se.brinorex.pages.charging.select_connector

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import se.brinorex.data.ChargeInfo
import se.brinorex.network.data.station.Connector
import se.brinorex.repository.ChargingRepository
import se.brinorex.repository.StationsRepository
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

@HiltViewModel
class SelectConnectorViewModel @Inject constructor(
    private val chargingRepository: ChargingRepository,
    stationsRepository: StationsRepository
) : ViewModel() {

    private val tag = "SelectConnectorViewModel"

    val chargeInfo: StateFlow<ChargeInfo> = chargingRepository.chargeInfo

    init {
        // The charger was picked in the station sheet; the station it belongs to is the one
        // selected on the map, which the connector refresh below looks up.
        stationsRepository.currentStation.value?.let { chargingRepository.selectStation(it) }
    }

    // Refreshes the connectors' availability every 10 seconds, until the caller is cancelled
    suspend fun poll() {
        while (true) {
            delay(10000L)
            Timber.tag(tag).d("Poll charging station")
            chargingRepository.updateChargeStation()
        }
    }

    fun selectCharger(connector: Connector) {
        chargingRepository.selectConnector(connector)
    }
}
