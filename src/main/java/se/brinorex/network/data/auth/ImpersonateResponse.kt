/*
 * Holds the access token that Gson reads from the JSON field "access_token".
 */
package se.brinorex.network.data.auth

import com.google.gson.annotations.SerializedName

data class ImpersonateResponse(
    @SerializedName("access_token") val accessToken: String,
)
