/*
 * Holds one reward offer and derives Compose display text from it. A non-null code marks it
 * active, switching the expiry wording from activate-by to valid-thru; a null expiry overrides
 * both.
 */
package se.brinorex.network.data.offers

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import se.brinorex.privat.R

data class Reward(
    val id: Long,
    val coupon: Coupon?,
    val couponTemplate: Coupon?,
    val title: String?,
    val summary: String?,
    val description: String?,
    val expireAt: LocalDateTime?,
    val code: String?,
    val imageUri: String?
){
    fun isActive() = code != null

    /**
     * Expiry is tested before code, so an active reward without an expiry still reads as valid
     * indefinitely.
     */
    @Composable
    fun activateText(): String = when {
        expireAt == null -> stringResource(R.string.valid_indefinitely)
        code == null -> stringResource(R.string.activate_by, formattedExpireDate())
        else -> stringResource(R.string.valid_thru, formattedExpireDate())
    }

    fun formattedExpireDate(): String {
        return if (expireAt == null) {
            ""
        } else {
            // Two-digit day, full month name and four-digit year, with month names taken from the
            // default locale.
            DateTimeFormatter.ofPattern("dd MMMM yyyy").format(expireAt)
        }
    }

    companion object {
        /**
         * A custom getter, so each access builds a new instance expiring at the current moment.
         */
        val mocked get() = Reward(
            id = 11434,
            coupon = Coupon.getMockedTemplate(),
            couponTemplate = Coupon.getMockedTemplate(),
            title = "Title",
            summary = "summary",
            description = "description",
            expireAt = LocalDateTime.now(),
            code = "000000000000000000",
            imageUri = null
        )
    }
}
