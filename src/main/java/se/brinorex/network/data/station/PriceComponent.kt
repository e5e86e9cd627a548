/*
 * Holds a single price value, read by Gson from the JSON field price.
 */
package se.brinorex.network.data.station

import com.google.gson.annotations.SerializedName

data class PriceComponent(
    @SerializedName("price")
    val price: Double
)
