/*
 * Renders one loyalty account card as a full-width row, with the dotted card number on the left
 * and, on the right, the issuer image if there is one and a dots icon if the row is clickable. A
 * null onClick leaves the row inert and hides the icon. A non-null onClick hands the tapped card
 * back to the caller.
 */
package se.brinorex.pages.my_brinorex.card_section

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import se.brinorex.components.BasicIcon
import se.brinorex.components.TextPrimary
import se.brinorex.network.data.cards.LoyaltyAccountCard
import se.brinorex.privat.R

@Composable
private fun CardItemPreview() {
    // Uses a mocked card with a no-op click handler, so the preview also shows the dots icon.
    val card = LoyaltyAccountCard.getMocked()
    CardItem(card = card, onClick = {})
}

@Composable
fun CardItem(card: LoyaltyAccountCard, onClick: ((LoyaltyAccountCard) -> Unit)?) {
    // Clickable comes before padding, so the padded area responds to taps too. Enabling it only
    // for a non-null onClick makes the safe call inside always run the handler.
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable(
            enabled = onClick != null,
            onClick = { onClick?.invoke(card) },
        )
        .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            TextPrimary(text = card.displayCardNumberDotted)
        }

        // The weighted spacer takes all free width, pushing the image and icon to the right edge.
        Spacer(Modifier.weight(1f))

        // A null card image draws nothing and reserves no width.
        card.cardIssuer.cardImage?.let { image ->
            Image(
                painter = painterResource(id = image),
                contentDescription = card.cardType,
                modifier = Modifier
                    .semantics {
                        // Gives UI tests a fixed tag to find the issuer image.
                        testTag = "payment_card_image"
                    }
                    .width(36.dp))
        }
        // The dots icon and its 16dp gap appear only for clickable rows.
        if (onClick != null) {
            Spacer(Modifier.size(16.dp))
            BasicIcon(R.drawable.ic_vertical_dots)
        }
    }
}
