/*
 * Holds one organization's account record: identity, contact details, credit figures, award
 * expiry, audit timestamps and its member programs. Only id, the two timestamps and memberPrograms
 * are non-null, so callers must handle missing values in every other field. The companion supplies
 * a sample instance.
 */
package se.brinorex.network.data.auth

import java.time.LocalDateTime

data class Organization(
    val id: Long,
    val active: Boolean?,
    val orgNo: String?,
    val legalName: String?,
    val email: String?,
    val phone: String?,
    val cardNumber: String?,
    val awardLevelExpire: LocalDateTime?,
    val programImageUri: String?,
    val imageUri: String?,
    val creditLimit: Double?,
    val remainingCredit: Double?,
    val usedCredit: Double?,
    val maxCreditRequest: String?,
    val minCreditRequest: String?,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val memberPrograms: List<MemberProgram>
) {
    companion object {
        /**
         * A getter, so each read builds a new instance with times taken from the current clock.
         * Its credit figures agree: 10000 used plus 40000 remaining equals the 50000 limit.
         */
        val mocked: Organization
            get() = Organization(
                id = -1,
                active = true,
                orgNo = "559222-1234",
                legalName = "Acme Corporation",
                email = "info@acmecorp.com",
                phone = "+46701234567",
                cardNumber = "1234-5678-9012-3456",
                awardLevelExpire = LocalDateTime.now().plusMonths(6),
                programImageUri = "https://example.com/program_image.png",
                imageUri = "https://example.com/image.png",
                creditLimit = 50000.0,
                remainingCredit = 40000.0,
                usedCredit = 10000.0,
                maxCreditRequest = "20000",
                minCreditRequest = "5000",
                createdAt = LocalDateTime.now().minusDays(2),
                updatedAt = LocalDateTime.now(),
                memberPrograms = listOf()
            )
    }
}
