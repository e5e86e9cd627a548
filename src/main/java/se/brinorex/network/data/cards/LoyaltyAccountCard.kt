/*
 * Holds one card on a loyalty account and derives display strings from its masked number, which
 * may be null. getMocked builds fixed sample cards, mapping blocked to cardStatus 1 and unblocked
 * to 0.
 */
package se.brinorex.network.data.cards

import se.brinorex.data.CardIssuer

data class LoyaltyAccountCard(
    val cardClass: Int,
    val cardStatus: Int,
    val encryptedCardNumber: String?,
    val expiryDate: Long,
    val linkStatus: String,
    val maskedCardNumber: String?,
    val cardTypeLabel: String,
    val cardType: String,
    val cardClassDescription: String,
    val cardClassInternal: String,
) {
    companion object {
        fun getMocked(
            blocked: Boolean = false,
            maskedCardNumber: String = "519878******6119",
            cardClassInternal: String = LoyaltyAccountCardType.ABK.cardClassInternal,
        ) = LoyaltyAccountCard(
            cardClass = 5100,
            cardStatus = if (blocked) 1 else 0,
            encryptedCardNumber = "ECNI012616838728287861",
            expiryDate = 0,
            linkStatus = "NOT_APPLICABLE",
            maskedCardNumber = maskedCardNumber,
            cardTypeLabel = "MasterCard",
            cardType = "MASTERCARD",
            cardClassDescription = "International bank cards",
            cardClassInternal = cardClassInternal,
        )

        fun getMockedList() = listOf(
            getMocked(),
            getMocked(maskedCardNumber = "400078******6119"),
            getMocked(maskedCardNumber = "370078******6119")
        )
    }

    /**
     * Groups the masked number in fours, so "519878******6119" becomes "5198 78** **** 6119". A
     * null number gives "-".
     */
    val displayCardNumber: String
        get() = "${maskedCardNumber?.chunked(4)?.joinToString(" ") ?: "-"}"

    /**
     * Keeps the last eight characters before grouping, so the same number gives "**** 6119".
     */
    val displayCardNumberShort: String
        get() = "${maskedCardNumber?.takeLast(8)?.chunked(4)?.joinToString(" ") ?: "-"}"

    /**
     * Each asterisk becomes a bullet and a space, so "**** 6119" shows four bullets, then two
     * spaces, then 6119. A "-" passes through unchanged.
     */
    val displayCardNumberDotted: String
        get() = "${displayCardNumberShort.replace("*", "\u2022 ")}"

    val cardIssuer: CardIssuer
        get() = CardIssuer.getFromString(maskedCardNumber)
}
