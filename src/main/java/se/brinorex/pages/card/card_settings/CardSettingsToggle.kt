/*
 * Renders a full-width EV charging row from an AsyncResult of CardStatus. The icon, label and row
 * click are enabled only when loaded data reports canActivate, and the trailing slot shows a
 * loading indicator, an error dialog or a switch depending on the result state. Both the row click
 * and the switch pass the card's id to onToggle instead of a new checked value.
 */
package se.brinorex.pages.card.card_settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.brinorex.components.BasicIcon
import se.brinorex.components.LoadingBalls
import se.brinorex.components.BrinorexSwitch
import se.brinorex.components.TextPrimary
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.network.data.transaction.CardStatus
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.util.AsyncResult

@Composable
fun CardSettingsToggle(
    cardStatus: AsyncResult<CardStatus>,
    onToggle: (cardId: String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(cardStatus.dataOrNull?.canActivate == true) {
                cardStatus.dataOrNull?.cardId?.let { onToggle(it) }
            }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BasicIcon(
            icon = R.drawable.ic_bolt,
            enabled = cardStatus.dataOrNull?.canActivate == true
        )
        Spacer(modifier = Modifier.width(16.dp))
        TextPrimary(
            text = stringResource(id = R.string.ev_charging),
            font = Fonts.regularSM,
            enabled = cardStatus.dataOrNull?.canActivate == true
        )

        // The weighted spacer takes all leftover width, pushing the status slot to the row's end
        // despite the centered arrangement.
        Spacer(modifier = Modifier.weight(1f))

        // Only one of these three type checks can match a given state, so at most one trailing
        // element appears.
        if (cardStatus is AsyncResult.Loading) {
            LoadingBalls(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                size = 18
            )
        }
        if (cardStatus is AsyncResult.Error) {
            BrinorexErrorDialog(
                localDismiss = true
            )
        }
        if (cardStatus is AsyncResult.Success) {
            val canActivate = cardStatus.data.canActivate
            val isActive = cardStatus.data.isActive

            BrinorexSwitch(
                checked = isActive,
                enabled = canActivate,
                onCheckedChange = {
                    onToggle(cardStatus.data.cardId)
                }
            )
        }
    }
}
