/*
 * Describes one charging station entry by standard, power and price, and derives from its
 * connectors how many are available out of the total for display.
 */
package se.brinorex.network.data.station

data class ChargingStation(
    val standard: String,
    val effect: String,
    val price: String,
    val connectors: List<Connector>
) {

    // Matches the standard against the enum names, ignoring case
    val chargingTypes: ChargingTypes?
        get() {
            // Compares lowercase forms, so a standard of "ccs" or "CCS" yields CCS; a standard
            // that matches no entry returns null rather than Unknown.
            ChargingTypes.entries.forEach { type ->
                if (type.name.lowercase() == standard.lowercase()) {
                    return type
                }
            }

            return null
        }

    val anyAvailable: Boolean
        get() = connectors.any { it.isAvailable }

    val availableCount: Int
        get() = connectors.count { it.isAvailable }

    val totalCount: Int
        get() = connectors.size

    /**
     * For example, two connectors with one available gives "1/2".
     */
    val availabilityCount: String
        get() = "${availableCount}/${totalCount}"

    val informationText: String
        get() = "$standard • $effect"

    companion object {
        val mocked: ChargingStation
            get() = ChargingStation(
                "CCS",
                "150 kW",
                "5.95 kr/kWh",
                listOf(Connector.getMocked(), Connector.getMocked())
            )

        /**
         * Both connectors are out of order, so anyAvailable is false and the count reads "0/2".
         */
        val mockedUnavailable: ChargingStation
            get() = ChargingStation(
                "CCS",
                "150 kW",
                "5.95 kr/kWh",
                listOf(
                    Connector.getMocked(Availability.OutOfOrder),
                    Connector.getMocked(Availability.OutOfOrder)
                )
            )
    }
}
