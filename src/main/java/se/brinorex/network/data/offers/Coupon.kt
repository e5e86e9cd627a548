/*
 * Holds one coupon with nullable text, date, code, category and image fields, formats its expiry
 * date for display, and builds a fixed instance from the current clock.
 */
package se.brinorex.network.data.offers

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class Coupon(
    val id: Long,
    val title: String?,
    val summary: String?,
    val description: String?,
    val startDate: LocalDateTime?,
    val endDate: LocalDateTime?,
    val used: LocalDateTime?,
    val price: String?,
    val code: String?,
    val category: ItemCategory?,
    val expireAt: LocalDateTime?,
    val imageUri: String?,
    val updatedAt: LocalDateTime?,
) {
    /**
     * Returns an empty string when expireAt is null; otherwise day, month name and year, so 5
     * March 2025 gives "05 March 2025" using the default locale's month names.
     */
    fun formattedExpireDate(): String {
        return expireAt?.let {
            DateTimeFormatter.ofPattern("dd MMMM yyyy").format(
                it,
            )
        } ?: ""
    }

    companion object {
        fun getMockedTemplate(): Coupon {
            // now is read once for expireAt, two years ahead, while startDate and updatedAt read
            // the clock again, so they can differ slightly from now.
            val now = LocalDateTime.now()
            return Coupon(
                id = 60,
                title = "Biltvätt",
                summary = "Varsågod - 6:e tvätten utan kostnad",
                description = "Biltvätt av ett värde upp till 189 :-",
                startDate = LocalDateTime.now(),
                endDate = null,
                used = null,
                price = null,
                code = "584578453890230",
                category = null,
                expireAt = now.plusYears(2),
                imageUri = "https://images.stage.example/entity/image/CouponTemplate/60.png?v=0",
                updatedAt = LocalDateTime.now(),
            )
        }
    }
}
