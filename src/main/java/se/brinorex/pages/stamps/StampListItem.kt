/*
 * Renders one stamp card as a clickable row inside a BasicCard, with text on the left and a grid
 * of numbered stamps on the right. The left column shows the title, then either a reward-status
 * label or the card's summary. The right column draws stamps two per row and fills in those
 * numbered up to the current stamp count. A tap reports the card id and type to the caller. A
 * preview shows a dark-themed and a light-themed card side by side.
 */
package se.brinorex.pages.stamps

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.components.BasicCard
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.data.ThemeState
import se.brinorex.network.data.stamps.StampCard
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun StampListItem(stampCard: StampCard, onClick: (cardId: Long, type: String) -> Unit) {
    BasicCard {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // A card whose type is null ignores taps, so onClick never receives a null
                    // type.
                    stampCard.type?.let { onClick(stampCard.id, it) }
                }
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {

            // The 120dp minimum height matches the stamp column's minimum, so short text still
            // gets a card of the same height.
            Column(
                modifier = Modifier
                    .defaultMinSize(minHeight = 120.dp)
                    .height(IntrinsicSize.Min),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title renders as an empty string rather than being omitted.
                TextPrimary(
                    stampCard.title ?: "",
                    style = Fonts.mediumMD,
                )

                Spacer(modifier = Modifier.height(8.dp))
                // Once a reward is earned, the accent-coloured voucher label replaces the summary;
                // isActive chooses between the active and to-redeem strings.
                if (stampCard.gotReward) {
                    TextSecondary(
                        text = stringResource(
                            if (stampCard.isActive) {
                                R.string.voucher_active
                            } else {
                                R.string.voucher_to_redeem
                            }
                        ),
                        style = Fonts.regularXS,
                        color = BrinorexTheme.customColorScheme.label.accent,
                    )
                } else {
                    TextSecondary(
                        text = stampCard.summary ?: "",
                        style = Fonts.regularXS
                    )
                }
            }

            // A null current count counts as zero, so every stamp renders inactive.
            val currentStamps = stampCard.currentStamps ?: 0
            Column(
                modifier = Modifier
                    .defaultMinSize(minHeight = 120.dp)
                    .height(IntrinsicSize.Min),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Stamps are laid out two per row
                for (i in 1..(stampCard.totalStamps ?: 0) step 2) {
                    // The loop variable i takes odd values only; with totalStamps 5 the rows are
                    // (1,2), (3,4) and (5). A null or zero total gives an empty range and no rows.
                    Row(
                        modifier = Modifier.padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A stamp is active when its number is at or below the current count; with
                        // currentStamps 3, stamps 1 to 3 are filled.
                        StampComponent(number = i, active = currentStamps >= i)

                        // This check handles an odd total, where the last row gets a single stamp
                        // and no spacer.
                        if (i + 1 <= (stampCard.totalStamps ?: 0)) {
                            Spacer(Modifier.width(width = 8.dp))
                            StampComponent(number = i + 1, active = currentStamps >= i + 1)
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun StampListItemPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Each card gets its own theme wrapper, so both colour schemes can be compared in one
        // preview.
        BrinorexTheme(ThemeState.Dark) {
            StampListItem(StampCard.mocked) { _, _ -> }
        }
        Spacer(Modifier.height(16.dp))
        // The second preview differs from the first in theme and in a redeemed reward, which makes it
        // active.
        BrinorexTheme(ThemeState.Light) {
            StampListItem(
                StampCard.mockedWithReward
            ) { _, _ -> }
        }
    }
}
