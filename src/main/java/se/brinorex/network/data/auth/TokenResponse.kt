/*
 * Holds the three tokens parsed from a token JSON reply; Gson maps snake_case keys.
 */
package se.brinorex.network.data.auth

import com.google.gson.annotations.SerializedName

public data class TokenResponse(
  @SerializedName("access_token")
  val accessToken: String,
  @SerializedName("id_token")
  val idToken: String,
  @SerializedName("refresh_token")
  val refreshToken: String,
)
