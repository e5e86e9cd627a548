/*
 * Drives a card detail screen: getCardData publishes the chosen card and loads its transactions
 * into state flows, while getPin starts a BankID signing for the card, either passing a launch URI
 * to the caller or, in QR mode, collecting the session itself. The QR code and PIN come from the
 * BankID repository's flows, turned into state in viewModelScope with null as the start value. The
 * shared app-state repository's loading indicator is set when getPin starts and is stopped when
 * the PIN flow emits or when the QR path finishes. clearPin writes null back into the repository's
 * PIN flow.
 */
package se.brinorex.pages.card_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.brinorex.data.ErrorData
import se.brinorex.network.data.transaction.Card
import se.brinorex.network.data.transaction.Transaction
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.BankIdRPcpRepository
import se.brinorex.repository.TransactionsRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn

class CardDetailViewModel @Inject constructor(
    private val transactionsRepository: TransactionsRepository,
    private val bankIdRPcpRepository: BankIdRPcpRepository,
    private val appStateRepository: AppStateRepository
) : ViewModel() {
    private val tag = "CardDetailsViewModel"

    val qr = bankIdRPcpRepository.qrCode
        .defaultStateIn(viewModelScope, null)

    /**We need to intercept the pin code, stop the loading, and then emit it so our screen knows
     */
    val pin = bankIdRPcpRepository.pinCode.transform {
        appStateRepository.stopLoading(tag)
        emit(it)
    }.defaultStateIn(viewModelScope, null)
    val transactionsFlow = MutableStateFlow<AsyncResult<List<Transaction>>>(AsyncResult.Loading)
    val cardDetailsFlow = MutableStateFlow<Card?>(null)
    /**
     * Set by getPin from the sign response; the QR path overwrites it, even with null when signQR
     * returns no data.
     */
    private var orderRef: String? = null

    fun getCardData(card: Card) {
        getTransactions(card.id)
        cardDetailsFlow.update { card }
    }

    private fun getTransactions(cardId: Long) {
        viewModelScope.launch {
            // The AsyncResult is emitted as it is, so a failure reaches the screen in the same
            // flow as a success.
            val transaction = transactionsRepository.getTransactions(5, cardId)
            transactionsFlow.emit(transaction)
        }
    }

    fun getPin(cardId: Long, showQr: Boolean, startBankId: (url: String) -> Unit) {
        viewModelScope.launch {
            appStateRepository.setLoading()
            if (!showQr) {
                // When sign returns no data, no orderRef is kept and no URI is launched, and this
                // branch does not stop the loading.
                bankIdRPcpRepository.sign(cardId.toString()).dataOrNull?.also { sign ->
                    this@CardDetailViewModel.orderRef = sign.orderRef
                    startBankId(sign.uri)
                }
            } else {
                val response = bankIdRPcpRepository.signQR(cardId.toString()).dataOrNull
                //We receive an orderRef as response, we do not care about the BankIdSign response
                orderRef = response?.orderRef

                // Collection runs only when an orderRef came back; a missing orderRef and a null
                // collect result both end in the generic error below.
                val collect = orderRef?.let { bankIdRPcpRepository.collectBankId(it) }
                if (collect == null) {
                    appStateRepository.setError(ErrorData())
                }
                appStateRepository.stopLoading(tag)
            }
        }
    }

    /**Aborts the ongoing BankID session
     */
    fun onAbortSign() {
        viewModelScope.launch {
            bankIdRPcpRepository.abortLogin()
        }
    }

    /**
     * Resets the pin code held by the repository
     */
    fun clearPin() {
        bankIdRPcpRepository.pinCode.update { null }
    }

}
