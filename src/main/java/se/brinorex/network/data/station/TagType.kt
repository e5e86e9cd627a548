/*
 * Lists station fuels, charging connectors and services, and maps each to an optional drawable
 * resource plus a Boolean flag. getIcon and isIcon each read one half of the pair that getIconData
 * builds.
 */
package se.brinorex.network.data.station

import se.brinorex.privat.R

enum class TagType {
    ETANOLE85,
    EVOLUTIONBENSIN95,
    PREEMEVOLUTIONDIESELB0,
    ADBLUE,
    ACPDIESEL50,
    ACPEVOLUTIONDIESEL,
    BENSIN98,
    HVO100TUNGTRAFIK,
    PREEMREDEFINEHVO100TUNGTRAFIK,
    PREEMREDEFINEHVO100LATTTRAFIKPERSONBIL,
    HVO100LATTTRAFIKPERSONBIL,
    ACPDIESEL,
    FORDONGAS,
    BENSIN95,
    HVO100,
    PREEMEVOLUTIONDIESEL,
    PREEMEVOLUTIONDIESELFRIFRANRME,
    ANLAGGNINGSDIESEL,
    ADBLUE27PREEMEVOLUTIONDIESEL30ANLAGGNINGSDIESEL,
    BIODIESEL100,
    PREEMEVOLUTIONDIESEL30ANLAGGNINGSDIESEL,
    SAIFACONNECTED,
    ADAPTEDFOR24MVEHICLES,
    ELECTRICSTANDARDCHARGING,
    ESPRESSOHOUSE,
    FRESHFOOD,
    TRAILERRENTAL,
    RENTALONEWAYTRAILER,
    CARRENTAL,
    SALADBAR,
    CARWASH,
    SELFSERVICE,
    STORE,
    DAMMSUGARE,
    LASTBILSPARKERING,
    WC,
    CHADEMO,
    CCS,
    TYPE2,
    Unknown;

    /**
     * The when has a branch for every constant and no else, so a new constant must get a branch
     * here to compile. The flag is true for the connectors, ADAPTEDFOR24MVEHICLES and the
     * services; it is false for fuels, AdBlue, ELECTRICSTANDARDCHARGING and the two entries
     * without a drawable.
     */
    fun getIconData(): Pair<Int?, Boolean> {
        return when(this) {
            BENSIN98 -> R.drawable.bransle_98 to false
            EVOLUTIONBENSIN95, BENSIN95 -> R.drawable.bransle_95 to false
            // All nine diesel variants, biodiesel included, share one drawable.
            ACPDIESEL50, ACPEVOLUTIONDIESEL, PREEMEVOLUTIONDIESELB0, ANLAGGNINGSDIESEL, PREEMEVOLUTIONDIESEL, PREEMEVOLUTIONDIESELFRIFRANRME, PREEMEVOLUTIONDIESEL30ANLAGGNINGSDIESEL, BIODIESEL100, ACPDIESEL -> R.drawable.bransle_diesel to false
            ETANOLE85 -> R.drawable.bransle_e85 to false
            // The combined AdBlue/diesel constant gets the AdBlue drawable, not the diesel one.
            ADBLUE, ADBLUE27PREEMEVOLUTIONDIESEL30ANLAGGNINGSDIESEL -> R.drawable.bransle_adblue to false
            HVO100, HVO100TUNGTRAFIK, PREEMREDEFINEHVO100TUNGTRAFIK, PREEMREDEFINEHVO100LATTTRAFIKPERSONBIL, HVO100LATTTRAFIKPERSONBIL -> R.drawable.bransle_hvo_100 to false
            FORDONGAS -> R.drawable.bransle_cbg to false
            ADAPTEDFOR24MVEHICLES -> R.drawable.brinorex_tung_lastbil_med_slap to true
            ELECTRICSTANDARDCHARGING -> R.drawable.ic_laddning to false
            CHADEMO -> R.drawable.ic_charging_chademo to true
            CCS -> R.drawable.ic_charging_ccs to true
            TYPE2 -> R.drawable.ic_charging_type2 to true
            // Only these two constants have no drawable, so getIcon returns null for them.
            SAIFACONNECTED -> null to false
            Unknown -> null to false
            ESPRESSOHOUSE -> R.drawable.ic_kaffe to true
            FRESHFOOD, SALADBAR -> R.drawable.freshfood to true
            TRAILERRENTAL -> R.drawable.slap to true
            RENTALONEWAYTRAILER -> R.drawable.slap_one_way to true
            CARRENTAL -> R.drawable.ic_car to true
            CARWASH -> R.drawable.ic_carwash to true
            SELFSERVICE -> R.drawable.ic_hand_carwash to true
            STORE -> R.drawable.ic_store to true
            DAMMSUGARE -> R.drawable.ic_vacuum to true
            LASTBILSPARKERING -> R.drawable.ic_parking to true
            WC -> R.drawable.ic_wc to true
        }
    }

    /**
     * Each call runs the whole when again and drops the flag.
     */
    fun getIcon() : Int? {
        return getIconData().first
    }

    /**
     * Each call runs the whole when again and returns only the flag; false for every fuel.
     */
    fun isIcon() : Boolean {
        return getIconData().second
    }
}
