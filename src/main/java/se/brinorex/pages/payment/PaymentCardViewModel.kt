/*
 * Exposes the user's payment cards and removes them. The card list comes from the repository flow
 * as a StateFlow that starts as Loading. Removal turns on the app-wide loading state and calls the
 * repository. On success the list is refreshed; on error an ErrorBody is published in
 * removeSuccess and onFail runs. Loading is then stopped, and the UI clears the error through
 * resetRemoveError.
 */
package se.brinorex.pages.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import se.brinorex.network.data.emsp.PaymentCard
import se.brinorex.network.data.error.ErrorBody
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.PaymentsRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn
import timber.log.Timber

@HiltViewModel
class PaymentCardViewModel @Inject constructor(
    private val paymentsRepository: PaymentsRepository,
    private val appStateRepository: AppStateRepository
) : ViewModel() {
    private val tag = "PaymentsViewModel"

    val paymentCards: StateFlow<AsyncResult<List<PaymentCard>>?> =
        paymentsRepository.paymentCards.flow
            .defaultStateIn(viewModelScope, AsyncResult.Loading)

    /**
     * Holds the last removal error rather than a success flag; null means there is no error to
     * show.
     */
    val removeSuccess: MutableStateFlow<ErrorBody?> = MutableStateFlow(null)

    fun removePaymentCard( paymentCard: PaymentCard, onFail: (paymentCard: PaymentCard) -> Unit) {
        Timber.d("removePaymentCard() ")
        viewModelScope.launch {
            appStateRepository.setLoading()
            // Results other than Success or Error are ignored, but loading is still stopped below.
            when (val result = paymentsRepository.removePaymentCard(paymentCard.id)) {
                is AsyncResult.Success -> {
                    Timber.tag(tag).d("removePaymentCard() Got result")
                    paymentsRepository.refreshPaymentCards()
                    Timber.tag(tag).d("removePaymentCard invoke onDone()")
                }
                is AsyncResult.Error -> {
                    (result.exception as? ErrorBody)?.let {
                        removeSuccess.emit(it)
                    } ?: run {
                        removeSuccess.emit(ErrorBody())
                    }
                    onFail(paymentCard)
                }
                else -> {}
            }
            // Runs after either branch so that the loading state set above is cleared.
            appStateRepository.stopLoading(tag)
        }
    }

    fun resetRemoveError() {
        removeSuccess.value = null
    }

    fun refreshPaymentCards() {
        viewModelScope.launch {
            paymentsRepository.refreshPaymentCards()
        }
    }
}
