/*
 * Renders a loyalty-card section in Compose: a full-width header image above a card whose content
 * depends on the async state of the card list. While the state is Loading, a centered loading
 * indicator is shown. Once data is available, an empty list yields an explanation, a read-more
 * link and an apply button, and a non-empty list yields each card's dotted number on a gradient
 * panel followed by a sign-in button. Every outward action opens an external link through
 * tryOpenLink, using the Context read during composition. Two previews render one mocked card,
 * first in the default theme and then in the dark theme.
 */
package se.brinorex.pages.my_brinorex.card_section

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.components.BasicCard
import se.brinorex.components.BasicIcon
import se.brinorex.components.LoadingBalls
import se.brinorex.components.SecondaryButton
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.data.ButtonSize
import se.brinorex.data.ThemeState
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.InsiderEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.network.data.cards.LoyaltyAccountCard
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult
import se.brinorex.util.tryOpenLink

/**
 * Preview with a single mocked card wrapped in Success, so it exercises the non-empty branch
 * rather than the loader or the empty-state text.
 */
@Preview(widthDp = 440)
@Composable
private fun PPKPreview() {
    PPKSection(
        ppkCards = AsyncResult.Success(listOf(LoyaltyAccountCard.getMocked()))
    )
}

@Preview(widthDp = 440)
@Composable
private fun PPKPreviewDB() {
    // Reuses the light preview inside a dark BrinorexTheme, so both previews always show the same
    // content and differ only in theme colors.
    BrinorexTheme(ThemeState.Dark) {
        PPKPreview()
    }
}

/**
 * Stateless: everything it shows comes from ppkCards, and the only side effects are link opening
 * and event items created in the click handlers.
 */
@Composable
fun PPKSection(
    ppkCards: AsyncResult<List<LoyaltyAccountCard>>
) {
    // The Context is read here because composition locals cannot be read inside the click lambdas;
    // those lambdas capture this value when they run later.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null contentDescription means accessibility services skip this header image.
        Image(
            painterResource(id = R.drawable.ppk_laying),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
        )
        BasicCard(
            modifier = Modifier.fillMaxWidth()
        ) {
            // This check is separate from the dataOrNull check below rather than an else branch,
            // so which parts appear for a state depends only on what that state reports for each
            // check.
            if (ppkCards is AsyncResult.Loading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Aligned to the Box center, which overrides the Box's TopStart default for
                    // this child only.
                    LoadingBalls(Modifier.align(Alignment.Center), 18)
                }
            }
            // A null result renders nothing inside the card. When data is present, the
            // complementary isEmpty and isNotEmpty conditions mean exactly one of the two blocks
            // below runs.
            ppkCards.dataOrNull?.let { cards ->
                if (cards.isEmpty()) {
                    TextPrimary(
                        text = stringResource(id = R.string.card_privat),
                        style = Fonts.mediumBase,
                        modifier = Modifier.padding(bottom = 8.dp, start = 16.dp, top = 16.dp)
                    )
                    TextSecondary(
                        text = stringResource(id = R.string.card_invoice),
                        style = Fonts.regularSM,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                    Spacer(Modifier.height(16.dp))
                    // clickable comes before padding in the chain, so the tappable area includes
                    // the 16.dp horizontal padding and not just the text and icon.
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier
                            .clickable { tryOpenLink(context, "https://www.company.example/member-card/") }
                            .padding(horizontal = 16.dp)
                    ) {
                        TextPrimary(
                            text = stringResource(id = R.string.read_more),
                            style = Fonts.regularSM.copy(textDecoration = TextDecoration.Underline),
                            color = BrinorexTheme.customColorScheme.label.accent
                        )
                        BasicIcon(
                            iconRes = R.drawable.ic_link,
                            tint = BrinorexTheme.customColorScheme.label.accent,
                            size = 20.dp
                        )
                    }
                    // Shown only when the list is empty. The apply action tags its event with
                    // card_type "ppk" before opening the application link.
                    SecondaryButton(
                        modifier = Modifier.padding(16.dp),
                        text = stringResource(id = R.string.apply_brinorex_privat),
                        onClick = {
                            LogItem.Event(
                                InsiderEventType.CardApply,
                                FirebaseEventType.CardApply,
                                mapOf("card_type" to "ppk")
                            )
                            tryOpenLink(context, "https://ikanobank.se/ansok/partner/brinorex-privatkort/bankid")
                        },
                        iconId = R.drawable.ic_link,
                        size = ButtonSize.M
                    )
                }
                // The list is non-empty here, so lastIndex is at least 0 and the separator check
                // below always has a valid bound.
                if (cards.isNotEmpty()) {
                    TextPrimary(
                        text = stringResource(id = R.string.your_card_privat),
                        style = Fonts.mediumBase,
                        modifier = Modifier.padding(bottom = 8.dp, start = 16.dp, top = 16.dp)
                    )
                    // clip is applied before background, so the horizontal gradient is cut to the
                    // 8.dp rounded corners. The card's own backgroundColor is set to Transparent
                    // alongside this gradient.
                    BasicCard(
                        modifier = Modifier
                            .padding(16.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(
                                Brush.horizontalGradient(
                                    listOf(Color(0xFFF8E69D), Color(0xFFD3EBFB))
                                )
                            ),
                        backgroundColor = Color.Transparent
                    ) {
                        // Every card gets its own row showing only its dotted number. Rows stack
                        // in list order inside the single gradient panel.
                        cards.forEachIndexed { index, card ->
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 28.dp, horizontal = 16.dp)
                            ) {
                                TextPrimary(
                                    text = card.displayCardNumberDotted,
                                    style = Fonts.mediumBase,
                                    color = BrinorexTheme.customColorScheme.label.tertiary
                                )
                            }
                            // Separators are drawn only between rows, not after the last one. For
                            // example, with 3 cards, indices 0 and 1 get a separator and index 2
                            // does not, giving 2 separators in total.
                            if (index != cards.lastIndex) {
                                SeparatorNonOpaque()
                            }
                        }
                    }
                    // Shown only when cards exist. Separate Insider and Firebase login items are
                    // built with empty parameter maps before the sign-in link is opened.
                    SecondaryButton(
                        modifier = Modifier.padding(16.dp),
                        text = stringResource(id = R.string.sign_in_ikano),
                        onClick = {
                            LogItem.InsiderEventLog(InsiderEventType.LoginIkano, emptyMap())
                            LogItem.FirebaseEvent(FirebaseEventType.StartLoginIkanoBank, emptyMap())
                            tryOpenLink(context, "https://ikanobank.se/preemlogin")
                        },
                        iconId = R.drawable.ic_link,
                        size = ButtonSize.M
                    )
                }
            }
        }
    }
}
