/*
 * Pairs a charging connector id with a chosen payment card id.
 */
package se.brinorex.network.data.emsp

data class ChargingSessionBody(
        val chargingConnectorId: String,
        val chosenPaymentCardId: String
)
