/*
 * Holds a stored payment card, deriving its issuer from the alias and a display string of its
 * masked card number.
 */
package se.brinorex.network.data.emsp

import se.brinorex.data.CardIssuer

data class PaymentCard(
    val id: String,
    val alias: String?,
    val cardType: String,
    val expirationDate: String,
    val created: String,
    val updated: String,
    val expired: Boolean
) {

    val cardIssuer get() = CardIssuer.getFromString(alias)

    /**
     * A null alias yields an empty string; otherwise the alias is split into groups of four with
     * spaces between, and each * becomes a spaced bullet.
     */
    val displayCardNumber get() = alias?.chunked(4)?.joinToString(separator = " ")?.replace("*", " •") ?: ""

    companion object {
        fun empty() = PaymentCard("mocked", "411111********11111", "Visa_card", "24/12", "today", "tomorrow", false)
    }
}
