/*
 * Gson model that pairs a phone number, keyed phone_number, with a nested custom flags object.
 */
package se.brinorex.network.data.user

import com.google.gson.annotations.SerializedName

data class DebugInsiderAttributes(
    @SerializedName("phone_number") val phoneNumber: String = "",
    val custom: DebugInsiderCustomAttributes = DebugInsiderCustomAttributes()
)
