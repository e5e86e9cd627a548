/*
 * Shows a stamp-card prompt made of a full-width image above a card that holds a title, body text
 * and a connect button. It keeps no state, and the button hands clicks straight to the caller's
 * onConnectCard. A private preview renders it with a no-op callback.
 */
package se.brinorex.pages.stamps

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import se.brinorex.components.BasicCard
import se.brinorex.components.SecondaryButton
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.data.ButtonSize
import se.brinorex.privat.R
import se.brinorex.theme.Fonts

@Composable
private fun AddCardForStampPreview() {
    AddCardForStamp(onConnectCard = {})
}

@Composable
fun AddCardForStamp(
    onConnectCard: () -> Unit,
) {
    Column {
        // contentDescription is null, so accessibility services treat the image as decorative; it
        // fills the width at a fixed 72dp height.
        Image(
            painter = painterResource(R.drawable.abk_laying),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
        )
        BasicCard {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                TextPrimary(
                    text = stringResource(R.string.stamp_card_title),
                    font = Fonts.mediumBase
                )

                // Spacers set the gaps: 8dp between title and body, 16dp before the button.
                Spacer(modifier = Modifier.height(8.dp))

                TextSecondary(
                    text = stringResource(R.string.stamp_card_body),
                    font = Fonts.regularSM
                )

                Spacer(modifier = Modifier.height(16.dp))

                // onClick is the caller's lambda passed unchanged, so the button adds no handling
                // of its own.
                SecondaryButton(
                    text = stringResource(R.string.connect_card),
                    onClick = onConnectCard,
                    size = ButtonSize.M
                )
            }
        }
    }
}
