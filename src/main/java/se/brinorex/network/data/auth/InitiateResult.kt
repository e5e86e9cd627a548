package se.brinorex.network.data.auth

/**
 * Result from initiating login - contains the web transaction ID and public key.
 */
data class InitiateResult(
    val publicKey: String,
    val webTransactionId: String,
)
