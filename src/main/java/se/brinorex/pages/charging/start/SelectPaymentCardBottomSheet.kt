/*
 * Shows a modal bottom sheet where the user picks a payment card for charging, or is sent off to
 * add one. The public composable wraps the private sheet in BottomSheetWrapper, turns the
 * AsyncResult into a nullable list through dataOrNull, and passes down only the selected card's
 * id. The private composable then shows one of three states: a loading indicator while the list is
 * null, a prompt with an add-card button when the list is empty, or a scrollable list of cards.
 * Taps on a card, on close and on add-card go straight to the caller's callbacks, and the only
 * state the sheet holds is its scroll position.
 */
package se.brinorex.pages.charging.start

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import se.brinorex.components.BasicCard
import se.brinorex.components.BasicIcon
import se.brinorex.components.BottomSheetWrapper
import se.brinorex.components.CloseImage
import se.brinorex.components.HorizontalRowRich
import se.brinorex.components.Loading
import se.brinorex.components.PrimaryButton
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.components.VerticalRowRich
import se.brinorex.data.ButtonSize
import se.brinorex.network.data.emsp.PaymentCard
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult

import timber.log.Timber

/**
 * Tapping a card only calls onSelect and does not call onDismiss, so the caller decides whether
 * the sheet closes after a pick.
 */
@Composable
fun SelectPaymentCardBottomSheet(
    selectedCard: PaymentCard?,
    cards: AsyncResult<List<PaymentCard>>,
    anyCardsAvailable: Boolean,
    onDismiss: () -> Unit,
    onSelect: (PaymentCard) -> Unit,
    onAddNewCard: () -> Unit
) {
    // The sheet opens fully expanded, skipping the partial state.
    BottomSheetWrapper(
        sheetState = rememberModalBottomSheetState(true),
        onDismissRequest = onDismiss,
        containerColor = BrinorexTheme.customColorScheme.background.primaryBase
    ) {
        // Only the id is passed down, so a row counts as selected when its id matches, even if the
        // card object is a different instance. A null selectedCard highlights no row.
        SelectPaymentCardSheet(
            selectedCardId = selectedCard?.id,
            cards = cards.dataOrNull,
            onPaymentInformation = onSelect,
            onClose = onDismiss,
            onAddNewCard = onAddNewCard
        )
    }
}

@Composable
private fun SelectPaymentCardSheet(
    selectedCardId: String?,
    cards: List<PaymentCard>?,
    onPaymentInformation: (PaymentCard) -> Unit,
    onClose: (() -> Unit)? = null,
    onAddNewCard: () -> Unit
) {
    // A null list means the cards are still being loaded
    if (cards == null) {
        // Returning early keeps the rest of the layout from running while the list is null. The
        // debug log below fires again on each recomposition of this branch.
        Loading()
        Timber.d("ChargingChooseCardSheet LOADING")
        return
    }

    // An empty list gets a call to add a card instead of an empty list card.
    if (cards.isEmpty()) {
        Timber.d("ChargingChooseCardSheet EMPTY")
        Column(
            modifier = Modifier
                .padding(16.dp)
                .systemBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This empty 24dp box on the left sits opposite the close button on the right. The
                // two equal-weight spacers then split the leftover width evenly, which keeps the
                // add-card icon near the middle.
                Box(
                    modifier = Modifier.width(24.dp)
                )
                Spacer(modifier = Modifier.weight(1f))
                BasicIcon(
                    drawable = R.drawable.add_card,
                    modifier = Modifier.padding(top = 8.dp),
                    iconSize = 32.dp
                )
                Spacer(modifier = Modifier.weight(1f))
                // onClose is optional here. When it is null the tap does nothing, but the public
                // entry always supplies onDismiss.
                CloseImage(
                    onClick = { onClose?.invoke() }
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            TextPrimary(
                text = stringResource(R.string.payment_method),
                typography = Fonts.mediumLG
            )
            Spacer(modifier = Modifier.height(16.dp))
            TextSecondary(
                text = stringResource(R.string.add_card_to_charge),
                modifier = Modifier.padding(horizontal = 8.dp),
                style = Fonts.regularSM,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(24.dp))
            PrimaryButton(
                text = stringResource(R.string.add_payment_card),
                size = ButtonSize.M,
                onClick = onAddNewCard
            )
        }
        return
    }

    Timber.d("ChargingChooseCardSheet LIST")
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BasicCard {
            cards.forEachIndexed { i, card ->
                VerticalRowRich(
                    title = card.cardType,
                    subtitle = card.displayCardNumber,
                    isSelected = card.id == selectedCardId,
                    onClick = { onPaymentInformation(card) }
                )
                // Separators go only between rows. For three cards lastIndex is 2, so separators
                // follow indices 0 and 1, giving two separators and none after the last card.
                if (i < cards.lastIndex) {
                    SeparatorNonOpaque()
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        BasicCard(
            modifier = Modifier.fillMaxWidth()
        ) {
            // This add-card row stays at the end of the list, so adding a card is still offered
            // when cards already exist.
            HorizontalRowRich(
                icon = R.drawable.add_card,
                actionIcon = R.drawable.arrow_outward,
                text = stringResource(R.string.add_payment_card),
                onClick = onAddNewCard,
            )
        }
        // A fixed 86dp of trailing space lengthens the scrollable content past the add-card row.
        Spacer(modifier = Modifier.height(86.dp))
    }
}
