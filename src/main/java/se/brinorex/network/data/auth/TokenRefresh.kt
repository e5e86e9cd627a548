/*
 * Wraps a single required refresh token string as an immutable value.
 */
package se.brinorex.network.data.auth

data class TokenRefresh(

    val refreshToken: String
)
