/*
 * Describes a conditions page with optional content, link and validity window, required timestamps
 * and image URI, plus a mock factory whose dates depend on the current time.
 */
package se.brinorex.network.data.my_pages

import java.time.LocalDateTime

/**
 * Only id, createdAt, updatedAt and imageUri are non-null, so readers of any other field must
 * handle null.
 */
data class ConditionPage(
    val id: Int,

    val active: Boolean?,

    val title: String?,

    val summary: String?,

    val body: String?,

    val uri: String?,

    val startDate: LocalDateTime?,

    val endDate: LocalDateTime?,

    val createdAt: LocalDateTime,

    val updatedAt: LocalDateTime,

    val imageUri: String
) {
    companion object {
        /**
         * The mock's window runs from 30 days before to 30 days after the call, so it is current
         * when built, and every date shifts with each call.
         */
        fun getMocked(): ConditionPage {
            return ConditionPage(
                id = 1,
                active = true,
                title = "Conditions Title",
                summary = "Summary of conditions",
                body = "Detailed body of conditions",
                uri = "https://example.com/conditions",
                startDate = LocalDateTime.now().minusDays(30),
                endDate = LocalDateTime.now().plusDays(30),
                createdAt = LocalDateTime.now().minusDays(60),
                updatedAt = LocalDateTime.now().minusDays(10),
                imageUri = "https://example.com/image.png"
            )
        }
    }
}
