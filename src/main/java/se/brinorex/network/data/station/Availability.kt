/*
 * Lists connector states, each mapped by Gson to an upper-case serialized name; only Available
 * counts as available.
 */
package se.brinorex.network.data.station

import com.google.gson.annotations.SerializedName

enum class Availability {
    @SerializedName("AVAILABLE")
    Available,

    @SerializedName("CHARGING")
    Charging,

    @SerializedName("OUTOFORDER")
    OutOfOrder,

    @SerializedName("UNKNOWN")
    Unknown;

    val isAvailable: Boolean
        get() = this == Available
}
