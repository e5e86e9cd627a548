package se.brinorex.network.data.offers

import timber.log.Timber
import java.io.Serializable
import kotlin.math.roundToInt

/**
 * Offer article.
 *
 * @param id article ID
 * @param name article name
 * @param artNo article number
 * @param quantity quantity
 * @param price price
 * @param processedMemberPrice price for members
 * @param processedMemberDiscount article discount for members
 * @param processedMemberDiscountUnit [DiscountType] article discount type
 */
data class ProductArticle (
    val id: Int,
    val name: String,
    val artNo: String,
    val quantity: Int,
    val price: Double,
    val processedMemberPrice: Double?,
    val processedMemberDiscount: Double?,
    val processedMemberDiscountUnit: DiscountType?
): Serializable {
    companion object {
        fun getMocked(name: String = "Name"): ProductArticle {
            return ProductArticle(
                id = 1,
                name = name,
                artNo = "03034-B",
                quantity = 1,
                price = 14.0,
                processedMemberPrice = 0.2,
                processedMemberDiscount = 1.2,
                processedMemberDiscountUnit = DiscountType.Percent
            )
        }
    }

    /** Returns the member price if there is one, otherwise the regular price */
    fun actualPrice(): Double {
        // This logs on every call, including each read of rebateAmount.
        Timber.d("Member price: ${this.processedMemberPrice}, price ${this.price}")
        // Only null falls back to the regular price. A member price of 0.0 is still used.
        return this.processedMemberPrice ?: this.price
    }

    /** Returns true or false if there's a rebate */
    val gotRebate: Boolean
        get() = (processedMemberDiscount != null && processedMemberDiscount != 0.0)

    /** Returns the rebate as a string chosen from the type**/
    val rebate: String
        get() = when(processedMemberDiscountUnit) {
            // With no unit the text is empty, even when gotRebate is true.
            null -> ""
            // The discount is rounded to a whole number, so the mocked 1.2 shows as "1%".
            DiscountType.Percent -> "${processedMemberDiscount?.roundToInt()}%"
            DiscountType.Amount -> "${processedMemberDiscount?.roundToInt()} kr"
        }

    /** The rebate in amount of price instead of percent or integer values */
    val rebateAmount: Double
        get() = (this.price - this.actualPrice())
}
