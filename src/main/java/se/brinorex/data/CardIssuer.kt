/*
 * Maps a card number's leading digits to an issuer, and each issuer to its logo drawable.
 */
package se.brinorex.data

import androidx.annotation.DrawableRes
import se.brinorex.privat.R

enum class CardIssuer {
    VISA, MASTER, AMEX, UNKNOWN;

    /**
     * Null for UNKNOWN, so callers must cope with having no logo.
     */
    val cardImage: Int?
        @DrawableRes get() {
            return when (this) {
                VISA -> R.drawable.ic_card_visa
                MASTER -> R.drawable.ic_card_mastercard
                AMEX -> R.drawable.ic_card_amex
                UNKNOWN -> null
            }
        }

    companion object {
        // Detects the issuer from the first four digits of the card number
        fun getFromString(input: String?): CardIssuer {
            // Null or non-numeric input gives UNKNOWN; shorter input parses whole, so "51" becomes
            // 51, which matches no range.
            val bin = input?.take(4)?.toIntOrNull() ?: return UNKNOWN
            // Ranges are checked in order, so "5412..." gives 5412, inside 5100..5599, which is
            // MASTER.
            return if (bin in 5100..5599 || bin in 2221..2720) {
                MASTER
            } else if (bin in 4000..4999) {
                VISA
            } else if (bin in 3400..3499 || bin in 3700..3799) {
                AMEX
            } else {
                UNKNOWN
            }
        }
    }
}
