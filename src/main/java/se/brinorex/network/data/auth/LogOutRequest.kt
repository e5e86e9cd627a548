/*
 * Wraps the refresh token that a log-out request carries.
 */
package se.brinorex.network.data.auth

data class LogOutRequest(
    val refreshToken: String,
)
