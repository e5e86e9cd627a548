/*
 * Bundles the station, connector, payment card and latest charging session for one charge, and
 * derives UI flags and logging maps from them. The loading and error flags combine the user's
 * pending action in currentUserInput with the session's status. An ErrorBody failure from user
 * input goes to a snackbar instead of the error view. The two maps carry the connector type, the
 * effect and an id, each for a different logging use.
 */
package se.brinorex.data

import se.brinorex.network.data.emsp.ChargingSession
import se.brinorex.network.data.emsp.ChargingSessionStatus
import se.brinorex.network.data.emsp.PaymentCard
import se.brinorex.network.data.error.ErrorBody
import se.brinorex.network.data.station.ChargingStation
import se.brinorex.network.data.station.Connector
import se.brinorex.util.AsyncResult

data class ChargeInfo(
    val stationInfo: StationInfo? = null,
    val connector: Connector? = null,
    val chargingStation: ChargingStation? = null,
    val paymentInformation: PaymentCard? = null,
    val latestResponse: ChargingSession? = null,
    val sessionId: String? = null,

    // Used to show loading and errors
    val currentUserInput: AsyncResult<Boolean>? = null
) {
    /**
     * Duration of the latest charging session in seconds
     */
    val chargeTime: Double?
        get() = latestResponse?.details?.durationInSeconds

    /**
     * The latest status from the charging session, NOT_SET when there is no charging session
     */
    val chargeStatus: ChargingSessionStatus
        get() = latestResponse?.fromStringSafely() ?: ChargingSessionStatus.NOT_SET

    /**
     * True while a user action is pending or while the session status itself reports loading.
     */
    fun showLoading(): Boolean {
        return currentUserInput is AsyncResult.Loading || chargeStatus.isLoading()
    }

    /**
     * Snackbar-worthy errors are excluded, so the error view and the snackbar are never both
     * shown.
     */
    fun showError(): Boolean {
        return (currentUserInput is AsyncResult.Error || chargeStatus.isError()) && !showSnackBar()
    }

    /**
     * Only a user-input Error whose exception is an ErrorBody counts; session-status errors never
     * lead here.
     */
    fun showSnackBar(): Boolean {
        return currentUserInput != null && currentUserInput is AsyncResult.Error && currentUserInput.exception is ErrorBody
    }

    val logMap: Map<String, String?>
        get() {
            val connectorType = this.chargingStation?.chargingTypes?.displayName
            val effect = this.chargingStation?.effect
            val plugsurfingId = this.stationInfo?.location?.id
            return mapOf(
                "connector_type" to connectorType,
                "effect" to effect,
                "plugsurfingId" to plugsurfingId
            )
        }

    val insightsLogMap: Map<String, Any?>
        get() {
            val connectorType = this.chargingStation?.chargingTypes?.displayName
            val effect = this.chargingStation?.effect
            // A missing connector or evseId becomes an empty string, while logMap keeps its values
            // nullable.
            val evseId = this.connector?.evseId ?: ""
            return mapOf(
                "connector_type" to connectorType,
                "effect" to effect,
                "evse_id" to evseId
            )
        }
}
