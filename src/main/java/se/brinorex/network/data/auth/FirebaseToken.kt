package se.brinorex.network.data.auth

/**
 * The device's Firebase messaging token.
 */
data class FirebaseToken(
    val token: String,
)
