/*
 * Groups price components, which Gson maps from the JSON field price_components.
 */
package se.brinorex.network.data.station

import com.google.gson.annotations.SerializedName

data class PriceElement(
    @SerializedName("price_components")
    val components: List<PriceComponent>
)
