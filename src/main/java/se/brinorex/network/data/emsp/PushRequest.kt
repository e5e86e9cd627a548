/*
 * Carries a push registration token, with platform defaulting to Android and request source to
 * B2C.
 */
package se.brinorex.network.data.emsp

data class PushRequest(
    val registrationToken: String,
    val platform: String = "Android",
    val requestSource: String = "B2C",
)
