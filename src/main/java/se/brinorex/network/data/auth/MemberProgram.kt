/*
 * Lists two member programs, each mapped by Gson to its hyphenated JSON name.
 */
package se.brinorex.network.data.auth

import com.google.gson.annotations.SerializedName

enum class MemberProgram {
    @SerializedName("saifa-rewards") SaifaRewards,
    @SerializedName("foretag-plus") ForetagPlus,
}
