/*
 * Holds one reward program with its condition page, timestamps and optional name, description,
 * type and image fields, and the companion builds a fixed instance.
 */
package se.brinorex.network.data.my_pages

import java.time.LocalDateTime

data class RewardProgram(
    val id: Long,
    val name: String?,
    val description: String?,
    val type: Int?,
    val conditionsPage: ConditionPage,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val imageUri: String?,
) {
    companion object {
        fun getMocked(): RewardProgram {
            // Each call reads the clock, so createdAt is 100 days and updatedAt 10 days before
            // that moment, which keeps createdAt earlier.
            return RewardProgram(
                id = 1,
                name = "Reward Program Name",
                description = "Description of the reward program",
                type = 1,
                conditionsPage = ConditionPage.getMocked(),
                createdAt = LocalDateTime.now().minusDays(100),
                updatedAt = LocalDateTime.now().minusDays(10),
                imageUri = "https://example.com/reward_program_image.png",
            )
        }
    }
}
