/*
 * An immutable record of a person, holding ids, an optional birth date and name parts, a required
 * display name, optional contact details, and creation and update timestamps.
 */
package se.brinorex.network.data.auth

import java.time.LocalDateTime

data class Person(

    val id: Long,

    val entraId: String,

    val birthDate: LocalDateTime?,

    val givenName: String?,

    val familyName: String?,

    val name: String,
    val telephone: String?,

    val email: String?,

    val createdAt: LocalDateTime,

    val updatedAt: LocalDateTime
) {
    companion object {
        /**
         * This is computed on each read, so it returns a new instance whose three timestamps take
         * the current time at that moment and can differ slightly from each other.
         */
        val mocked: Person
            get() = Person(
                id = 1L,
                entraId = "",
                birthDate = LocalDateTime.now(),
                givenName = "John",
                familyName = "Doe",
                name = "John Doe",
                telephone = "1234567890",
                email = "john.doe@example.com",
                createdAt = LocalDateTime.now(),
                updatedAt = LocalDateTime.now()
            )
    }
}
