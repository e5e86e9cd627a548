/*
 * Drives the add-card screen. On creation it asks the payments repository to start a card
 * registration and publishes that result in cardData, which starts as Loading. validatePaymentCard
 * checks a registration reference id, refreshes the stored card list and then publishes the
 * outcome in validation, where null means no check has run yet.
 */
package se.brinorex.pages.payment.add_card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import se.brinorex.data.log.CardLogState
import se.brinorex.network.data.emsp.InitiatePaymentCardRegistrationResponse
import se.brinorex.network.data.emsp.PaymentCard
import se.brinorex.repository.PaymentsRepository
import se.brinorex.util.AsyncResult

class AddCardViewModel @Inject constructor(
    private val paymentsRepository: PaymentsRepository
) : ViewModel() {

    val cardData = MutableStateFlow<AsyncResult<InitiatePaymentCardRegistrationResponse>>(
        AsyncResult.Loading
    )
    val validation = MutableStateFlow<AsyncResult<PaymentCard>?>(null)

    init {
        initPaymentCard()
    }

    fun sendLogData() = paymentsRepository.sendLogData()
    fun log(cardLogState: CardLogState) = paymentsRepository.setLogState(cardLogState)

    private fun initPaymentCard() {
        viewModelScope.launch {
            cardData.emit(paymentsRepository.initiatePaymentCard())
        }
    }

    fun validatePaymentCard(refId: String) {
        viewModelScope.launch {
            validation.emit(AsyncResult.Loading)
            // This local val shadows the property, which is why the emit below names the property
            // through the qualified this.
            val validation = paymentsRepository.validatePaymentCardRegistration(refId)
            paymentsRepository.refreshPaymentCards()
            this@AddCardViewModel.validation.emit(validation)
        }
    }
}
