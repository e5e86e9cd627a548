/*
 * Renders one unpaid charging session as a tappable card, with a warning-coloured label, the
 * amount due, its date and its location stacked in one column. Tapping anywhere on the card calls
 * the supplied onClick, and the text shown comes from fields of chargingSummary.
 */
package se.brinorex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.brinorex.network.data.emsp.ChargingSummary
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun UnpaidTransactionItem(chargingSummary: ChargingSummary, onClick: (() -> Unit)) {
    BasicCard(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 16.dp)
            .fillMaxWidth()
            .clickable {
                onClick()
            }
    ) {
        Row(
            Modifier
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                // The warning colour marks the amount below as still owed.
                TextPrimary(
                    text = stringResource(id = R.string.to_pay),
                    font = Fonts.regularXS,
                    color = BrinorexTheme.customColorScheme.label.warning
                )

                TextPrimary(
                    text = chargingSummary.costText,
                    font = Fonts.mediumLG
                )

                // The spacer separates the amount from the date and location lines.
                Spacer(modifier = Modifier.height(16.dp))

                TextSecondary(
                    text = chargingSummary.displayTimeStampDate,
                    font = Fonts.regularSM,
                )

                // A missing brinorexLocation yields empty text rather than skipping the line.
                TextSecondary(
                    text = chargingSummary.brinorexLocation?.displayName ?: "",
                    font = Fonts.regularSM,
                )
            }
        }
    }
}
