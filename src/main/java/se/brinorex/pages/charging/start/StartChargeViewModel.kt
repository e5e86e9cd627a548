/*
 * Feeds the start-charge page. chargeInfo is ChargingRepository's shared flow, and paymentCards
 * turns PaymentsRepository's card flow into a StateFlow in viewModelScope. An init collector picks
 * a default card whenever a card list arrives and none is chosen. changeCard puts a card-picker
 * bottom sheet into AppStateRepository whose callbacks write the choice back to
 * ChargingRepository, and startCharge and errorReset forward to the same repository.
 */
package se.brinorex.pages.charging.start

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import se.brinorex.data.BottomSheetType
import se.brinorex.data.ChargeInfo
import se.brinorex.network.data.emsp.PaymentCard
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.ChargingRepository
import se.brinorex.repository.PaymentsRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn

@HiltViewModel
class StartChargeViewModel @Inject constructor(
    private val chargingRepository: ChargingRepository,
    private val appStateRepository: AppStateRepository,
    paymentsRepository: PaymentsRepository
) : ViewModel() {

    val chargeInfo: StateFlow<ChargeInfo> = chargingRepository.chargeInfo

    /**
     * Null until the card list has been asked for.
     */
    val paymentCards: StateFlow<AsyncResult<List<PaymentCard>>?> =
        paymentsRepository.paymentCards.flow.defaultStateIn(viewModelScope, null)

    init {
        // Without a chosen card the first one that has not expired is used, so a user with one
        // card can start at once.
        viewModelScope.launch {
            // Runs for every emission, so a card chosen earlier is never replaced, but a cleared
            // paymentInformation lets the next emission pick again. With only expired cards
            // nothing is set.
            paymentCards.collect { cards ->
                if (chargeInfo.value.paymentInformation == null) {
                    cards?.dataOrNull?.firstOrNull { !it.expired }?.let(chargingRepository::setPaymentInfo)
                }
            }
        }
    }

    /**
     * Opens the app-wide card picker. Choosing a card or adding a new one closes it.
     */
    fun changeCard(onAddNewCard: () -> Unit) {
        // A null flow value means the list was never asked for, so the sheet gets Loading.
        // anyCardsAvailable is true only for a loaded, non-empty list.
        val cards = paymentCards.value ?: AsyncResult.Loading
        appStateRepository.setBottomSheet(
            BottomSheetType.ChangePaymentCardCharging(
                selectedCard = chargeInfo.value.paymentInformation,
                anyCardsAvailable = cards.dataOrNull?.isNotEmpty() == true,
                cards = cards,
                onDismiss = appStateRepository::dismissBottomSheet,
                onSelect = {
                    chargingRepository.setPaymentInfo(it)
                    appStateRepository.dismissBottomSheet()
                },
                onAddNewCard = {
                    appStateRepository.dismissBottomSheet()
                    onAddNewCard()
                }
            )
        )
    }

    fun startCharge() {
        viewModelScope.launch {
            chargingRepository.startCharge()
        }
    }

    fun errorReset() {
        chargingRepository.errorReset()
    }
}
