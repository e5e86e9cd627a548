/*
 * Shows one card's details in a modal bottom sheet and offers a button to block that card.
 * CardDetailsBottomSheet wraps the content in BottomSheetWrapper with a close icon and passes
 * onDismiss through, while CardDetailsBottomSheetContent draws five labelled rows inside an
 * outlined card, followed by the block button. The card's blocked flag sets both the button's
 * enabled state and its label.
 */
package se.brinorex.pages.card_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.components.BottomSheetWrapper
import se.brinorex.components.OutlinedCard
import se.brinorex.components.PrimaryButton
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.network.data.transaction.Card
import se.brinorex.privat.R

@Composable
fun CardDetailsBottomSheet(card: Card, onBlockClicked: () -> Unit, onDismiss: () -> Unit) {
    // The sheet state is created with skipPartiallyExpanded = true, so the sheet opens straight to
    // full height with no half-open stop.
    BottomSheetWrapper(
        modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        showCloseIcon = true,
        title = stringResource(id = R.string.handle_card),
        onDismiss = onDismiss
    ) {
        CardDetailsBottomSheetContent(card = card, onBlockClicked = onBlockClicked)
    }
}

@Preview
@Composable
fun CardDetailsBottomSheetPreview() {
    // The preview renders only the inner content with mocked card data, so the sheet wrapper and
    // its state are left out.
    CardDetailsBottomSheetContent(card = Card.getMocked(), onBlockClicked = {})
}

@Composable
fun CardDetailsBottomSheetContent(
    card: Card,
    onBlockClicked: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        OutlinedCard(modifier = Modifier.padding(16.dp)) {
            // Nullable card fields go through orEmpty, so a missing value shows as a blank row
            // rather than the text "null".
            CardDetailsInfoColumn(
                title = stringResource(R.string.card_type),
                body = card.cardType.name.orEmpty()
            )
            SeparatorNonOpaque()
            CardDetailsInfoColumn(
                title = stringResource(R.string.card_number),
                body = card.displayCardNumber
            )
            SeparatorNonOpaque()
            CardDetailsInfoColumn(
                title = stringResource(R.string.card_owner),
                body = card.cardHolder.orEmpty()
            )
            SeparatorNonOpaque()
            CardDetailsInfoColumn(
                title = stringResource(R.string.card_text),
                body = card.reference.orEmpty()
            )
            SeparatorNonOpaque()
            // Only expiryMonth is shown under the valid-through label, with no year added to it.
            CardDetailsInfoColumn(
                title = stringResource(R.string.valid_through),
                body = card.expiryMonth
            )
        }
        // For a blocked card the button is disabled and its text changes from the block label to
        // the blocked label.
        PrimaryButton(
            icon = R.drawable.block,
            modifier = Modifier.padding(16.dp),
            enabled = !card.blocked,
            text = if (card.blocked) stringResource(id = R.string.card_blocked)
            else stringResource(id = R.string.block_card)
        ) {
            // A blocked card cannot be blocked again
            if (!card.blocked) {
                onBlockClicked()
            }
        }
        Spacer(modifier = Modifier.height(46.dp))
    }
}
