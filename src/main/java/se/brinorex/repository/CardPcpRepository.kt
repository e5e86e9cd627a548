/*
 * Wraps the card endpoints in suspend calls that each return an AsyncResult instead of throwing.
 * Returned values come back as Success, and thrown exceptions or failure responses become Error.
 * The methods share no state and can be called in any order.
 */
package se.brinorex.repository

import javax.inject.Inject

import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.transaction.Card
import se.brinorex.network.data.transaction.CardStatus
import se.brinorex.util.AsyncResult

import timber.log.Timber

class CardPcpRepository @Inject constructor(
    private val pcpEndpoints: PCPEndpoints
) {

    private val tag = "CardPcpRepository"

    suspend fun blockCard(cardId: Long): AsyncResult<Unit> {
        return try {
            val response = pcpEndpoints.blockCard(cardId)
            // Success is judged by the HTTP status alone. On a failure status the code and message
            // are logged, but the caller gets only a fixed text error.
            if (response.isSuccessful) {
                AsyncResult.Success(Unit)
            } else {
                val error = Exception("Failed to block card: ${response.code()} ${response.message()}")
                Timber.e(error)
                AsyncResult.Error("Failed")
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            AsyncResult.Error(ex)
        }
    }

    suspend fun getCardStatus(cardId: String): AsyncResult<CardStatus> {
        return try {
            val response = pcpEndpoints.getCardChargingStatus(cardId)
            AsyncResult.Success(response)
        } catch (ex: Exception) {
            Timber.e(ex)
            AsyncResult.Error(ex)
        }
    }

    suspend fun activateCardCharging(cardId: String): AsyncResult<CardStatus> {
        return try {
            val response = pcpEndpoints.activateCardCharge(cardId)
            // Here success is the flag in the response body rather than the HTTP status. When it
            // is false, the error carries an exception with an empty message and nothing is
            // logged.
            if (response.success){
                AsyncResult.Success(response.evCardInfo)
            } else {
                AsyncResult.Error(Exception(""))
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            AsyncResult.Error(ex)
        }
    }

    suspend fun deactivateCardCharging(cardId: String): AsyncResult<CardStatus> {
        return try {
            val response = pcpEndpoints.deactivateCardCharge(cardId)
            // Same rule as activation: the body flag decides, and the returned card info is passed
            // on only on success.
            if (response.success){
                AsyncResult.Success(response.evCardInfo)
            } else {
                AsyncResult.Error(Exception(""))
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            AsyncResult.Error(ex)
        }
    }

    suspend fun getCards(): AsyncResult<List<Card>> {
        return try {
            val cards = pcpEndpoints.getCards()
            AsyncResult.Success(cards)
        } catch (e: Exception) {
            // Unlike the other methods, the exception is returned without being logged.
            AsyncResult.Error(e)
        }
    }
}
