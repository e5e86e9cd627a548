/*
 * Links each card type to its cardClassInternal string, which getMocked uses as its default.
 */
package se.brinorex.network.data.cards

enum class LoyaltyAccountCardType(val cardClassInternal: String) {
    ABK("BRINOREX_ABK"),
    PPK("BRINOREX_PRIVAT"),
    PMC("BRINOREX_MASTERCARD")
}
