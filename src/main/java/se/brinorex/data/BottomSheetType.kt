/*
 * A closed set of bottom sheet kinds: three stateless singletons and one variant that carries
 * data.
 */
package se.brinorex.data

import se.brinorex.network.data.emsp.PaymentCard
import se.brinorex.util.AsyncResult

sealed class BottomSheetType {
    object MEMBER_QR : BottomSheetType()
    object BECOME_MEMBER : BottomSheetType()
    object CARD_PUSH : BottomSheetType()

    /**
     * Holds the cards as an AsyncResult plus callbacks, so the sheet can show loading or errors
     * and report dismiss, select or add-card actions.
     */
    data class ChangePaymentCardCharging(
        val selectedCard: PaymentCard?,
        val anyCardsAvailable: Boolean,
        val cards: AsyncResult<List<PaymentCard>>,
        val onDismiss: () -> Unit,
        val onSelect: (PaymentCard) -> Unit,
        val onAddNewCard: () -> Unit
    ) : BottomSheetType()
}
