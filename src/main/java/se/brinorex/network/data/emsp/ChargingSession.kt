/*
 * Describes a charging session and maps its raw status string to a ChargingSessionStatus.
 */
package se.brinorex.network.data.emsp

data class ChargingSession (
    val id: String,
    val connectorId: String,
    val location: Location?,
    val status: String,
    val details: ChargingSessionsDetails?,
    val chosenPaymentCardId: String?,
    val chosenPaymentCard: PaymentCard?,
    val stationId: String?,
    val brinorexLocationId: String,
    val swedbankCorrelationId: String
) {
    /**
     * Matches status against enum names exactly and case-sensitively; anything unmatched gives
     * UNKNOWN.
     */
    fun fromStringSafely(): ChargingSessionStatus {
        return ChargingSessionStatus.entries.find { it.name == status } ?: ChargingSessionStatus.UNKNOWN
    }
}
