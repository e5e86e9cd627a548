/*
 * Three Gson-mapped strings named by @SerializedName; each defaults to an empty string.
 */
package se.brinorex.network.data.emsp

import com.google.gson.annotations.SerializedName

data class InitiatePaymentCardRegistrationResponse(

    @SerializedName("reference")
    val reference: String = "",

    @SerializedName("payUrl")
    val payUrl: String = "",

    @SerializedName("webhookUrl")
    val webhookUrl: String = ""
)
