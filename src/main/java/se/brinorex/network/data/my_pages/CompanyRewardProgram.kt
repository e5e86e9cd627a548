/*
 * Holds a reward-program record that links an OrgLevelProgram to its creation and update times,
 * with a display formatter for the creation date and a mock factory.
 */
package se.brinorex.network.data.my_pages

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class CompanyRewardProgram(
    val id: Long,
    val orgLevelProgram: OrgLevelProgram,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime
) {

    /**
     * Pads the day to two digits and spells out the month name in the default locale's language,
     * so the output differs between locales.
     */
    fun getCreatedAtDisplayDate(): String {
        return DateTimeFormatter.ofPattern("dd MMMM yyyy").format(createdAt)
    }
    companion object {
        /**
         * Builds the timestamps from the time of each call, 150 and 50 days back, so the values
         * differ from one call to the next.
         */
        fun getMocked(): CompanyRewardProgram {
            return CompanyRewardProgram(
                id = 1L,
                orgLevelProgram = OrgLevelProgram.mocked,
                createdAt = LocalDateTime.now().minusDays(150),
                updatedAt = LocalDateTime.now().minusDays(50)
            )
        }
    }
}
