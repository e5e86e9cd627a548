/*
 * Builds the home screen's tappable cards and the sign-in card with Jetpack Compose. Most cards
 * hand an icon, a title, an optional info text and the shared home card color to CardSimple; they
 * differ mainly in what onClick does, which is either calling onNav with a NavigationItem or
 * opening an external web page. HomeRow places cards side by side at a common height. LoginCard
 * stacks an image, selling points, a sign-in button and a terms sentence with two links. None of
 * these hold state: callers pass flags such as chargeInProgress and haveUnpaid, along with the
 * navigation callback.
 */
package se.brinorex.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.tryOpenLink

/**
 * The background defaults to the home card color but can be overridden. There is no modifier
 * parameter, so the card always starts from a plain Modifier with only the test tag added.
 */
@Composable
fun BecomeMemberCard(background: Color = BrinorexTheme.customColorScheme.background.homeCardB2C, onClick: () -> Unit) {
    CardSimple(
        R.drawable.ic_verified,
        modifier = Modifier
            .testTag("login_card"),
        title = stringResource(R.string.become_member),
        info = stringResource(R.string.become_member_info),
        onClick = onClick,
        background = background
    )
}

@Composable
fun FindStationCard(chargeInProgress: Boolean, modifier: Modifier, onNav: (NavigationItem) -> Unit) {
    // chargeInProgress drives three things at once. When true, the card gets the shortcut info
    // text and showDot, and a tap opens ChargeOngoing. When false, info is null, there is no dot,
    // and a tap opens the shared map.
    CardSimple(
        R.drawable.ic_map,
        modifier = modifier
            .testTag("find_station_card"),
        title = stringResource(R.string.find_stations),
        info = if (chargeInProgress) stringResource(R.string.shortcut_ev_info) else null,
        onClick = {
            if (chargeInProgress) {
                // A charge in progress redirects the find-stations card to the ongoing-charge
                // screen instead of the map.
                onNav(NavigationItem.B2C.ChargeOngoing)
            } else  {
                onNav(NavigationItem.SHARED.Map)
            }
        },
        showDot = chargeInProgress,
        background = BrinorexTheme.customColorScheme.background.homeCardB2C
    )
}

@Composable
fun CouponsCard(modifier: Modifier, onNav: (NavigationItem) -> Unit) {
    // The caller's modifier is passed on positionally and unchanged, so this card adds no test tag
    // of its own.
    CardSimple(
        R.drawable.ic_coupon,
        modifier,
        title = stringResource(R.string.my_coupons),
        info = null,
        onClick = {
            onNav(NavigationItem.SHARED.Coupons)
        },
        background = BrinorexTheme.customColorScheme.background.homeCardB2C
    )
}

@Composable
fun TrailerRentCard(modifier: Modifier) {
    // The context is read here, during composition, because the onClick lambda runs outside
    // composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    // Unlike the navigation cards, a tap here leaves the app. It first builds a FirebaseEvent item
    // for BtnTrailerRental, then hands the fixed URL to tryOpenLink.
    CardSimple(
        R.drawable.brinorex_slap_bold,
        modifier
            .testTag("trailer_rent_card"),
        title = stringResource(id = R.string.rent_trailer),
        onClick = {
            LogItem.FirebaseEvent(FirebaseEventType.BtnTrailerRental)
            context.tryOpenLink("https://www.fuelco.example/pa-stationen/hyra-slap/")
        },
        info = null,
        background = BrinorexTheme.customColorScheme.background.homeCardB2C
    )
}

@Composable
fun MyTransactionsCard(modifier: Modifier, haveUnpaid: Boolean, onNav: (NavigationItem) -> Unit) {
    // haveUnpaid only adds the unpaid info text; the tap always goes to Transactions, whatever the
    // flag.
    CardSimple(
        R.drawable.ic_receipt,
        modifier,
        title = stringResource(R.string.my_transactions),
        info = if (haveUnpaid) stringResource(R.string.unpaid) else null,
        onClick = {
            onNav(NavigationItem.B2C.Transactions)
        },
        background = BrinorexTheme.customColorScheme.background.homeCardB2C
    )
}

@Composable
fun LoyaltyCardsCard(modifier: Modifier, onNav: (NavigationItem) -> Unit) {
    // The loyalty cards card navigates to the B2C Stamps destination.
    CardSimple(
        R.drawable.ic_loyalty,
        modifier,
        title = stringResource(R.string.loyalty_cards),
        info = null,
        onClick = {
            onNav(NavigationItem.B2C.Stamps)
        },
        background = BrinorexTheme.customColorScheme.background.homeCardB2C
    )
}

@Composable
fun HomeRow(content: @Composable RowScope.() -> Unit) {
    // height(IntrinsicSize.Min) sizes the row to its tallest child's minimum intrinsic height, so
    // children that fill the height come out equal. defaultMinSize keeps the row at least 136dp
    // tall even when all the cards are short, and cards are spaced 8dp apart.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 136.dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The content runs in RowScope, so callers can use weight to split the width between
        // cards.
        content()
    }
}

/**
 * onClick defaults to a no-op, so the card can be shown without wiring up sign-in.
 */
@Composable
fun LoginCard(
    onClick: () -> Unit = {},
) {

    // clip comes before background so the background is drawn inside the rounded 8dp corners. If
    // the order were reversed, the corners would be square.
    Column(
        modifier = Modifier
            .testTag("login_card")
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(BrinorexTheme.customColorScheme.background.primaryElevated),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // FillWidth scales the image to the full width while the height is fixed at 190dp.
        // TopCenter keeps the top of the image, so a picture scaled to 250dp tall shows only its
        // top 190dp.
        Image(
            painter = painterResource(id = R.drawable.login),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(190.dp),
            contentScale = ContentScale.FillWidth,
            alignment = Alignment.TopCenter
        )
        // The inner padding and the gap between items are both 16dp, separate from the
        // edge-to-edge image above.
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            TextPrimary(
                text = stringResource(R.string.welcome_body),
                textStyle = Fonts.mediumMD
            )
            // Each selling point is a check icon followed by a line of text, centered vertically
            // against each other.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BasicIcon(
                    icon = R.drawable.ic_check
                )
                TextPrimary(text = stringResource(R.string.charge_usp), textStyle = Fonts.regularSM)
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BasicIcon(
                    icon = R.drawable.ic_check
                )
                TextPrimary(text = stringResource(R.string.member_usp), textStyle = Fonts.regularSM)
            }

            // The sign-in button forwards the tap to the caller's onClick.
            PrimaryButton(
                text = stringResource(R.string.sign_in_up),
                icon = R.drawable.ic_bank_id,
                onClick = onClick
            )
            // The terms sentence is built from four string pieces joined by spaces. The second and
            // fourth pieces are link spans, so the result reads as part1, space, linked part2,
            // space, part3, space, linked part4, then a period.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                text = buildAnnotatedString {
                    append(stringResource(R.string.agree_terms_1))
                    append(" ")
                    // Only the text appended inside the withLink block becomes the clickable span.
                    // Its accent color and underline set it apart from the secondary color of the
                    // surrounding text.
                    withLink(
                        LinkAnnotation.Url(
                            "https://www.fuelco.example/integritetspolicy/",
                            styles = TextLinkStyles(
                                SpanStyle(
                                    color = BrinorexTheme.customColorScheme.label.accent,
                                    textDecoration = TextDecoration.Underline,
                                )
                            )
                        )
                    ) { append(stringResource(R.string.agree_terms_2)) }
                    append(" ")
                    append(stringResource(R.string.agree_terms_3))
                    append(" ")
                    // The second link uses the same style as the first but points to the user
                    // terms page.
                    withLink(
                        LinkAnnotation.Url(
                            "https://www.fuelco.example/villkor/anvandarvillkor/",
                            styles = TextLinkStyles(
                                SpanStyle(
                                    color = BrinorexTheme.customColorScheme.label.accent,
                                    textDecoration = TextDecoration.Underline,
                                )
                            )
                        )
                    ) { append(stringResource(R.string.agree_terms_4)) }
                    // The closing period is appended directly, with no space before it, and sits
                    // outside both links.
                    append(".")
                },
                style = Fonts.regularXS,
                color = BrinorexTheme.customColorScheme.label.secondary
            )
        }
    }
}
