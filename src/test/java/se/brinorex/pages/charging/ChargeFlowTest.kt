package se.brinorex.pages.charging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.brinorex.data.BottomSheetType
import se.brinorex.di.ConnectivityModule
import se.brinorex.network.data.emsp.ChargingSessionStatus
import se.brinorex.network.data.station.Availability
import se.brinorex.network.data.station.ChargingStation
import se.brinorex.pages.StubGraph
import se.brinorex.pages.charging.ongoing.OngoingChargeViewModel
import se.brinorex.pages.charging.select_connector.SelectConnectorViewModel
import se.brinorex.pages.charging.start.StartChargeViewModel
import se.brinorex.pages.charging.summary.SummaryChargeViewModel
import se.brinorex.pages.waitUntil
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.NetworkRepository
import se.brinorex.util.AsyncResult
import stubs.backend.Principal

@RunWith(RobolectricTestRunner::class)
class ChargeFlowTest {
    private val graph = StubGraph("199001011234")
    private val appState =
        AppStateRepository(graph.context, NetworkRepository(ConnectivityModule.connectivityManager(graph.context)))

    @After
    fun close() = graph.close()

    /** What the map does before it opens the connector page: the station, then its charger. */
    private fun pickChargerOnMap(standard: String): ChargingStation = runBlocking {
        graph.stations.selectStation(graph.emsp.stationById("1"))
        val details = graph.stations.currentStation.value!!.locationDetails.dataOrNull!!
        details.connectorGroup!!.first { it.standard == standard }.also { graph.charging.selectChargeLocation(it) }
    }

    @Test
    fun theConnectorPageKeepsTheStationsConnectorsUpToDate() {
        pickChargerOnMap("CCS")
        val model = SelectConnectorViewModel(graph.charging, graph.stations)
        assertEquals("Göteborg Hisingen", model.chargeInfo.value.stationInfo?.location?.displayName)
        val poll = CoroutineScope(Dispatchers.Main).launch { model.poll() }

        // Another customer takes connector 1 meanwhile.
        val erik = graph.server.state.userBySsn("198505152345")!!
        val token = graph.server.tokens.issue(Principal.Kind.CUSTOMER, erik)
        val body = """{"chargingConnectorId":"GBG-CCS-1","chosenPaymentCardId":"${erik.getAsJsonArray("paymentCards")[0].asJsonObject["id"].asString}"}"""
        OkHttpClient().newCall(
            Request.Builder().url(graph.server.emspUrl + "emobility/ChargingSessions/Session")
                .header("Authorization", "Bearer $token").post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { assertEquals(200, it.code) }

        waitUntil { model.chargeInfo.value.chargingStation?.connectors?.first()?.status == Availability.Charging }
        poll.cancel()
    }

    @Test
    fun aChargeStartsWithTheCustomersCardRunsStopsAndEndsPaid() {
        val charger = pickChargerOnMap("CCS")
        SelectConnectorViewModel(graph.charging, graph.stations).selectCharger(charger.connectors.first())

        val start = StartChargeViewModel(graph.charging, appState, graph.payments)
        waitUntil { start.chargeInfo.value.paymentInformation != null }
        val card = start.chargeInfo.value.paymentInformation!!
        start.startCharge()
        waitUntil { start.chargeInfo.value.currentUserInput is AsyncResult.Success }

        val ongoing = OngoingChargeViewModel(graph.charging)
        waitUntil { ongoing.chargeInfo.value.chargeStatus == ChargingSessionStatus.STARTED }
        ongoing.stopCharge()
        waitUntil { ongoing.chargeInfo.value.chargeStatus.isInSummary() }

        val summary = SummaryChargeViewModel(graph.charging, graph.chargingTransactions, graph.payments)
        var paidWith: Any? = null
        CoroutineScope(Dispatchers.Main).launch { paidWith = summary.chargeCard.first() }
        summary.checkChargeIsPaid(summary.chargeState.value.sessionId!!)
        waitUntil { summary.isPolling.value is AsyncResult.Success && paidWith != null }
        assertEquals(card, paidWith)
        assertTrue(summary.transactionDetails.value.dataOrNull!!.isPaid)
    }

    @Test
    fun theCardPickerSetsTheChosenCardAndAFailedStartCanBeDismissed() {
        val charger = pickChargerOnMap("Type2")
        graph.charging.selectConnector(charger.connectors.first())
        val start = StartChargeViewModel(graph.charging, appState, graph.payments)
        waitUntil { start.paymentCards.value?.dataOrNull != null }

        var addCardOpened = false
        start.changeCard { addCardOpened = true }
        val sheet = runBlocking { appState.bottomSheet.first() } as BottomSheetType.ChangePaymentCardCharging
        assertTrue(sheet.anyCardsAvailable)
        sheet.onSelect(sheet.cards.dataOrNull!!.first())
        assertEquals(sheet.cards.dataOrNull!!.first(), start.chargeInfo.value.paymentInformation)
        assertNull(runBlocking { appState.bottomSheet.first() })
        start.changeCard { addCardOpened = true }
        (runBlocking { appState.bottomSheet.first() } as BottomSheetType.ChangePaymentCardCharging).onAddNewCard()
        assertTrue(addCardOpened)

        // Connector 3 is out of order, so the server refuses the start.
        start.startCharge()
        waitUntil { start.chargeInfo.value.currentUserInput is AsyncResult.Error }
        assertNull(start.chargeInfo.value.sessionId)
        start.errorReset()
        assertNull(start.chargeInfo.value.currentUserInput)
    }
}
