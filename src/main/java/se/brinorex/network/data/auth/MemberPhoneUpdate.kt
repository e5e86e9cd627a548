package se.brinorex.network.data.auth

/**
 * The new phone number; the server sends a verification code to it.
 */
data class MemberPhoneUpdate(
    val phoneNumber: String,
)
