/*
 * Loads one stamp card's details and redeems its reward coupon. getStampDetails fills
 * cardStateFlow and, if the loaded card already carries a coupon, puts it in redeem as a Success,
 * which makes later redeemCoupon calls return early. redeemCoupon sets redeem to Loading at once,
 * stores the repository's result, then refreshes both the stamp list and the details of the card
 * held at that moment.
 */
package se.brinorex.pages.stamps.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import se.brinorex.network.data.offers.Coupon
import se.brinorex.network.data.stamps.StampCard
import se.brinorex.repository.RewardRepository
import se.brinorex.repository.StampCardRepository
import se.brinorex.util.AsyncResult

class StampsDetailViewModel @Inject constructor(
    private val stampCardRepository: StampCardRepository,
    private val rewardRepository: RewardRepository
): ViewModel() {
    private val _cardStateFlow = MutableStateFlow<AsyncResult<StampCard>>(AsyncResult.Loading)
    val cardStateFlow: StateFlow<AsyncResult<StampCard>> = _cardStateFlow.asStateFlow()

    /**
     * Null means no coupon is held and no request has been made; it is exposed as mutable, so
     * outside code can also set it.
     */
    val redeem: MutableStateFlow<AsyncResult<Coupon>?> = MutableStateFlow(null)

    fun getStampDetails(id: Long, type: String) {
        viewModelScope.launch {
            val stampCard = stampCardRepository.getStampCardDetails(id, type)
            _cardStateFlow.emit(stampCard)
            // Only a successful load whose reward has a coupon touches redeem; otherwise redeem
            // keeps its current value.
            stampCard.dataOrNull?.reward?.coupon?.let {
                redeem.emit(
                    AsyncResult.Success(it)
                )
            }
        }
    }

    fun redeemCoupon(id: Long, couponTemplateId: String) {
        // Once a coupon is held or a request is in flight, further calls do nothing; a failed result still allows a retry.
        if (redeem.value is AsyncResult.Success || redeem.value is AsyncResult.Loading) return
        // Set before the launch, so a second call on the same thread already sees Loading and
        // returns.
        redeem.value = AsyncResult.Loading

        viewModelScope.launch {
            redeem.emit(rewardRepository.redeemCoupon(id, couponTemplateId))
            // Runs after the result is stored, whether the redemption succeeded or failed.
            reloadStampDetails()
        }
    }

    private fun reloadStampDetails() {
        // The two launches run independently, with no ordering between the list refresh and the
        // detail fetch.
        viewModelScope.launch {
            stampCardRepository.refreshStamps()
        }
        viewModelScope.launch {
            // If the card has not loaded successfully there is no id to use, so the details are
            // not fetched again.
            val stampCard = _cardStateFlow.value.dataOrNull ?: return@launch
            val stampCardDetailsResult =
                stampCardRepository.getStampCardDetails(stampCard.id, stampCard.type ?: "")
            _cardStateFlow.emit(stampCardDetailsResult)
        }
    }
}
