/*
 * Paid or unpaid invoice state, which Gson reads from the lowercase JSON strings.
 */
package se.brinorex.data

import com.google.gson.annotations.SerializedName

enum class InvoiceStatus {
    @SerializedName("paid")
    Paid,
    @SerializedName("unpaid")
    Unpaid,
}
