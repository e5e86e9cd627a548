/*
 * Renders one card as a tappable row for stacked card lists, plus a preview that shows the item in
 * each list position. The caller passes isFirst and isLast so that a run of items reads as one
 * rounded group. Only the group's outer corners are rounded, and a separator follows every item
 * except the last. Each row shows the card thumbnail, with a dark overlay and icon when the card
 * is blocked, followed by up to four text lines.
 */
package se.brinorex.pages.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.network.data.transaction.Card
import se.brinorex.privat.R
import se.brinorex.theme.ColorPalette
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

/**
 * The four items cover the top, middle (blocked), bottom and single-item cases of the corner and
 * separator logic.
 */
@Composable
private fun CardListItemPreview() {
    Column {
        CardListItem(card = Card.getMocked(), onClick = {}, isFirst = true, isLast = false)

        CardListItem(card = Card.getMocked(blocked = true), onClick = {}, isFirst = false, isLast = false)

        CardListItem(card = Card.getMocked(), onClick = {}, isFirst = false, isLast = true)

        Spacer(modifier = Modifier.height(16.dp))
        CardListItem(card = Card.getMocked(), onClick = {}, isFirst = true, isLast = true)
    }
}

/**
 * Tapping anywhere in the row calls onClick with this same card. The function emits the row and,
 * unless it is last, a separator after it, so the caller should stack items inside a Column.
 */
@Composable
fun CardListItem(
    card: Card,
    onClick: (card: Card) -> Unit,
    isFirst: Boolean,
    isLast: Boolean
) {
    // Round only the outer corners of a group of stacked items
    val shape = when {
        // Example: in a three-item list, item one gets top corners, item two square corners and
        // item three bottom corners, while a one-item list gets all four.
        isFirst && isLast -> RoundedCornerShape(8.dp)
        isFirst -> RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
        isLast -> RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
        else -> RoundedCornerShape(0.dp)
    }

    // Clip comes before clickable and background so that both the press ripple and the fill follow
    // the rounded shape. There is no start padding because the thumbnail's own 8dp padding
    // supplies the left gap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .clickable { onClick(card) }
            .background(BrinorexTheme.customColorScheme.background.primaryElevated)
            .padding(top = 16.dp, bottom = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Rotation affects drawing only: the box still takes 64 by 46 dp of layout space (48x30
        // plus 8dp padding on each side) while it appears as a portrait card.
        Box(
            modifier = Modifier
                .rotate(-90f)
                .padding(8.dp)
                .width(48.dp)
                .height(30.dp)
                .clip(RoundedCornerShape(2.dp))
        ) {

            val imageUrl = card.safeThumbnail()

            // The local card_thumb drawable is shown while loading and also when the load fails,
            // so the slot is never blank.
            Image(
                painter = rememberAsyncImagePainter(
                    imageUrl,
                    placeholder = painterResource(id = R.drawable.card_thumb),
                    error = painterResource(id = R.drawable.card_thumb)
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit
            )

            // A blocked card keeps its thumbnail but gets a same-sized thick overlay with a
            // centred block icon.
            if (card.blocked) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(BrinorexTheme.customColorScheme.backdrop.overlayThick)
                        .align(Alignment.Center)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.block),
                        contentDescription = stringResource(id = R.string.filter),
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.Center),
                        tint = ColorPalette.neutral200,
                    )
                }
            }
        }

        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The title falls back from the description to the card type's name, then to empty
            // text.
            TextPrimary(
                text = card.description ?: card.cardType.name ?: "",
                fontStyle = Fonts.regularBase
            )
            Spacer(modifier = Modifier.height(2.dp))
            TextSecondary(
                text = card.displayCardNumber,
                fontStyle = Fonts.regularSM
            )
            Spacer(modifier = Modifier.height(2.dp))
            // A missing holder or reference is passed as an empty string rather than skipping the
            // line.
            TextSecondary(text = card.cardHolder ?: "", fontStyle = Fonts.regularSM)
            Spacer(modifier = Modifier.height(2.dp))
            TextSecondary(text = card.reference ?: "", fontStyle = Fonts.regularSM)
        }
    }

    // The last item of a group draws no separator, so nothing trails below its rounded bottom
    // corners.
    if (!isLast) {
        SeparatorNonOpaque()
    }
}
