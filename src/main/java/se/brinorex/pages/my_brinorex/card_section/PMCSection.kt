/*
 * Shows a card section driven by an AsyncResult holding a list of loyalty account cards.
 * PMCSection draws a header image above a card. Inside the card, a Loading state shows an
 * indicator, and the list from dataOrNull picks between an apply prompt (empty list) and a styled
 * list of card numbers (non-empty list). The read-more row and both buttons open external pages
 * through tryOpenLink on the Context captured at composition, and each button builds a
 * LogItem.Event first. Two previews render one mocked card in the default and dark themes.
 */
package se.brinorex.pages.my_brinorex.card_section

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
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
 * Passes a Success holding one mocked card, so the preview exercises the non-empty branch with a
 * single row and no separator.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
private fun PMCPreview() {
    PMCSection(pmcCards = AsyncResult.Success(listOf(LoyaltyAccountCard.getMocked())))
}

/**
 * Wraps the same preview in the dark ThemeState so theme colors such as the accent and tertiary
 * labels can be checked in dark mode.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
private fun PMCPreviewDM() {
    BrinorexTheme(ThemeState.Dark) {
        PMCPreview()
    }
}

/**
 * Renders the Brinorex Mastercard section from the card fetch state. It shows a loading indicator,
 * then either an apply prompt when the user has no cards or the list of their cards.
 */
@Composable
fun PMCSection(pmcCards: AsyncResult<List<LoyaltyAccountCard>>) {
    // Read during composition because the click lambdas below are not composable and cannot read
    // LocalContext themselves.
    val context = LocalContext.current

    Column {
        // Decorative banner drawn outside and above the card; the null contentDescription keeps it
        // out of accessibility output.
        Image(
            painter = painterResource(id = R.drawable.pmc_laying),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
        )
        BasicCard(modifier = Modifier.fillMaxWidth()) {
            // This check is independent of the dataOrNull block below, so whatever dataOrNull
            // yields for a Loading state decides whether content also appears beside the
            // indicator.
            if (pmcCards is AsyncResult.Loading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    LoadingBalls(
                        modifier = Modifier.align(Alignment.Center),
                        size = 18,
                    )
                }
            }
            // Nothing inside the card is drawn when dataOrNull is null; otherwise exactly one of
            // the isEmpty and isNotEmpty branches runs.
            pmcCards.dataOrNull?.let { cards ->
                if (cards.isEmpty()) {
                    // Empty list: show the pitch text, a read-more link and an apply button
                    // instead of card rows.
                    TextPrimary(
                        text = stringResource(id = R.string.brinorex_mastercard),
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
                        style = Fonts.mediumBase
                    )
                    TextSecondary(
                        text = stringResource(id = R.string.card_usp),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = Fonts.regularSM
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // clickable comes before padding, so the horizontal padding is part of the
                    // tappable area.
                    Row(
                        modifier = Modifier
                            .clickable {
                                // Opens the read-more page through the captured Context; tapping
                                // either the underlined text or the link icon triggers it.
                                context.tryOpenLink("https://www.fuelstation.example/medlem-och-kort/card/")
                            }
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        TextPrimary(
                            text = stringResource(id = R.string.read_more),
                            style = Fonts.regularSM.copy(textDecoration = TextDecoration.Underline),
                            color = BrinorexTheme.customColorScheme.label.accent
                        )
                        BasicIcon(
                            drawable = R.drawable.ic_link,
                            color = BrinorexTheme.customColorScheme.label.accent,
                            size = 20.dp
                        )
                    }
                    // The click handler builds an event with the card-apply types and a card_type
                    // of pmc, then opens the application page.
                    SecondaryButton(
                        text = stringResource(id = R.string.apply_brinorex_mastercard),
                        modifier = Modifier.padding(16.dp),
                        drawable = R.drawable.ic_link,
                        size = ButtonSize.M,
                        onClick = {
                            LogItem.Event(
                                InsiderEventType.CardApply,
                                FirebaseEventType.CardApply,
                                mapOf("card_type" to "pmc")
                            )
                            context.tryOpenLink("https://ikanobank.se/ansok/partner/preemmastercard/bankid")
                        }
                    )
                }
                // Non-empty list: show a heading, a framed block with one row per card, and a
                // sign-in button.
                if (cards.isNotEmpty()) {
                    TextPrimary(
                        text = stringResource(id = R.string.your_brinorex_mastercard),
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
                        style = Fonts.mediumBase
                    )
                    // Padding is applied before the clip, so the 8 dp rounded corners cut the
                    // inner content rather than the outer margin.
                    Box(modifier = Modifier
                        .padding(16.dp)
                        .clip(RoundedCornerShape(8.dp))
                    )
                    {
                        // matchParentSize sizes the background to the Box, which is measured by
                        // the transparent card, so the cropped image covers exactly the area taken
                        // by the rows.
                        Image(
                            painter = painterResource(id = R.drawable.pmc_card_background),
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize(),
                            contentScale = ContentScale.Crop
                        )
                        // A transparent color lets the background image show through behind the
                        // card rows.
                        BasicCard(color = Color.Transparent) {
                            // Each card gets its own row, so the block grows with the list size.
                            cards.forEachIndexed { index, card ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp, vertical = 24.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Shows the card model's dotted display number in the tertiary
                                    // label color, with the logo pushed to the far edge by
                                    // SpaceBetween.
                                    TextPrimary(
                                        text = card.displayCardNumberDotted,
                                        style = Fonts.mediumBase,
                                        color = BrinorexTheme.customColorScheme.label.tertiary
                                    )
                                    Image(
                                        painter = painterResource(id = R.drawable.mastercard_outlined),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(38.dp)
                                    )
                                }
                                // Separators go only between rows: with three cards they follow
                                // indices 0 and 1, giving two separators, and a single card gets
                                // none.
                                if (index != cards.lastIndex) {
                                    SeparatorNonOpaque()
                                }
                            }
                        }
                    }
                    // The click handler builds an event with the sign-in types and an empty
                    // parameter map, then opens the sign-in page through the captured Context.
                    SecondaryButton(
                        text = stringResource(id = R.string.sign_in_ikano),
                        modifier = Modifier.padding(16.dp),
                        size = ButtonSize.M,
                        drawable = R.drawable.ic_link,
                        onClick = {
                            LogItem.Event(
                                InsiderEventType.LoginIkano,
                                FirebaseEventType.LoginIkano,
                                emptyMap()
                            )
                            context.tryOpenLink("https://ikanobank.se/preemlogin")
                        }
                    )
                }
            }
        }
    }
}
