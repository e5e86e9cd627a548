/*
 * Fetches a payment URL for an unpaid charging session and then polls until that session's
 * transaction reports it is paid. Both outcomes are exposed as StateFlows that start at Loading.
 * getUrlForUnpaid posts the session and optional card to the endpoint and publishes Success or
 * Error. getPaidTransaction polls the transaction repository, refreshes the charge sessions,
 * signals a transaction reload when paid, and publishes the result.
 */
package se.brinorex.pages.transactions.unpaid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import se.brinorex.network.EMobilityEndpoints
import se.brinorex.network.data.emsp.ChargingSummary
import se.brinorex.network.data.emsp.UnpaidUrlRequest
import se.brinorex.network.data.emsp.UnpaidUrlResponse
import se.brinorex.repository.ChargingRepository
import se.brinorex.repository.ChargingTransactionRepository
import se.brinorex.util.AsyncResult
import timber.log.Timber

class PayUnpaidViewModel @Inject constructor(
    private val emobilityEndpoints: EMobilityEndpoints,
    private val chargingTransactionRepository: ChargingTransactionRepository,
    private val chargingRepository: ChargingRepository,
) : ViewModel() {

    /**
     * Holds Loading until the first request finishes; each later call overwrites it with that
     * call's outcome.
     */
    private val _paymentUrlFlow = MutableStateFlow<AsyncResult<UnpaidUrlResponse>>(AsyncResult.Loading)
    val paymentUrl: StateFlow<AsyncResult<UnpaidUrlResponse>> = _paymentUrlFlow.asStateFlow()

    /**
     * Nothing here resets this to Loading, so a second polling run keeps showing the previous
     * result until it ends.
     */
    private val _paymentFlow = MutableStateFlow<AsyncResult<ChargingSummary>>(AsyncResult.Loading)
    val payment: StateFlow<AsyncResult<ChargingSummary>> = _paymentFlow.asStateFlow()

    fun getUrlForUnpaid(sessionId: String, cardId: String?) {
        viewModelScope.launch {
            try {
                val data = UnpaidUrlRequest(sessionId, cardId)
                val response = emobilityEndpoints.getUnpaidUrl(data)
                _paymentUrlFlow.value = AsyncResult.Success(response)
            } catch (e: Exception) {
                Timber.e(e)
                _paymentUrlFlow.value = AsyncResult.Error("")
            }
        }
    }

    fun getPaidTransaction(sessionId: String) {
        Timber.tag("UnpaidViewModel").d("getPaidTransaction $sessionId")
        viewModelScope.launch {
            // Poll the transaction until it is paid, giving up after 11 attempts.
            delay(3000)
            var chargeTransaction = chargingTransactionRepository.getChargingTransaction(sessionId).dataOrNull
            var loopControl = 0
            // A null transaction (failed fetch) also counts as unpaid. The counter only advances
            // when the transaction is unpaid, so it runs 1 to 10: at most about 33 seconds of
            // waiting in total.
            while (chargeTransaction?.isPaid != true && ++loopControl <= 10) {
                delay(3000)
                chargeTransaction = chargingTransactionRepository.getChargingTransaction(sessionId).dataOrNull
            }
            // Runs whether or not payment succeeded, so the session list is refreshed either way.
            chargingRepository.chargeSessions.update()
            // The null check is needed because the last fetch may have failed even after all
            // retries.
            if (chargeTransaction != null && chargeTransaction.isPaid) {
                Timber.tag("UnpaidViewModel").d("Transaction is paid")
                chargingTransactionRepository.shouldReloadTransactions.emit(true)
                _paymentFlow.value = AsyncResult.Success(chargeTransaction)
            } else {
                Timber.tag("UnpaidViewModel").d("Transaction is NOT paid")
                _paymentFlow.value = AsyncResult.Error("Något gick fel")
            }
        }
    }

}
