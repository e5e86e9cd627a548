/*
 * Carries one encrypted card number, a non-null form of LoyaltyAccountCard.encryptedCardNumber.
 */
package se.brinorex.network.data.cards

data class UnlinkRequest(
    val encryptedCardNumber: String,
)
