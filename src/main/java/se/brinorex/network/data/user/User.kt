/*
 * Immutable user profile value with one derived check over its nullable card flags.
 */
package se.brinorex.network.data.user

import java.time.LocalDateTime

data class User(
    val entraID: String,
    val firstName: String,
    val lastName: String,
    val isMember: Boolean,
    val emailAddress: String,
    val phoneNumber: String,
    val trackId: String?,
    val ssn: String,
    val createdAtUtc: LocalDateTime,
    val deactivatedAtUtc: LocalDateTime,
    val hasCoupons: Boolean?,
    val hasPmcCard: Boolean?,
    val hasPpkCard: Boolean?,
) {
    /** True when the user holds a PPK or a PMC card. */
    fun hasIkanoCards(): Boolean {
        // Null flags count as false, so with both flags null the result is false.
        return hasPpkCard == true || hasPmcCard == true
    }
}
