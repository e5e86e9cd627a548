/*
 * Pairs an activation success flag with the card's activation status.
 */
package se.brinorex.network.data.transaction

data class CardActivateResponse(
    val success: Boolean,
    val evCardInfo: CardStatus
)
