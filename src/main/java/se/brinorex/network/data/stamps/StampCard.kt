/*
 * Holds one stamp card's data, all nullable except the id, and derives display values from it:
 * stamps still needed, whether a reward or its coupon is present, whether the type marks a fuel
 * tracker, and a formatted expiry date.
 */
package se.brinorex.network.data.stamps

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import se.brinorex.network.data.offers.Reward

data class StampCard(
    val id: Long,
    val type: String?,
    val totalStamps: Int?,
    val title: String?,
    val description: String?,
    val summary: String?,
    val createdAt: LocalDateTime?,
    val updatedAt: LocalDateTime?,
    val currentStamps: Int?,
    val validUntil: LocalDateTime?,
    val reward: Reward?,
    val rewardId: Long?,
    val imageUri: String?,
) {

    /**
     * Returns an empty string when there is no expiry date; otherwise it gives the day, the full
     * month name and the year, with the month name in the default locale's language.
     */
    fun formattedValidDate(): String {
        return if (validUntil == null) {
            ""
        } else {
            DateTimeFormatter.ofPattern("dd MMMM yyyy").format(validUntil)
        }
    }

    /**
     * Missing counts are treated as zero, so 5 total and 1 current gives 4; the result goes
     * negative if current exceeds total.
     */
    val stampsLeft: Int
        get() = (totalStamps ?: 0) - (currentStamps ?: 0)

    val gotReward: Boolean
        get() = reward != null

    val isFuelTracker: Boolean
        get() = type == "fueltracklevel"

    /**
     * Active means the reward carries a coupon, which is stricter than gotReward, since a reward
     * without a coupon is not active.
     */
    val isActive: Boolean
        get() = reward?.coupon != null

    companion object {
        val mocked: StampCard
            get() = StampCard(
                46,
                "stampcard",
                5,
                "Biltvätt",
                "6:e tvätten på köpet",
                "Short summary",
                LocalDateTime.of(2023, 9, 20, 13, 47),
                LocalDateTime.of(2023, 9, 20, 13, 47),
                1,
                LocalDateTime.of(2025, 9, 20, 13, 47),
                null,
                null,
                "https://cms.stage.example/entity/image/StampCard/46.png?v=2",
            )

        val mockedWithReward: StampCard
            get() = StampCard(
                46,
                "stampcard",
                5,
                "Biltvätt",
                "6:e tvätten på köpet",
                "Short summary",
                LocalDateTime.of(2023, 9, 20, 13, 47),
                LocalDateTime.of(2023, 9, 20, 13, 47),
                1,
                LocalDateTime.of(2025, 9, 20, 13, 47),
                Reward.mocked,
                null,
                "https://cms.stage.example/entity/image/StampCard/46.png?v=2",
            )
    }
}
