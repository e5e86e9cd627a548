/*
 * Names the connector standards with a display label each, and maps every standard except Unknown
 * to an icon resource.
 */
package se.brinorex.network.data.station

import se.brinorex.privat.R

enum class ChargingTypes(val displayName: String) {
    Type1("Type 1"),
    Type2("Type 2"),
    CCS("CCS"),
    Chademo("CHAdeMO"),
    Unknown("Okänd");

    val drawable: Int?
        get() {
            return when (this) {
                Type1 -> R.drawable.ic_charging_type1
                Type2 -> R.drawable.ic_charging_type2
                CCS -> R.drawable.ic_charging_ccs
                Chademo -> R.drawable.ic_charging_chademo
                Unknown -> null
            }
        }
}
