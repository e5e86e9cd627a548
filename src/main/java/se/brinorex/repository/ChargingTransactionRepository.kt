/*
 * Wraps the transaction-details call for one session in an AsyncResult, turning any exception into
 * Error, and exposes a shared reload flag that starts false.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow

import se.brinorex.network.EMobilityEndpoints
import se.brinorex.network.data.emsp.ChargingSummary
import se.brinorex.util.AsyncResult

@Singleton
class ChargingTransactionRepository @Inject constructor(
    private val emobilityEndpoints: EMobilityEndpoints
) {

    /**
     * Nothing here reads or sets it; callers share it through this singleton.
     */
    val shouldReloadTransactions: MutableStateFlow<Boolean> = MutableStateFlow(false)

    suspend fun getChargingTransaction(
        sessionId: String,
    ): AsyncResult<ChargingSummary> {
        return try {
            AsyncResult.Success(
                emobilityEndpoints.getTransactionDetails(sessionId)
            )
        } catch (e: Exception) {
            AsyncResult.Error(e)
        }
    }
}
