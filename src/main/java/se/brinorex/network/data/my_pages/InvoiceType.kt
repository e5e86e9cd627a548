/*
 * Lists the invoice states. Gson maps each lowercase JSON string to its constant.
 */
package se.brinorex.network.data.my_pages

import com.google.gson.annotations.SerializedName

enum class InvoiceType {
    @SerializedName("unpaid") UNPAID,
    @SerializedName("delayed") DELAYED,
    @SerializedName("paid") PAID,
    @SerializedName("unspecified") UNSPECIFIED
}
