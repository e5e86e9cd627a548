package se.brinorex.network.data.auth

/**
 * Result from finalizing login.
 */
data class FinalizeResult(
    val encryptedPinValue: String,
    val iv: String,
    val salt: String,
)
