/*
 * Describes a card type with optional labels and a thumbnail address. It is Serializable so it can
 * travel inside Card, whose safeThumbnail falls back to it. getMocked supplies the sample type
 * that Card.getMocked uses.
 */
package se.brinorex.network.data.transaction

import java.io.Serializable

data class CardType(
    val id: Long,
    val typeId: String?,
    val description: String?,
    val name: String?,
    val text: String?,
    val thumbnailUri: String?
) : Serializable {

    companion object {
        fun getMocked(): CardType {
            return CardType(
                5L, "PMC", "Example MasterCard", "Example MasterCard", null,
                "https://api.stage.example/media/cache/resolve/card_type_thumbnail/build/assets/common/img/CardType/PMC.22c8d224.png"
            )
        }
    }
}
