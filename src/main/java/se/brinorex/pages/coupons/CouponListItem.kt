/*
 * Draws one reward as a full-width, ticket-shaped card: title and activation text stacked on the
 * left and an 80dp image on the right. Two circles in the theme's background colour are painted
 * over the finished card, centred on its left and right edges at mid-height, so the card looks
 * notched. Tapping the row passes the reward id, as a string, to onClick. The image comes from the
 * coupon template, then the coupon, then the reward itself. The preview applies only the theme,
 * with no content.
 */
package se.brinorex.pages.coupons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import se.brinorex.components.BasicCard
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.network.data.offers.Reward
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun CouponListItem(
    reward: Reward,
    onClick: (String) -> Unit,
) {
    val issueColour = BrinorexTheme.customColorScheme.background.primaryBase
    // Remembered with the colour as key, so the draw lambda is rebuilt only when the theme colour
    // changes.
    val drawSource =
        remember<ContentDrawScope.() -> Unit>(issueColour) {
            {
                // Card content is drawn first, so the circles land on top of it.
                drawContent()
                // A twelfth of the shorter side. For example, a 360 by 96 px card gives circles of
                // radius 8 px.
                val radius = (size.minDimension) / 12f
                drawCircle(
                    color = issueColour,
                    radius = radius,
                    center = center.copy(x = 0f),
                )
                drawCircle(
                    color = issueColour,
                    radius = radius,
                    center = center.copy(x = center.x * 2),
                )
            }
        }
    // The same modifier is reused for both the card and the row, so both fill the width.
    val modifier =
        Modifier
            .fillMaxWidth()
    BasicCard(
        modifier = modifier.drawWithContent(drawSource),
        content = {
            val click = remember(onClick, reward) { { onClick(reward.id.toString()) } }
            Row(
                modifier =
                    modifier
                        .clickable(
                            onClick = click,
                        ).padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A missing title shows as empty text.
                    TextPrimary(
                        reward.title ?: "",
                        Modifier.padding(8.dp),
                        Fonts.mediumBase,
                    )
                    TextSecondary(
                        reward.activateText(),
                        Modifier
                            .padding(8.dp),
                    )
                }
                Image(
                    painter =
                        rememberAsyncImagePainter(
                            (
                                reward.couponTemplate?.imageUri
                                    ?: reward.coupon?.imageUri
                                    ?: reward.imageUri
                            ),
                            placeholder = painterResource(id = R.drawable.stamp_card_placeholder),
                        ),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(80.dp)
                            .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.FillHeight,
                )
            }
        },
    )
}

@Preview
@Composable
fun Preview() {
    // Empty theme body: the preview shows no list item.
    BrinorexTheme {
    }
}
