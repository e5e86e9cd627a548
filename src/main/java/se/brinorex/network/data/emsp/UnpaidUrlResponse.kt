/*
 * Holds a checkout URL and a status, both defaulting to empty strings.
 */
package se.brinorex.network.data.emsp

data class UnpaidUrlResponse(
    val checkOutUrl: String = "",
    val status: String = ""
)
