/*
 * Carries the string ids of a charging connector and the chosen payment card.
 */
package se.brinorex.network.data.transaction

data class TransactionRequest(
    val chargingConnectorId: String,
    val chosenPaymentCardId: String,
)
