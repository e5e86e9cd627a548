/*
 * Fetches stamp cards from PCPEndpoints and wraps every outcome in AsyncResult, so callers receive
 * Success or Error rather than an exception. The card list lives in stamps, a MutableLoadFlow that
 * loads through getStampCards and watches the auth token flow. refreshStamps reloads that flow,
 * while card details go straight to the endpoint without touching it.
 */
package se.brinorex.repository

import javax.inject.Inject

import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.stamps.StampCard
import se.brinorex.util.AsyncResult
import se.brinorex.util.MutableLoadFlow

import timber.log.Timber

class StampCardRepository @Inject constructor(
    private val pcpEndpoints: PCPEndpoints,
    private val authRepository: AuthRepository,
) {
    private val tag = "StampCardRepository"

    val stamps =
        MutableLoadFlow(
            load = ::getStampCards,
            // Loading is skipped while there is no auth token
            clearCheck = { it == null },
            changeFlow = authRepository.authToken,
            logTag = tag
        )

    suspend fun refreshStamps() {
        Timber.tag(tag).d("refreshStamps()")
        // AsyncResult.Refreshing is handed to the flow as its refresh value, and the fresh result
        // comes from getStampCards, the flow's loader.
        stamps.refresh(refreshValue = AsyncResult.Refreshing)
    }

    suspend fun getStampCards(): AsyncResult<List<StampCard>> = try {
        val response = pcpEndpoints.getStampCards()
        AsyncResult.Success(response.stampcards)
    } catch (e: Exception) {
        Timber.e(e)
        AsyncResult.Error(e)
    }

    suspend fun getStampCardDetails(stampCardId: Long, type: String): AsyncResult<StampCard> =
        try {
            val response = pcpEndpoints.getStampCardById(stampCardId, type)
            AsyncResult.Success(response)
        } catch (e: Exception) {
            Timber.e(e)
            AsyncResult.Error(e)
        }
}
