/*
 * Holds a station's optional phone number plus its fuel and service tags.
 */
package se.brinorex.network.data.station

data class BrinorexStation(
    val phoneNumber: String?,
    val fuels: List<Tag>,
    val services: List<Tag>
)
