/*
 * Declares the coupons screen contract: the screen reads the list flows and overlay state, and
 * triggers loading, refresh, redeem and error reset through the methods.
 */
package se.brinorex.pages.coupons

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import se.brinorex.network.data.offers.Reward
import se.brinorex.util.AsyncResult

internal interface CouponsViewModelInterface {
    /**
     * Mutable, so holders of the interface can set or clear the overlay directly.
     */
    val showLoadingOverlay: MutableStateFlow<AsyncResult<Long>?>
    fun getActiveCoupons(): Flow<AsyncResult<List<Reward>>>
    fun getInactiveCoupons(): Flow<AsyncResult<List<Reward>>>
    fun getCoupons()
    fun refreshCoupons()
    fun redeem(reward: Reward)
    fun resetError()
}
