package se.brinorex.network.data.auth

/**
 * The code sent to the new phone number.
 */
data class VerifyPhoneRequest(
    val code: String,
)
