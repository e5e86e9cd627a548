/*
 * Wraps the payment-card endpoints so each call returns an AsyncResult, with exceptions turned
 * into Error results instead of thrown. paymentCards holds the card list, loaded through
 * getPaymentMethods and given the auth token flow as its change source. Card registration is
 * tracked through a shared log state and reference. initiatePaymentCard stores the reference and
 * moves the state to URL_RECEIVED, and validatePaymentCardRegistration records success or failure.
 * sendLogData then uploads the trace and resets it, so the expected order is initiate, then
 * validate.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.HttpException

import se.brinorex.data.log.AddCardLogData
import se.brinorex.data.log.CardLogState
import se.brinorex.network.EMobilityEndpoints
import se.brinorex.network.data.emsp.InitiatePaymentCardRegistrationResponse
import se.brinorex.network.data.emsp.PaymentCard
import se.brinorex.network.data.transaction.TransactionRequest
import se.brinorex.util.AsyncResult
import se.brinorex.util.MutableLoadFlow
import se.brinorex.util.parseError

import timber.log.Timber

@Singleton
class PaymentsRepository @Inject constructor(private val emobilityEndpoints: EMobilityEndpoints, authRepository: AuthRepository) {
    private val tag = "PaymentsRepository"

    val paymentCards = MutableLoadFlow(
        load = ::getPaymentMethods,
        clearCheck = { it == null },
        changeFlow = authRepository.authToken,
        logTag = tag
    )

    suspend fun refreshPaymentCards() {
        Timber.tag(tag).d("refreshPaymentCards()")
        // Refreshing is published before the fetch so observers can show progress; the fetch
        // result, Success or Error, then replaces it.
        paymentCards.update { AsyncResult.Refreshing }
        val result = getPaymentMethods()
        Timber.tag(tag).d("refreshPaymentCards done $result")
        paymentCards.update { result }
    }

    private var currentLogState = CardLogState.UNKOWN

    // The log state only ever moves forward in the enum's declaration order
    fun setLogState(cardLogState: CardLogState) {
        // The comparison is strict, so passing the current state again is ignored and leaves it
        // unchanged.
        if (cardLogState.ordinal > currentLogState.ordinal) {
            Timber.tag("CPD").d("Setting logState $cardLogState")
            currentLogState = cardLogState
        }
    }

    fun resetLogState() {
        // This is the only way the state returns to UNKOWN, since setLogState never moves it
        // backward.
        currentLogState = CardLogState.UNKOWN
        currentAddCardRef = null
    }

    private var currentAddCardRef: String? = null

    /**
     * Sends on its own IO scope, so the upload does not depend on the caller's coroutine. The
     * state and reference are captured and cleared before the upload starts, so each registration
     * attempt is logged with a fresh start.
     */
    fun sendLogData() {
        val logData = AddCardLogData(currentLogState, currentAddCardRef, null)
        resetLogState()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                emobilityEndpoints.logCardRegistrationResult(logData.toString())
            } catch (e: Exception) {
                Timber.tag(tag).e(e, "sendLogData() Failed")
            }
        }
    }

    suspend fun initiatePaymentCard(): AsyncResult<InitiatePaymentCardRegistrationResponse> {
        try {
            val res = emobilityEndpoints.initiatePaymentCardRegistration()
            // The reference is kept so the later log upload can tie this attempt to the server's
            // registration.
            currentAddCardRef = res.reference
            Timber.tag("TEXT").d("PaymentReference:${currentAddCardRef}")
            setLogState(CardLogState.URL_RECEIVED)
            return AsyncResult.Success(res)
        } catch (e: Exception) {
            // A failure here ends the attempt at once, uploading whatever state was reached and
            // resetting it.
            sendLogData()
            return AsyncResult.Error(e)
        }
    }

    suspend fun getPaymentMethods(): AsyncResult<List<PaymentCard>> {
        Timber.tag(tag).d("getPaymentMethods()")
        try {
            val response = emobilityEndpoints.getPaymentMethods()
            Timber.tag(tag).d("getPaymentMethods() Success")
            return AsyncResult.Success(response)
        } catch (e: Exception) {
            Timber.tag(tag).e("getPaymentMethods() Failed")
            return AsyncResult.Error(e)
        }
    }

    suspend fun validatePaymentCardRegistration(referenceId: String): AsyncResult<PaymentCard> {
        try {
            val res = emobilityEndpoints.validatePaymentCardRegistration(referenceId)
            // Reached only when the endpoint call returns without throwing.
            setLogState(CardLogState.INTERNAL_VALIDATION_SUCCESS)
            return AsyncResult.Success(res)
        } catch (e: Exception) {
            setLogState(CardLogState.INTERNAL_VALIDATION_FAILED)
            return AsyncResult.Error(e)
        } finally {
            // Runs on both the success and failure paths, so every validation attempt ends with
            // exactly one upload and a reset.
            sendLogData()
        }
    }

    suspend fun removePaymentCard(id: String): AsyncResult<Unit> {
        try {
            emobilityEndpoints.deletePaymentCard(id)
            return AsyncResult.Success(Unit)
        } catch (e: HttpException) {
            return e.parseError()
        } catch (e: Exception) {
            return AsyncResult.Error(e)
        }
    }

    suspend fun debugCreateUnpaidTransaction(transactionRequest: TransactionRequest): AsyncResult<Unit> {
        try {
            emobilityEndpoints.debugCreateUnpaidTransaction(transactionRequest)
            return AsyncResult.Success(Unit)
        } catch (e: Exception) {
            return AsyncResult.Error(e)
        }
    }
}
