/*
 * Draws one offer as a rounded, clickable card, with a text block on top and the offer image
 * below. The text block shows the category name in upper case, then the title, then the summary.
 * The card fills the height it is given, and the outer column spreads its two children apart, so
 * the image sits at the bottom even when the text is short. Title and summary lines are unlimited
 * unless the caller passes limits, which cards of a fixed height need.
 */
package se.brinorex.pages.deal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.network.data.offers.Offer
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

/**
 * Leaving a max-lines argument at Int.MAX_VALUE means that text is never cut off; a smaller value
 * cuts it off with an ellipsis.
 */
@Composable
fun DealItem(
    offer: Offer,
    modifier: Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    summaryMaxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit,
) {
    // The clip comes before the background and clickable, so both the fill and the touch ripple
    // follow the 8dp rounded corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxHeight()
            .background(BrinorexTheme.customColorScheme.background.primaryElevated)
            .clickable { onClick() },
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            TextSecondary(
                text = offer.mainCategory.name.uppercase(),
                fontStyle = Fonts.medium2XS,
            )
            Spacer(modifier = Modifier.height(8.dp))
            TextPrimary(
                text = offer.title,
                fontStyle = Fonts.mediumMD,
                overflow = TextOverflow.Ellipsis,
                maxLines = titleMaxLines,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // A null summary becomes an empty string, but the spacer above it is still drawn.
            TextSecondary(
                text = offer.summary.orEmpty(),
                maxLines = summaryMaxLines,
                overflow = TextOverflow.Ellipsis,
                fontStyle = Fonts.regularSM
            )
        }
        // The image loads asynchronously and shows the tertiary colour until it arrives. It is
        // decorative, with no content description. Its width-to-height ratio is 1.25, so a
        // 200dp-wide card gives it a height of 160dp, and FillHeight may crop the sides.
        Image(
            painter = rememberAsyncImagePainter(
                model = offer.imageUri,
                placeholder = ColorPainter(
                    color = BrinorexTheme.customColorScheme.background.tertiaryElevated,
                ),
            ),
            modifier = Modifier
                .aspectRatio(1.25F)
                .fillMaxWidth(),
            contentDescription = null,
            contentScale = ContentScale.FillHeight
        )
    }
}

@Preview
@Composable
private fun DealItemPreview() {
    DealItem(offer = Offer.getMocked(), modifier = Modifier, onClick = { })
}
