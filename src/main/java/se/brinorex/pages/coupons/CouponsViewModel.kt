/*
 * Keeps the coupons screen's reward list in one state flow and derives active and inactive lists
 * from it. Fetching starts at construction, and redeeming shows app-wide loading and reloads the
 * list only when the repository reports success.
 */
package se.brinorex.pages.coupons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.brinorex.network.data.offers.Reward
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.RewardRepository
import se.brinorex.util.AsyncResult

class CouponsViewModel @Inject constructor(
    private val rewardRepository: RewardRepository,
    private val appStateRepository: AppStateRepository
) : ViewModel() {
 
    private val tag = "CouponsViewModel"

    /**
     * Starts as Loading, so collectors see a pending state until the first fetch from init
     * replaces it.
     */
    val coupons = MutableStateFlow<AsyncResult<List<Reward>>>(AsyncResult.Loading)

    /**
     * Cold flow: each collector runs its own collection of coupons and re-emits every state, with
     * mapData applying the isActive filter; inactiveCoupons below is its complement.
     */
    val activeCoupons = flow {
        coupons.collect { result ->
            emit(result.mapData { list -> list.filter { it.isActive() } })
        }
    }

    val inactiveCoupons = flow {
        coupons.collect { result ->
            emit(result.mapData { list -> list.filter { !it.isActive() } })
        }
    }

    val showLoadingOverlay = MutableStateFlow<AsyncResult<Long>?>(null)

    init {
        getCoupons()
    }

    // Renamed on the JVM so it does not clash with the getter of `coupons`
    @JvmName("getCoupons_2")
    fun getCoupons() {
        viewModelScope.launch {
            val result = rewardRepository.getRewards()
            coupons.update { result }
        }
    }

    fun refreshCoupons() {
        viewModelScope.launch {
            // Refreshing is published first so observers can tell a reload from the initial
            // Loading.
            coupons.update { AsyncResult.Refreshing }
            val result = rewardRepository.getRewards()
            coupons.update { result }
        }
    }

    fun redeem(reward: Reward) {
        viewModelScope.launch {
            appStateRepository.setLoading()

            val command = rewardRepository.redeemCoupon(reward.id, reward.couponTemplate?.id.toString())

            when (command) {
                is AsyncResult.Success -> {
                    coupons.update {
                        rewardRepository.getRewards()
                    }
                }
                else -> {
                    appStateRepository.setError()
                }
            }

            // Runs after both branches, so the loading set at the start is cleared whether
            // redemption succeeded or failed.
            appStateRepository.stopLoading(tag)
        }
    }
}
