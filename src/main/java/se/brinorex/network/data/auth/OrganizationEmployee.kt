/*
 * Models one employee, linking a Person to an Organization with position, contact details, postal
 * address and timestamps. It derives a display string for the creation date. Its companion sample
 * is assembled from the other types' samples.
 */
package se.brinorex.network.data.auth

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import se.brinorex.data.PostalAddress

data class OrganizationEmployee(
    val id: Long,
    val title: String?,
    val lastLogin: LocalDateTime?,
    val person: Person,
    val organization: Organization,
    val position: EmployeePosition?,
    val telephoneCountryCode: String?,
    val telephone: String?,
    val email: String?,
    val postalAddress: PostalAddress?,
    val createdAt: LocalDateTime?,
    val updatedAt: LocalDateTime?
) {
    /**
     * Yields "-" when createdAt is null. Otherwise it gives a two-digit day, the full month name
     * and a four-digit year.
     */
    val createdAtDisplayDate: String
        get() {
            var str = "-"
            createdAt?.let {
                // ofPattern without a locale uses the default locale, so the month name follows
                // the device language.
                str = it.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
            }

            return str
        }

    companion object {
        /**
         * A getter, so every access creates a fresh object with current timestamps.
         */
        val mocked: OrganizationEmployee
            get() = OrganizationEmployee(
                id = 1,
                title = "Mock Title",
                lastLogin = LocalDateTime.now(),
                person = Person.mocked,
                organization = Organization.mocked,
                position = EmployeePosition.getMocked(),
                telephoneCountryCode = "+1",
                telephone = "1234567890",
                email = "mock@example.com",
                postalAddress = PostalAddress.mocked,
                createdAt = LocalDateTime.now(),
                updatedAt = LocalDateTime.now()
            )
    }
}
