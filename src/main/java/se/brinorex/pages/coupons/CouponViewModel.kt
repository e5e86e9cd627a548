/*
 * Holds the state for one reward. getCoupon sets coupon to Loading right away, then fetches in
 * viewModelScope and emits whatever result the repository returns.
 */
package se.brinorex.pages.coupons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import se.brinorex.network.data.offers.Coupon
import se.brinorex.network.data.offers.Reward
import se.brinorex.repository.RewardRepository
import se.brinorex.util.AsyncResult

internal class CouponViewModel @Inject constructor(
    private val rewardRepository: RewardRepository,
) : ViewModel() {
    val coupon = MutableStateFlow<AsyncResult<Reward>>(AsyncResult.Loading)
    val redeem = MutableStateFlow<AsyncResult<Coupon>?>(null)

    fun getCoupon(id: Long) {
        coupon.value = AsyncResult.Loading
        // Each call starts its own coroutine, so after quick repeated calls coupon holds whichever
        // fetch finishes last.
        viewModelScope.launch {
            val couponResult = rewardRepository.getCoupon(id)
            coupon.emit(couponResult)
        }
    }
}
