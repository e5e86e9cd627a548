/*
 * Backs a charge summary screen by polling a session's charging transaction until it reports paid.
 * Each poll result is published to transactionDetails, and the payment card flow pairs that result
 * with the stored cards. The card flow emits only when both hold data. isPolling starts as Loading
 * and ends as Success(true) once paid, or as Error after eleven unpaid polls. Call
 * checkChargeIsPaid first, or transactionDetails and the card flow stay in Loading.
 */
package se.brinorex.pages.charging.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.launch
import se.brinorex.network.data.emsp.ChargingSummary
import se.brinorex.repository.ChargingRepository
import se.brinorex.repository.ChargingTransactionRepository
import se.brinorex.repository.PaymentsRepository
import se.brinorex.util.AsyncResult
import timber.log.Timber

@HiltViewModel
class SummaryChargeViewModel @Inject constructor(
  private val chargingRepository: ChargingRepository,
  private val chargingTransactionRepository: ChargingTransactionRepository,
  private val paymentsRepository: PaymentsRepository
) : ViewModel() {
  val chargeState = chargingRepository.chargeInfo

  private val mutableTransactionDetails = MutableStateFlow<AsyncResult<ChargingSummary>>(AsyncResult.Loading)
  val transactionDetails: StateFlow<AsyncResult<ChargingSummary>> = mutableTransactionDetails.asStateFlow()

  val isPolling = MutableStateFlow<AsyncResult<Boolean>>(AsyncResult.Loading)

  // Emits the payment card used to pay for the charge
  val chargeCard =
    mutableTransactionDetails.combineTransform(paymentsRepository.paymentCards.flow) { detailsResult, cards ->
      detailsResult.dataOrNull?.let { details ->
        cards?.dataOrNull?.let { cards ->
          emit(cards.find { it.id == details.paymentInfo?.swedbankCorrelationId })
        }
      }
    }

  fun checkChargeIsPaid(sessionId: String) {
    Timber.tag("CHARGE").d("checkChargeIsPaid()")
    viewModelScope.launch {
      // Up to 11 attempts, one second apart, so it gives up after about 11 seconds; a result
      // without data counts as an unpaid attempt.
      for (i in 0 until 11) {
        Timber.tag("CHARGE").d("checkChargeIsPaid() getting details")

        val result = chargingTransactionRepository.getChargingTransaction(sessionId)
        // Each result, errors included, replaces the previous one, so observers always see the
        // latest attempt.
        mutableTransactionDetails.value = result

        val details = result.dataOrNull
        if (details?.isPaid == true) {
          isPolling.emit(AsyncResult.Success(true))
          return@launch
        }
        Timber.tag("CHARGE").d("Delay 1000")
        delay(1000)
        Timber.tag("CHARGE").d("Delay 1000 Done")
      }
      // Only reached when no attempt reported paid.
      isPolling.emit(AsyncResult.Error("Not found"))
    }
  }

  fun clearSession() {
    viewModelScope.launch {
      chargingRepository.clearSession()
    }
  }
}
