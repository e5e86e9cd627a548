/*
 * Describes one connector at a station, whose status decides its availability through
 * Availability.isAvailable.
 */
package se.brinorex.network.data.station

data class Connector(
    val id: String,
    val name: String,
    val price: String,
    val status: Availability,
    val evseId: String
) {

    val isAvailable: Boolean
        get() = status.isAvailable

    companion object {

        fun empty() = Connector("TODO()", "TODO()", "TODO()", Availability.Available, "SE*CHA*ES2244*G")

        /**
         * Defaults to an available status; ChargingStation passes OutOfOrder to build its
         * unavailable sample.
         */
        fun getMocked(status: Availability = Availability.Available): Connector =
            Connector("1", "CCS", "5.85", status, "SE*PRE*E12345")
    }
}
