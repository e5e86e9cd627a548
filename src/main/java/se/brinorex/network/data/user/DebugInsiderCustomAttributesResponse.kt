/*
 * Flat read model holding an email, a phone number and the same five flags, here keyed at top
 * level with a c_ prefix; no field has a default.
 */
package se.brinorex.network.data.user

import com.google.gson.annotations.SerializedName

data class DebugInsiderCustomAttributesResponse(
    val email: String,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("c_has_abk") val hasAbk: Boolean,
    @SerializedName("c_has_ppk") val hasPpk: Boolean,
    @SerializedName("c_has_pmc") val hasPmc: Boolean,
    @SerializedName("c_member_eurobonus") val memberEuroBonus: Boolean,
    @SerializedName("c_is_ev_customer") val isEvCustomer: Boolean
)
