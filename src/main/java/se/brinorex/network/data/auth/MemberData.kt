/*
 * Member details where email defaults to null and both flags to false.
 */
package se.brinorex.network.data.auth

data class MemberData(
    val emailAddress: String? = null,
    val partnerOptIn: Boolean = false,
    val acceptMemberTermsAndConditions: Boolean = false,
)
