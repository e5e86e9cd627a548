/*
 * Wraps a reward path built from a coupon id, e.g. 42 gives "/v4/rewards/42".
 */
package se.brinorex.network.data.coupon

data class CouponRedeem(val reward: String) {

    companion object {
        fun fromCouponId(couponId: Long): CouponRedeem {
            return CouponRedeem(reward = "/v4/rewards/${couponId}")
        }
    }
}
