/*
 * Keeps one charging flow's state as a single ChargeInfo in a StateFlow and drives it through the
 * EMobility endpoints. The select and set methods fill in station, connector and payment card, and
 * startCharge posts a session built from the chosen connector and card. Two IO coroutines then
 * follow the session: one polls the server every 2 seconds, and one advances the shown duration
 * between polls. resumeChargeSession rebuilds the same state from a session that already exists
 * and starts the same loops. clearSession stops both loops before it resets the state.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import se.brinorex.data.ChargeInfo
import se.brinorex.data.StationInfo
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.InsiderEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.network.EMobilityEndpoints
import se.brinorex.network.data.emsp.ChargingSessionBody
import se.brinorex.network.data.emsp.ChargingSessionStatus
import se.brinorex.network.data.emsp.PaymentCard
import se.brinorex.network.data.emsp.UserSessions
import se.brinorex.network.data.station.ChargingStation
import se.brinorex.network.data.station.Connector
import se.brinorex.util.AsyncResult
import se.brinorex.util.MutableLoadFlow
import se.brinorex.util.networkCall
import timber.log.Timber

@Singleton
class ChargingRepository @Inject constructor(
    private val emobilityEndpoints: EMobilityEndpoints,
    private val paymentsRepository: PaymentsRepository,
    authRepository: AuthRepository
) {

    private val tag = "ChargingRepository"

    /**
     * startPoll cancels both jobs before it launches new ones, so a new start replaces the earlier
     * pair of loops.
     */
    private var pollJob: Job? = null
    private var timerJob: Job? = null
    /**
     * Written only by pollCharge, which resets it to false at the start of each run; the loop
     * exits once the current iteration ends with it true.
     */
    private var forceQuit = false

    private val _chargeInfo = MutableStateFlow(ChargeInfo())
    val chargeInfo: StateFlow<ChargeInfo> = _chargeInfo.asStateFlow()

    /**
     * Loads through currentChargingSession, fed by the auth token flow; clearSession calls
     * update() on it to reload after a reset.
     */
    val chargeSessions = MutableLoadFlow(
        ::currentChargingSession,
        { it != null },
        { authToken ->
            Timber.tag(tag).d("authToken != null IS ${authToken != null} authToken = $authToken")
            authToken != null
        },
        { it == null },
        authRepository.authToken,
        logTag = "ChargingRepository"
    )

    /**
     * Throws NullPointerException if the connector or payment card is unset, so selectConnector
     * and setPaymentInfo must run before startCharge.
     */
    private fun getCreateChargeRequestBody() = ChargingSessionBody(
        _chargeInfo.value.connector!!.id,
        _chargeInfo.value.paymentInformation!!.id,
    )

    fun selectStation(stationInfo: StationInfo) {
        _chargeInfo.value = _chargeInfo.value.copy(
            stationInfo = stationInfo
        )
    }

    /**
     * Replaces the whole ChargeInfo, so any earlier station, connector, card, session id and
     * response are dropped.
     */
    fun selectChargeLocation(chargingStation: ChargingStation) {
        _chargeInfo.update {
            ChargeInfo(
                chargingStation = chargingStation
            )
        }
    }

    fun selectConnector(connector: Connector) {
        // The logged map is read before the new connector is written, so it reflects the previous
        // selection.
        LogItem.InsiderEventLog(InsiderEventType.SelectCharger, _chargeInfo.value.logMap)
        _chargeInfo.value = _chargeInfo.value.copy(
            connector = connector
        )
    }

    fun setPaymentInfo(paymentInformation: PaymentCard?) {
        _chargeInfo.update {
            it.copy(
                paymentInformation = paymentInformation
            )
        }
    }

    suspend fun stopCharge() {
        // currentUserInput goes to Loading first and is later replaced by the call result, mapped
        // to true.
        _chargeInfo.update { it.copy(currentUserInput = AsyncResult.Loading)}
        LogItem.InsiderEventLog(InsiderEventType.StopCharge, _chargeInfo.value.insightsLogMap)
        val response = networkCall {
            // Prefers the id stored by startCharge or resumeChargeSession, and asks the server for
            // the active session only when none is stored.
            val sessionId = _chargeInfo.value.sessionId
                ?: emobilityEndpoints.getCurrentChargingSessions().activeSession
            emobilityEndpoints.stopChargingSession(sessionId!!)
        }

        _chargeInfo.update {
            it.copy(
                latestResponse = response.dataOrNull,
                currentUserInput = response.mapData { session ->
                    true
                }
            )
        }
    }

    suspend fun startCharge() {
        LogItem.InsiderEventLog(InsiderEventType.StartCharge, _chargeInfo.value.insightsLogMap)
        LogItem.FirebaseEvent(FirebaseEventType.BtnStartCharge, _chargeInfo.value.logMap)
        _chargeInfo.update { it.copy(currentUserInput = AsyncResult.Loading) }
        val response = networkCall {
            emobilityEndpoints.startChargingSession(getCreateChargeRequestBody())
        }

        if (response is AsyncResult.Success) {
            LogItem.FirebaseEvent(FirebaseEventType.ChargingSessionConfirmedStarted)
        } else {
            LogItem.FirebaseEvent(FirebaseEventType.ChargingSessionStartFail)
        }

        _chargeInfo.update {
            it.copy(
                latestResponse = response.dataOrNull,
                sessionId = response.dataOrNull?.id,
                currentUserInput = response.mapData {
                    true
                }
            )
        }
        // Runs whatever the result; with a null session id, pollCharge leaves on its first
        // iteration.
        startPoll()
    }

    private fun startPoll() {
        pollJob?.cancel()
        timerJob?.cancel()
        // Each loop gets a fresh scope with no parent, so the stored jobs are the only way to stop
        // it.
        pollJob = CoroutineScope(Dispatchers.IO).launch {
            pollCharge()
        }

        timerJob = CoroutineScope(Dispatchers.IO).launch {
            updateChargeTimer()
        }
    }

    // Polls the active session every 2 seconds until its status says to stop or auth fails.
    private suspend fun pollCharge() {
        forceQuit = false
        while (true) {
            try {
                // Polling ends at once when there is no session id, for example after a reset.
                val sessionId = chargeInfo.value.sessionId ?: break
                Timber.tag(tag).d("Subscribe to paymentCards")
                val response = emobilityEndpoints.getChargingSession(
                    sessionId
                )
                // A null response or an unreadable status counts as NOT_SET.
                val status = response?.fromStringSafely() ?: ChargingSessionStatus.NOT_SET
                // Logs only status changes. lastStatus is shared across sessions and is not reset
                // by clearSession.
                if (status != lastStatus) {
                    LogItem.InsiderEventLog(
                        InsiderEventType.UpdateCharge, mapOf(
                            "session_id" to sessionId,
                            "session_status" to status.name
                        )
                    )
                    lastStatus = status
                }
                forceQuit = status.stopPolling()
                // Overwrites the whole response, including any duration the timer loop advanced
                // since the last poll.
                _chargeInfo.update { it.copy(latestResponse = response) }
            } catch (e: HttpException) {
                // Only a 401 stops polling and clears the state. Any other HTTP error is logged or
                // ignored, and polling retries 2 seconds later.
                if (e.code() == 401) {
                    Timber.tag(tag).e(e)
                    _chargeInfo.emit(ChargeInfo())
                    forceQuit = true
                }
            } catch (e: Exception) {
                Timber.tag(tag).e(e)
            }
            if (forceQuit) break
            delay(2000)
        }
    }

    /**
     * Every 100 ms while the status is in progress, writes chargeTime plus 0.1 into the response's
     * durationInSeconds, so the shown time moves between polls. For example, a polled 60 s grows
     * by about 0.1 per tick until the next poll replaces it. If chargeTime is null, the duration
     * becomes null.
     */
    suspend fun updateChargeTimer() {
        while (true) {
            delay(100)
            val status = _chargeInfo.value.chargeStatus
            if (status.stopPolling()) {
                break
            } else if (status.isInProgress()) {
                _chargeInfo.update {
                    it.copy(
                        latestResponse = it.latestResponse?.copy(
                            details = it.latestResponse.details?.copy(
                                durationInSeconds = it.chargeTime?.plus(
                                    0.1
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    suspend fun clearSession() {
        // Joining waits for both loops to finish, so no late poll or tick can write over the
        // cleared state below.
        pollJob?.cancelAndJoin()
        timerJob?.cancelAndJoin()
        _chargeInfo.update { ChargeInfo() }
        chargeSessions.update()
    }

    suspend fun resumeChargeSession(sessionId: String) {
        // Each lookup returns quietly on failure, and the state is left as it was.
        val session = networkCall { emobilityEndpoints.getChargingSession(sessionId) }.dataOrNull ?: return
        val location = networkCall { emobilityEndpoints.stationById(session.brinorexLocationId) }.dataOrNull ?: return
        val chargingStation = location.getChargeStationFromConnectorId(session.connectorId)
        val connector = location.getConnectorFromConnectorId(session.connectorId)
        Timber.tag(tag).d("Subscribe to paymentCards")
        // Suspends until the payment cards flow emits a non-null value.
        val paymentCards = paymentsRepository.paymentCards.flow.first { it != null }?.dataOrNull
        Timber.tag(tag).d("ResumeCharge cards $paymentCards")
        // The card is matched by comparing its id with the session's swedbankCorrelationId; with
        // no match, the payment information is null.
        val paymentInformation = paymentCards
            ?.find { paymentCard ->
                paymentCard.id == session.swedbankCorrelationId
            }
        Timber.tag(tag).d("ResumeCharge paymentInfo $paymentCards")
        // Replaces the state wholesale, with the fetched location also given as an already
        // successful result.
        ChargeInfo(
            StationInfo(location, AsyncResult.Success(location), null, false),
            connector, chargingStation, paymentInformation, session, sessionId
        ).let { newChargeInfo -> _chargeInfo.update { newChargeInfo } }
        startPoll()
    }

    @Suppress("UNUSED")
    fun errorReset() {
        Timber.d("RESET ERROR")
        _chargeInfo.update { it.copy(latestResponse = null, currentUserInput = null) }
    }

    /**
     * Returns null on any exception. Finding an active session also resumes it, which restarts
     * polling as a side effect.
     */
    suspend fun currentChargingSession(): UserSessions? {
        return try {
            val session = emobilityEndpoints.getCurrentChargingSessions()
            session.activeSession?.let { resumeChargeSession(it) }
            session
        } catch (e: Exception) {
            Timber.e("Getting current charging session $e")
            null
        }
    }

    var lastStatus: ChargingSessionStatus = ChargingSessionStatus.NOT_SET

    suspend fun updateChargeStation() {
        // Does nothing when no station is selected or the station lookup fails.
        val stationName = chargeInfo.value.stationInfo?.location?.id ?: return
        val station = networkCall { emobilityEndpoints.stationById(stationName) }.dataOrNull ?: return
        _chargeInfo.update { chargeInfo ->
            chargeInfo.copy(
                chargingStation = station.connectorGroup?.firstOrNull { stationConnector ->
                    stationConnector.chargingTypes == chargeInfo.chargingStation?.chargingTypes
                            && stationConnector.effect == chargeInfo.chargingStation?.effect
                }
            )
        }
    }
}
