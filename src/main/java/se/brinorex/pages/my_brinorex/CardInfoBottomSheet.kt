/*
 * Builds the modal bottom sheet that shows details for one loyalty account card: its issuer image,
 * type label and dotted card number, an optional disconnect action, and a customer service block
 * with a call button. CardInfoBottomSheet wraps CardInfoBottomSheetContent in BottomSheetWrapper,
 * and both take the same two callbacks. onBack is used both for dismissing the sheet and for the
 * close icon. onRemove receives the card when the disconnect row is tapped.
 */
package se.brinorex.pages.my_brinorex

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.components.BasicCard
import se.brinorex.components.BasicIcon
import se.brinorex.components.BottomSheetWrapper
import se.brinorex.components.CloseImage
import se.brinorex.components.BrinorexDragHandle
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.network.data.cards.LoyaltyAccountCard
import se.brinorex.pages.customer_service.CustomerServiceListItem
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.tryCall

@Composable
fun CardInfoBottomSheet(card: LoyaltyAccountCard, onBack: () -> Unit, onRemove: (LoyaltyAccountCard) -> Unit) {
    // skipPartiallyExpanded = true makes the sheet open straight to its full height, with no
    // half-expanded stop. Dismissing it reports through onBack, the same callback the close icon
    // uses.
    BottomSheetWrapper(
        rememberModalBottomSheetState(skipPartiallyExpanded = true),
        false,
        onDismiss = onBack,
    ) {
        // The content function takes onRemove before onBack, the reverse of this function's
        // parameter order, so a reordered call would still compile but swap the behaviour.
        CardInfoBottomSheetContent(card, onRemove, onBack)
    }
}

/**
 * Renders the sheet in the IDE preview with a mocked card and no-op callbacks.
 */
@Composable
@Preview
private fun CardInfoBottomSheetPreview() = Surface {
    CardInfoBottomSheet(
        LoyaltyAccountCard.getMocked(),
        onBack = {},
        onRemove = {},
    )
}

@Composable
fun CardInfoBottomSheetContent(card: LoyaltyAccountCard, onRemove: (LoyaltyAccountCard) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    // A Box is used so the drag handle and close icon can overlay the scrolling column. The 80dp
    // bottom padding leaves empty space after the last item when scrolled to the end.
    Box(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 80.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding is applied twice, giving 24dp at the top (8 + 16) and 16dp on the other
        // sides.
        Column(Modifier.padding(top = 8.dp).padding(16.dp)) {
            Image(
                painter = painterResource(id = card.cardIssuer.cardImage ?: R.drawable.ic_card),
                contentDescription = null, modifier = Modifier.size(40.dp)
            )
            Spacer(Modifier.height(16.dp))
            TextPrimary(text = card.cardTypeLabel, font = Fonts.mediumLG)
            Spacer(Modifier.height(2.dp))
            TextSecondary(text = card.displayCardNumberDotted, font = Fonts.regularSM)

            Spacer(Modifier.height(16.dp))

            // The disconnect row appears only when the card has an encryptedCardNumber. Tapping it
            // hands the whole card to onRemove and does not close the sheet here.
            if (card.encryptedCardNumber != null) {
                BasicCard {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable { onRemove(card) }
                            .padding(vertical = 16.dp),
                        Arrangement.SpaceBetween,
                        Alignment.CenterVertically
                    ) {
                        BasicIcon(R.drawable.ic_remove_card, Modifier.padding(start = 16.dp), BrinorexTheme.customColorScheme.icon.accentGreen)
                        TextPrimary(
                            stringResource(R.string.disconnect_card),
                            Modifier
                                .padding(start = 16.dp, top = 6.dp, bottom = 6.dp)
                                .weight(1f)
                        )
                    }
                }
            }

            Spacer(Modifier.height(16.dp))

            SeparatorNonOpaque()

            Spacer(Modifier.height(16.dp))

            TextSecondary(text = stringResource(id = R.string.questions_about_cards))

            Spacer(Modifier.height(8.dp))

            TextPrimary(text = stringResource(id = R.string.brinorex_customer_service), font = Fonts.mediumBase)

            Spacer(Modifier.height(4.dp))

            TextSecondary(text = stringResource(id = R.string.customer_service_opening_hours))

            Spacer(Modifier.height(4.dp))

            BasicCard {
                // The tap uses the context read from LocalContext at the top of this composable to
                // start the call via tryCall.
                CustomerServiceListItem(R.drawable.ic_call, "000-000 000") {
                    tryCall(context, "000-000000")
                }
            }
        }

        // The handle and close icon are declared after the column, so they draw on top of it.
        BrinorexDragHandle(Modifier.align(Alignment.TopCenter))
        CloseImage(Modifier
            .align(Alignment.TopEnd)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp), onBack)
    }
}
