/*
 * Implements the coupons interface with fixed values: both list getters report success with no
 * rewards, and every action does nothing, so the empty state can be shown without a repository.
 */
package se.brinorex.pages.coupons

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import se.brinorex.network.data.offers.Reward
import se.brinorex.util.AsyncResult

internal data object CouponsViewModelEmptyInterfaceMock : CouponsViewModelInterface {
    // A new flow is created on every access.
    override val showLoadingOverlay: MutableStateFlow<AsyncResult<Long>?>
        get() = MutableStateFlow(null)

    /**
     * Each call builds a new flow, so callers never share state, and the value never changes
     * because no method writes it.
     */
    override fun getActiveCoupons(): Flow<AsyncResult<List<Reward>>> =
        MutableStateFlow(
            AsyncResult.Success(emptyList())
        )

    override fun getInactiveCoupons(): Flow<AsyncResult<List<Reward>>> =
        MutableStateFlow(
            AsyncResult.Success(emptyList())
        )

    override fun getCoupons() {}
    override fun refreshCoupons() {}
    override fun redeem(reward: Reward) {}
    override fun resetError() {}
}
