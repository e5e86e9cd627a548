/*
 * Five boolean flags written under snake_case keys inside the custom object; each defaults to
 * false, so DebugInsiderCustomAttributes() means all flags off.
 */
package se.brinorex.network.data.user

import com.google.gson.annotations.SerializedName

data class DebugInsiderCustomAttributes(
    @SerializedName("has_abk") val hasAbk: Boolean = false,
    @SerializedName("has_ppk") val hasPpk: Boolean = false,
    @SerializedName("has_pmc") val hasPmc: Boolean = false,
    @SerializedName("member_eurobonus") val memberEuroBonus: Boolean = false,
    @SerializedName("is_ev_customer") val isEvCustomer: Boolean = false
)
