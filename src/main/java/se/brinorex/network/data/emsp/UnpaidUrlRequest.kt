/*
 * Pairs a session id, empty by default, with an optional chosen payment card id.
 */
package se.brinorex.network.data.emsp

data class UnpaidUrlRequest(
    val sessionId: String = "",
    val chosenPaymentCardId: String?,
)
