/*
 * Activation state of a card keyed by a string id.
 */
package se.brinorex.network.data.transaction

data class CardStatus(
    val cardId: String,
    val canActivate: Boolean,
    val isActive: Boolean
)
