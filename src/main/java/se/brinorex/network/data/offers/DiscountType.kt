/*
 * Lists discount kinds; Gson maps JSON "percent" and "amount" to these constants.
 */
package se.brinorex.network.data.offers

import com.google.gson.annotations.SerializedName

enum class DiscountType {
    @SerializedName("percent")
    Percent,

    @SerializedName("amount")
    Amount,
}
