package se.brinorex.network.data.auth

/**
 * Data from an IDP transaction.
 */
data class IdpData(
    val autoStartToken: String,
    val qrData: String,
)
