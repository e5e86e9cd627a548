/*
 * Builds the "more" screen. MoreView gets a Hilt view model, collects its login flag, user result
 * and greeting as lifecycle-aware state, and hosts them in BaseScaffold with a settings icon and,
 * only when logged in, a profile icon. MorePageContent takes those values as plain parameters,
 * decides which cards and rows appear, and reports every navigation target back through onNav. Its
 * only own state is a flag that shows the login bottom sheet; finishing login calls onLogin and
 * closes the sheet. The private previews pass fixed values straight to MorePageContent, so they
 * render without the view model.
 */
package se.brinorex.pages.more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.BasicIcon
import se.brinorex.components.CardLarge
import se.brinorex.components.BecomeMemberCard
import se.brinorex.components.ListRowHorizontal
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.dialog.LoginBottomSheet
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.user.User
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.tryOpenLink

@Composable
fun MoreView(
    onLogin: () -> Unit,
    onNav: (NavigationItem) -> Unit,
    navHostController: NavHostController
) {
    // The model comes from the Hilt-aware ViewModel store, so recompositions of MoreView reuse the
    // same instance instead of creating new ones.
    val model: MoreViewModel = hiltViewModel<MoreViewModel>()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. The flag
    // is nullable and checked with == true, so an unknown state hides the profile icon just like a
    // logged-out one.
    val isLoggedIn by model.isLoggedIn.collectAsStateWithLifecycle()
    // A null result and a result whose dataOrNull is null both reach MorePageContent as user =
    // null, which hides every membership-dependent card.
    val userResult by model.user.collectAsStateWithLifecycle()
    val moreText by model.moreText.collectAsStateWithLifecycle()
    val title = stringResource(id = R.string.more)

    BaseScaffold(
        navigationItem = NavigationItem.B2C.More,
        title = title,
        navHostController = navHostController,
        rightAction = {
            BasicIcon(
                id = R.drawable.ic_cog,
                modifier =
                    Modifier
                        .testTag("settings")
                        .clickable { onNav(NavigationItem.B2C.Settings) }
                        .padding(16.dp),
            )
            // Only show profile while we are logged in
            if (isLoggedIn == true) {
                BasicIcon(
                    id = R.drawable.ic_person,
                    modifier =
                        Modifier
                            .testTag("profile")
                            .clickable { onNav(NavigationItem.B2C.Profile) }
                            .padding(16.dp),
                )
            }
        },
    ) {
        // The scaffold's content padding is applied here, so the page is offset by whatever space
        // BaseScaffold reserves around its content.
        Box(modifier = Modifier.padding(it)) {
            MorePageContent(
                onLogin = onLogin,
                onShowBecomeMember = model::showBecomeMemberBottomSheet,
                onNav = onNav,
                isLogged = isLoggedIn,
                helloText = moreText,
                user = userResult?.dataOrNull,
            )
        }
    }
}

@Composable
fun MorePageContent(
    onLogin: () -> Unit,
    onShowBecomeMember: () -> Unit = {},
    onNav: (NavigationItem) -> Unit,
    isLogged: Boolean?,
    helloText: Pair<Int, String?>,
    user: User?,
) {
    val context = LocalContext.current
    // The flag survives recomposition through remember but is not saved across configuration
    // changes, so an open login sheet closes on rotation.
    var showLoginSheet by remember { mutableStateOf(false) }

    // The sheet is only composed while the flag is true. Dismissing just clears the flag, while a
    // successful login runs the caller's onLogin before clearing it.
    if (showLoginSheet) {
        LoginBottomSheet(
            onDismiss = { showLoginSheet = false },
            onLogin = {
                onLogin()
                showLoginSheet = false
            },
        )
    }

    Column(
        modifier =
            Modifier
                .testTag("SIGN_IN")
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The greeting is a resource id plus an optional name. For example, (id, null) shows only
        // the resource text, while (id, "A") shows "<resource text>, A".
        val text =
            if (helloText.second == null) {
                stringResource(id = helloText.first)
            } else {
                "${stringResource(id = helloText.first)}, ${helloText.second}"
            }

        TextPrimary(
            text = text,
            textStyle = Fonts.mediumXL,
        )

        // isLogged has three states. Null matches neither this false check nor the later == true
        // checks, so while it is unknown neither the sign-in card nor the logged-in rows appear.
        if (isLogged == false) {
            CardLarge(
                iconRes = R.drawable.ic_account_box,
                modifier = Modifier.testTag("login"),
                title = stringResource(R.string.sign_in_needed),
                body = stringResource(R.string.sign_in_info_short),
                onClick = { showLoginSheet = true },
            )
        }

        // The become-member card needs a loaded user who is not a member and a confirmed logged-in
        // state; a null user hides it even when logged in.
        if (user != null && !user.isMember && isLogged == true) {
            BecomeMemberCard(
                background = BrinorexTheme.customColorScheme.background.primaryElevated,
                onClick = onShowBecomeMember,
            )
        }

        // The member card depends only on the user's membership, not on isLogged.
        if (user != null && user.isMember) {
            CardLarge(
                iconRes = R.drawable.ic_verified_filled,
                title = stringResource(R.string.my_brinorex),
                body = stringResource(R.string.my_brinorex_sub),
                modifier = Modifier.testTag("MY_BRINOREX"),
                onClick = { onNav(NavigationItem.B2C.MyBrinorex) },
            )
        }

        // This row is only for loaded non-members who have cards; members reach their cards
        // elsewhere, for example through the member card above.
        if (user != null && !user.isMember && user.hasIkanoCards()) {
            BasicCard {
                ListRowHorizontal(
                    iconRes = R.drawable.ic_card,
                    modifier = Modifier.testTag("CARDS"),
                    title = stringResource(R.string.cards),
                    onClick = { onNav(NavigationItem.B2C.MyBrinorexIkano) },
                )
            }
        }

        // Both rows are always shown, but they lead to their pages only for qualifying users;
        // anyone else, including a null user, gets onShowBecomeMember instead.
        BasicCard {
            ListRowHorizontal(
                iconRes = R.drawable.ic_stamp_card,
                modifier = Modifier.testTag("STAMP_CARDS"),
                title = stringResource(R.string.loyalty_cards),
                onClick = {
                    if (user != null && user.isMember) {
                        onNav(NavigationItem.B2C.Stamps)
                    } else {
                        onShowBecomeMember()
                    }
                },
            )

            SeparatorNonOpaque()

            // Coupons open for members or for non-members whose hasCoupons is exactly true. A null
            // or false hasCoupons, or a null user, falls through to the become-member prompt.
            ListRowHorizontal(
                iconRes = R.drawable.ic_coupon,
                modifier = Modifier.testTag("COUPONS"),
                title = stringResource(R.string.vouchers),
                onClick = {
                    if ((user != null && user.isMember) || (user != null && user.hasCoupons == true)) {
                        onNav(NavigationItem.SHARED.Coupons)
                    } else {
                        onShowBecomeMember()
                    }
                },
            )
        }

        // The card is composed in every state, but its rows appear only when isLogged is true;
        // otherwise it is empty.
        BasicCard {
            if (isLogged == true) {
                ListRowHorizontal(
                    iconRes = R.drawable.ic_card,
                    modifier = Modifier.testTag("PAYMENT"),
                    title = stringResource(R.string.payment_method_charging),
                    onClick = { onNav(NavigationItem.B2C.Payment) },
                )

                SeparatorNonOpaque()

                ListRowHorizontal(
                    iconRes = R.drawable.ic_receipt,
                    modifier = Modifier.testTag("TRANSACTIONS"),
                    title = stringResource(R.string.my_transactions),
                    onClick = { onNav(NavigationItem.B2C.Transactions) },
                )
            }
        }

        // This row leaves the app: tryOpenLink opens an external web page through the context, and
        // externalLink = true marks the row as external.
        BasicCard {
            ListRowHorizontal(
                iconRes = R.drawable.slap,
                modifier = Modifier.testTag("TRAILER_RENTAL"),
                title = stringResource(R.string.rent_trailer),
                externalLink = true,
                onClick = {
                    LogItem.FirebaseEvent(FirebaseEventType.BtnTrailerRental)
                    context.tryOpenLink("https://www.station.example/pa-stationen/hyra-slap/")
                },
            )
        }

        BasicCard {
            ListRowHorizontal(
                iconRes = R.drawable.ic_question,
                modifier = Modifier.testTag("CUSTOMER_SERVICE"),
                title = stringResource(R.string.support),
                onClick = { onNav(NavigationItem.B2C.CustomerService) },
            )

            SeparatorNonOpaque()

            ListRowHorizontal(
                iconRes = R.drawable.ic_info,
                modifier = Modifier.testTag("ABOUT"),
                title = stringResource(R.string.about),
                onClick = { onNav(NavigationItem.SHARED.About) },
            )

            SeparatorNonOpaque()

            // Feedback also opens an external web form through tryOpenLink instead of navigating
            // inside the app.
            ListRowHorizontal(
                iconRes = R.drawable.ic_heart,
                modifier = Modifier.testTag("FEEDBACK"),
                title = stringResource(R.string.give_feedback),
                externalLink = true,
                onClick = {
                    context.tryOpenLink("https://forms.office.com/e/XRkgKGmpFC")
                },
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun MorePagePreview() {
    // The previews leave out onShowBecomeMember, so its default no-op is used. With isLogged =
    // false and no user, this one shows the greeting, the sign-in card and the always-present
    // rows.
    MorePageContent(
        onLogin = {},
        onNav = {},
        isLogged = false,
        helloText = R.string.good_evening_name to null,
        user = null,
    )
}

@Composable
@Preview(showBackground = true)
private fun MorePageMemberPreview() {
    // With isLogged = true and user = null, the payment and transaction rows appear but none of
    // the membership cards do.
    MorePageContent(
        onLogin = {},
        onNav = {},
        isLogged = true,
        helloText = R.string.good_evening_name to "Sture",
        user = null,
    )
}

@Composable
@Preview(showBackground = true)
private fun MorePageNonMemberPreview() {
    // These inputs match the previous preview, so it renders the same logged-in, user-less layout.
    MorePageContent(
        onLogin = {},
        onNav = {},
        isLogged = true,
        helloText = R.string.good_evening_name to "Sture",
        user = null,
    )
}
