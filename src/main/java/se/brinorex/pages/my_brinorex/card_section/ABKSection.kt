/*
 * Renders a loyalty card section: a header image above a card whose body shows a loader, a prompt
 * to connect a first card, or the list of connected cards. Two remembered state values drive the
 * overlays. Tapping a card row opens an info bottom sheet, and that sheet's remove action opens a
 * confirmation dialog. Only confirming the dialog reports the card to the caller through
 * onRemoveCard. The previews feed it mocked cards in the dark theme.
 */
package se.brinorex.pages.my_brinorex.card_section

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.components.BasicCard
import se.brinorex.components.LoadingBalls
import se.brinorex.components.SecondaryButton
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.data.ButtonSize
import se.brinorex.data.ThemeState
import se.brinorex.dialog.RemoveLoyaltyCardDialog
import se.brinorex.network.data.cards.LoyaltyAccountCard
import se.brinorex.pages.my_brinorex.CardInfoBottomSheet
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult

/**
 * Has no preview annotation of its own and is shown only through ABKPreviewDM, always in the
 * success state.
 */
@Composable
private fun ABKPreview() {
    ABKSection(
        AsyncResult.Success(LoyaltyAccountCard.getMockedList()),
    )
}

@Composable
@Preview("ABK (dm)")
private fun ABKPreviewDM() {
    BrinorexTheme(ThemeState.Dark) {
        ABKPreview()
    }
}

/**
 * The default callbacks do nothing, so a caller that passes neither gets a section whose remove
 * and connect actions have no effect.
 */
@Composable
internal fun ABKSection(
    abkCards: AsyncResult<List<LoyaltyAccountCard>>,
    onRemoveCard: (LoyaltyAccountCard) -> Unit = {},
    onConnectCard: () -> Unit = {},
) {
    // A non-null infoCard shows the bottom sheet and a non-null removeCard shows the dialog. Both
    // can be set at the same time.
    var infoCard: LoyaltyAccountCard? by remember { mutableStateOf(null) }
    var removeCard: LoyaltyAccountCard? by remember { mutableStateOf(null) }

    // Run makes the card the receiver, so onRemoveCard(this) passes the card that opened the
    // dialog. Both states are cleared before the callback, so neither overlay stays open for a
    // card the caller is removing.
    removeCard?.run {
        RemoveLoyaltyCardDialog(
            onDismiss = { removeCard = null },
            onConfirm = {
                removeCard = null
                infoCard = null
                onRemoveCard(this)
            },
        )
    }

    // onRemove sets only removeCard and leaves infoCard as it is. Dismissing the dialog therefore
    // returns the user to the same card's sheet.
    infoCard?.run {
        CardInfoBottomSheet(
            card = this,
            onBack = { infoCard = null },
            onRemove = { removeCard = it },
        )
    }

    Column {
        Image(
            painter = painterResource(R.drawable.abk_laying),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp),
        )

        BasicCard(Modifier.fillMaxWidth()) {
            // The loader appears only for Loading. Any data the result carries is still rendered
            // by the block below.
            if (abkCards is AsyncResult.Loading) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    LoadingBalls(Modifier.align(Alignment.Center), 18)
                }
            }

            // When dataOrNull is null, for example while loading, the card body shows nothing more
            // than what is drawn above.
            abkCards.dataOrNull?.let { cards ->
                if (cards.isEmpty()) {
                    TextPrimary(
                        text = stringResource(R.string.connect_card_title),
                        style = Fonts.mediumBase,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp)
                    )
                    TextSecondary(
                        text = stringResource(R.string.connect_card_body),
                        style = Fonts.regularSM,
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )
                    Spacer(Modifier.height(8.dp))
                    SecondaryButton(
                        label = stringResource(R.string.connect_card),
                        modifier = Modifier.padding(16.dp),
                        size = ButtonSize.M,
                        onClick = onConnectCard,
                    )
                }

                // This branch and the empty branch above test opposite conditions, so exactly one
                // of them renders whenever data is present.
                if (cards.isNotEmpty()) {
                    TextPrimary(
                        text = stringResource(R.string.connected_cards),
                        style = Fonts.mediumBase,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                    )
                    BasicCard(
                        modifier = Modifier.padding(16.dp),
                        backgroundColor = BrinorexTheme.customColorScheme.background.tertiaryElevated,
                    ) {
                        cards.forEachIndexed { index, card ->
                            CardItem(
                                card = card,
                                onClick = { infoCard = it },
                            )
                            // Separators go only between rows. With three cards, indices 0 and 1
                            // get one and index 2, the lastIndex, does not.
                            if (cards.lastIndex != index) {
                                SeparatorNonOpaque()
                            }
                        }
                    }
                    TextPrimary(
                        text = stringResource(R.string.another_card),
                        style = Fonts.mediumBase,
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )
                    // Uses the same label and callback as the empty-state button, so a card can be
                    // connected from either state.
                    SecondaryButton(
                        label = stringResource(R.string.connect_card),
                        modifier = Modifier.padding(16.dp),
                        size = ButtonSize.M,
                        onClick = onConnectCard,
                    )
                }
            }
        }
    }
}
