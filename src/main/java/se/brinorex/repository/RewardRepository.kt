/*
 * Wraps the PCP reward and coupon calls so that each returns AsyncResult.Success with the
 * response, or AsyncResult.Error holding any thrown Exception, and callers never receive the
 * exception.
 */
package se.brinorex.repository

import javax.inject.Inject
import se.brinorex.di.logger.InsiderEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.coupon.CouponRedeem
import se.brinorex.network.data.offers.Coupon
import se.brinorex.network.data.offers.Reward
import se.brinorex.util.AsyncResult

class RewardRepository @Inject constructor(
    private val pcpEndpoints: PCPEndpoints
) {

    suspend fun getRewards(): AsyncResult<List<Reward>> = try {
        AsyncResult.Success(pcpEndpoints.getRewards())
    } catch (exception: Exception) {
        AsyncResult.Error(exception)
    }

    /**
     * The id is a reward id, and the result is the Reward that the endpoint returns.
     */
    suspend fun getCoupon(id: Long): AsyncResult<Reward> = try {
        AsyncResult.Success(pcpEndpoints.getCouponByRewardId(id))
    } catch (exception: Exception) {
        AsyncResult.Error(exception)
    }

    suspend fun redeemCoupon(id: Long, couponTemplateId: String): AsyncResult<Coupon> = try {
        // Any exception thrown from here onward becomes AsyncResult.Error.
        LogItem.InsiderEventLog(
            InsiderEventType.RedeemCoupon,
            mapOf("coupon_template_id" to couponTemplateId)
        )

        // Only the id goes into the request, and couponTemplateId is used solely in the event map
        // above.
        val couponRedeem = CouponRedeem.fromCouponId(id)
        AsyncResult.Success(pcpEndpoints.redeemCoupon(couponRedeem))
    } catch (exception: Exception) {
        AsyncResult.Error(exception)
    }
}
