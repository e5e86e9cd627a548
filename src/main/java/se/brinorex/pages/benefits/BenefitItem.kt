/*
 * Renders one offer as a tappable card: a text column with the uppercase category, the title and a
 * one-line summary, beside a square image loaded asynchronously. The card's colours come from
 * BrinorexTheme.customColorScheme, and the tap is passed to the caller through onClick.
 */
package se.brinorex.pages.benefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.network.data.offers.Offer
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

/**
 * Shows the card with Offer.getMocked() and a click handler that does nothing.
 */
@Composable
private fun PreviewBenefitItem() {
    val offer = Offer.getMocked()
    BenefitItem(
        offer = offer,
        modifier = Modifier
    ) {

    }
}

@Composable
fun BenefitItem(
    offer: Offer,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so its size and padding sit outside the card. The clip
    // comes before background and clickable, so both the fill and the touch area stay inside the
    // 4dp rounded corners.
    Row(
        modifier
            .clip(RoundedCornerShape(4.dp))
            .background(BrinorexTheme.customColorScheme.background.primaryElevated)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column whatever width the Row has left after the image's fixed
        // 120dp. Long text then shrinks the column, not the image.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextSecondary(
                offer.mainCategory.name.uppercase(),
                font = Fonts.medium2XS
            )
            Spacer(Modifier.height(8.dp))
            TextPrimary(
                offer.title,
                font = Fonts.mediumMD
            )
            Spacer(Modifier.height(8.dp))
            // A null summary becomes empty text, so the 8dp spacer above still takes space. Long
            // summaries are cut to one line with an ellipsis.
            TextSecondary(
                offer.summary ?: "",
                maxLines = 1,
                overFlow = TextOverflow.Ellipsis,
            )
        }
        // The tertiary colour shows until the image loads. Padding inside the 120dp size leaves an
        // 88dp image (120 − 2×16), and the 8dp clip after the padding rounds the drawn image. A
        // null contentDescription makes the image decorative for accessibility.
        Image(
            painter = rememberAsyncImagePainter(
                offer.imageUri,
                placeholder = ColorPainter(color = BrinorexTheme.customColorScheme.background.tertiaryElevated)
            ),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(120.dp)
                .aspectRatio(1f)
                .padding(16.dp)
                .clip(RoundedCornerShape(8.dp))
        )
    }
}
