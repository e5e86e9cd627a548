/*
 * Holds a card record as a serializable data class and derives display strings from its raw
 * fields: the number grouped in fours, a short form, the 30-day amount, and the issuer looked up
 * from the number. getMocked builds a fixed sample card, optionally blocked.
 */
package se.brinorex.network.data.transaction

import java.io.Serializable
import java.time.LocalDateTime
import se.brinorex.data.CardIssuer
import se.brinorex.util.toAmountKrString

/**
 * Thumbnail for the mocked card; CardType.getMocked repeats the same address inline.
 */
private const val MOCKED_THUMBNAIL_URI =
        "https://api.stage.example/media/cache/resolve/card_type_thumbnail/" +
                "build/assets/common/img/CardType/PMC.22c8d224.png"

data class Card(
        val id: Long,
        val cardNumber: String?,
        val description: String?,
        val cardType: CardType,
        val imageUri: String?,
        val thumbnailUri: String?,
        val reference: String?,
        val createdAt: LocalDateTime?,
        val updatedAt: LocalDateTime?,
        val amountLast30Days: Double?,
        val displayAmountLast30Days: String?,
        val blocked: Boolean = false,
        val expiryMonth: String,
        val cardHolder: String?,
        val hasPin: Boolean?
) : Serializable {

    companion object {
        fun getMocked(blocked: Boolean = false): Card {
            return Card(
                    5L, "516020******1234",
                    "Example MasterCard", CardType.getMocked(),
                    "https://admin.stage.example/entity/image/Card/default.png?v=0",
                    MOCKED_THUMBNAIL_URI, "08318 ASH 147",
                    LocalDateTime.now(), LocalDateTime.now(), 163.50, "163.50 SEK",
                    blocked, "2021-12", "90212152", true
            )
        }
    }

    val displayAmount: String
    get() {
        // A null amount shows as "-" rather than a formatted zero.
        return this.amountLast30Days?.toAmountKrString() ?: "-"
    }

    val displayCardNumber: String
        get() {
            // A null number yields an empty string; "516020******1234" becomes "5160 20** ****
            // 1234".
            return this.cardNumber
                    ?.chunked(4)
                    ?.joinToString(" ")
                    .orEmpty()
        }

    // Last eight digits, grouped in fours
    val displayCardNumberShort: String
    get() {
        // For "516020******1234", takeLast gives "****1234", shown as "**** 1234".
        return this.cardNumber
                ?.takeLast(8)
                ?.chunked(4)
                ?.joinToString(" ")
                .orEmpty()
    }

    val cardIssuer: CardIssuer
        get() {
            return CardIssuer.getFromString(this.cardNumber)
        }

    fun safeThumbnail(): String? {
        // Falls back to the card type's thumbnail when the card has none; both may be null, so the
        // result can still be null.
        return this.thumbnailUri ?: cardType.thumbnailUri
    }
}
