/*
 * Renders the confirmation screen shown after a payment succeeds: a centred check icon, a title, a
 * card of label/value rows taken from a ChargingSummary, a thank-you info card and an OK button.
 * The summary may be null, and every field read from it falls back to an empty string, so the
 * screen still lays out fully without data. The only interaction is the OK button, which hands
 * control back through onBack.
 */
package se.brinorex.pages.transactions.unpaid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.components.CardColumn
import se.brinorex.components.PrimaryButton
import se.brinorex.components.TextPrimary
import se.brinorex.network.data.emsp.ChargingSummary
import se.brinorex.pages.charging.summary.SummaryChargeInfoCard
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

/**
 * Feeds the mocked summary and a no-op callback so the layout can be checked in the IDE preview.
 */
@Preview(showBackground = true)
@Composable
private fun PaymentSuccessPreview() = PaymentSuccessView(ChargingSummary.getMocked()) {}

@Composable
fun PaymentSuccessView(chargingSummary: ChargingSummary?, onBack: () -> Unit) {
    // The outer Box exists so the button can be pinned to the bottom with align while the Column
    // stacks from the top; the inset paddings keep both clear of the status and navigation bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BrinorexTheme.customColorScheme.background.primaryBase)
            .navigationBarsPadding()
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier = Modifier.height(40.dp))


            // Wrapping the icon and the title in full-width Rows with Arrangement.Center centres
            // them, although the Column itself aligns children to Start.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.check_circle),
                    contentDescription = null,
                    modifier = Modifier.size(120.dp),
                    tint = BrinorexTheme.customColorScheme.icon.accentGreen
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                TextPrimary(
                    text = stringResource(R.string.confirmation),
                    modifier = Modifier
                        .padding(vertical = 16.dp),
                    font = Fonts.mediumLG
                )
            }

            // Each pair maps a label resource to its value; a null summary, payment info or card
            // yields an empty value, so the row still appears with a blank value. The payment
            // method row always shows the card payment text whatever the summary holds.
            CardColumn(
                items = listOf(
                    R.string.amount to (chargingSummary?.costText ?: ""),
                    R.string.payment_date to (chargingSummary?.getPaymentDate() ?: ""),
                    R.string.payment_method to stringResource(R.string.card_payment),
                    R.string.card_number to (chargingSummary?.paymentInfo?.card?.displayCardNumber ?: "")
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            SummaryChargeInfoCard(
                icon = R.drawable.info,
                text = stringResource(R.string.thanks_for_payment),
                null,
            )
        }

        // Being a child of the Box rather than the Column, this button stays at the bottom edge of
        // the screen however short the content above is.
        PrimaryButton(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            text = stringResource(R.string.ok),
            onClick = onBack,
        )
    }
}
