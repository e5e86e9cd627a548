package se.brinorex.network.data.station

/**
 * Station kinds a Location can have; Location.empty() uses Brinorex.
 */
enum class StationType {
    Brinorex,
    BrinorexWithChargeStation,
    ChargeStation,
    Saifa,
    UnoX,
    UnoXTruck,
    YX
}
