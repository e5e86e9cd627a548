/*
 * Describes one reward level by name and description, with the name of the next level when one
 * exists.
 */
package se.brinorex.network.data.my_pages

import java.time.LocalDateTime

data class RewardLevel(
    val id: Long,
    val name: String,
    val description: String,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val nextLevelName: String?
) {
    companion object {
        /**
         * A getter, so each read makes a new instance with timestamps taken from the current
         * clock.
         */
        val mocked
            get() = RewardLevel(
                id = 1,
                name = "Såifa rewards",
                description = "Lite kort info om rewards",
                createdAt = LocalDateTime.now().minusDays(150),
                updatedAt = LocalDateTime.now().minusDays(50),
                nextLevelName = "Plus"
            )
        }

}
