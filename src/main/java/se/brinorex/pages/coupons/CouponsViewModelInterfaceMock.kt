/*
 * Implements the coupons interface with fixed sample data. Active and inactive lists each report
 * success with one Reward.mocked, so a filled list can be shown. Every action is a no-op, so the
 * shown data never changes.
 */
package se.brinorex.pages.coupons

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import se.brinorex.network.data.offers.Reward
import se.brinorex.util.AsyncResult

internal data object CouponsViewModelInterfaceMock : CouponsViewModelInterface {
    // A new flow is created on every access.
    override val showLoadingOverlay: MutableStateFlow<AsyncResult<Long>?>
        get() = MutableStateFlow(null)

    /**
     * A new flow per call means two collectors get separate flows, both holding the same one-item
     * list.
     */
    override fun getActiveCoupons(): Flow<AsyncResult<List<Reward>>> = MutableStateFlow(
        AsyncResult.Success(
            listOf(
                Reward.mocked,
            )
        )
    )

    override fun getInactiveCoupons(): Flow<AsyncResult<List<Reward>>> = MutableStateFlow(
        AsyncResult.Success(
            listOf(
                Reward.mocked,
            )
        )
    )


    /**
     * Empty bodies mean loading, refreshing or redeeming here never updates the lists or the
     * overlay.
     */
    override fun getCoupons() {}
    override fun refreshCoupons() {}
    override fun redeem(reward: Reward) {}
    override fun resetError() {}
}
