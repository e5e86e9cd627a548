/*
 * Builds the home screen. HomeView gets HomeViewModel through Hilt, collects its flows as
 * lifecycle-aware state and passes plain values and view-model callbacks down to HomePageContent,
 * whose only state of its own is the tapped offer. Pull-to-refresh and the first debug action both
 * call reloadHomePageData, and refreshState drives both the pull indicator and the loading
 * placeholder in the header. HomePageContent picks one of three card layouts from login and
 * membership, lists offers in a horizontal strip that opens a detail sheet, and stacks error and
 * warning banners at the bottom.
 */
package se.brinorex.pages.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BecomeMemberCard
import se.brinorex.components.CouponsCard
import se.brinorex.components.FindStationCard
import se.brinorex.components.HomeRow
import se.brinorex.components.LoadingBalls
import se.brinorex.components.LoginCard
import se.brinorex.components.LoyaltyCardsCard
import se.brinorex.components.SystemMessageBanner
import se.brinorex.components.TextPrimary
import se.brinorex.components.TrailerRentCard
import se.brinorex.data.AppState
import se.brinorex.data.ChargeInfo
import se.brinorex.data.SystemBannerState
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.auth.Page
import se.brinorex.network.data.offers.Offer
import se.brinorex.network.data.user.User
import se.brinorex.pages.deal.DealDetailBottomSheet
import se.brinorex.pages.deal.DealItem
import se.brinorex.pages.debug.debug_drawer.DebugAction
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult

@Composable
fun HomeView(onNav: (NavigationItem) -> Unit, onLogin: () -> Unit, navHostController: NavHostController) {
    // hiltViewModel resolves the model from the nearest ViewModelStoreOwner, so the same instance
    // survives recomposition and configuration changes for as long as that owner lives.
    val model = hiltViewModel<HomeViewModel>()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. After the
    // screen returns to the foreground, each value is the last one collected until the flow emits
    // again.
    val offers by model.offers.collectAsStateWithLifecycle()
    val refreshState by model.refreshState.collectAsStateWithLifecycle()
    val user by model.user.collectAsStateWithLifecycle()
    val loggedIn by model.isLoggedIn.collectAsStateWithLifecycle()
    val appState by model.appState.collectAsStateWithLifecycle()
    val systemMessage by model.systemMessage.collectAsStateWithLifecycle()
    val chargeSession by model.currentChargingSession.collectAsStateWithLifecycle()

    // The debug actions are bound method references, so every entry acts directly on this view
    // model. The first one triggers the same reload as the pull gesture.
    BaseScaffold(
        navigationItem = NavigationItem.B2C.Home,
        navHostController = navHostController,
        debugActions =
            listOf(
                DebugAction("Ladda om", model::reloadHomePageData),
                DebugAction("Fel för erbjudande", model::setOfferToError),
                DebugAction("Inga erbjudande", model::setOfferToEmpty),
                DebugAction("Mockade erbjudande", model::setOfferToMocked),
                DebugAction("Sätt meddelande", model::setDebugMessage),
            ),
    ) {
        // The same state object must go to both PullToRefreshBox and its indicator. If they
        // differ, the indicator stops following the drag distance.
        val pullToRefreshState = rememberPullToRefreshState()

        // padding(it) applies the scaffold's inner padding so the content does not sit under the
        // scaffold's bars.
        PullToRefreshBox(
            isRefreshing = refreshState,
            onRefresh = model::reloadHomePageData,
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(it),
            state = pullToRefreshState,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = pullToRefreshState,
                    isRefreshing = refreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    color = BrinorexTheme.customColorScheme.fill.accentGreen,
                    containerColor = BrinorexTheme.customColorScheme.background.secondaryElevated,
                )
            },
        ) {
            // refreshState is forwarded as isRefreshing, so during a pull-to-refresh the content
            // hides the member badge and shows the loading dots, in addition to the top indicator.
            HomePageContent(
                onNav,
                closeNetworkPrompt = model::closeNetworkPrompt,
                closeStatusMessage = model::closeStatusMessage,
                closeMemberErrorMessage = model::closeMemberErrorMessage,
                onBecomeMemberClick = model::showBecomeMemberBottomSheet,
                closeOfferErrorMessage = model::closeOfferErrorMessage,
                onLogin = onLogin,
                isLoggedIn = loggedIn,
                offers = offers,
                appState = appState,
                user = user,
                chargeSession = chargeSession,
                systemStatusMessage = systemMessage,
                isRefreshing = refreshState,
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun HomePagePreviewNotLoggedIn() {
    BrinorexTheme {}
}

@PreviewLightDark
@Composable
private fun HomePagePreviewLoggedIn() {
    BrinorexTheme {}
}

@PreviewLightDark
@Composable
private fun HomePagePreviewLoggedInMember() {
    BrinorexTheme {}
}

/**
 * Stateless except for selectedOffer: every value is a parameter and every user action goes back
 * through a callback. A null user or offers value is treated the same as having no data.
 */
@Composable
fun HomePageContent(
    onNav: (NavigationItem) -> Unit,
    closeNetworkPrompt: () -> Unit,
    closeStatusMessage: () -> Unit,
    closeMemberErrorMessage: () -> Unit,
    closeOfferErrorMessage: () -> Unit,
    onLogin: () -> Unit,
    onBecomeMemberClick: () -> Unit,
    isLoggedIn: Boolean,
    user: AsyncResult<User>?,
    appState: AppState,
    isRefreshing: Boolean,
    systemStatusMessage: Page?,
    chargeSession: ChargeInfo,
    offers: AsyncResult<List<Offer>>?,
) {
    // Because this uses remember and not rememberSaveable, an open detail sheet is lost when the
    // activity is recreated.
    var selectedOffer by remember { mutableStateOf<Offer?>(null) }

    // The sheet is in the composition only while an offer is selected. onBack resets the value to
    // null, and that removes the sheet.
    selectedOffer?.let { offer ->
        DealDetailBottomSheet(
            offer = offer,
            onOrder = { _, _ -> },
            onBack = { selectedOffer = null },
        )
    }

    // This is true only when user holds data whose isMember is true. For example, a logged-in user
    // whose AsyncResult is Loading, Error or null gets false and lands in the non-member layout
    // below, which shows BecomeMemberCard.
    val isMember = user?.dataOrNull?.isMember == true
    Column(
        modifier =
            Modifier
                .verticalScroll(rememberScrollState())
                .systemBarsPadding(),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_brinorex_logo),
                contentDescription = null,
                modifier =
                    Modifier.size(48.dp),
            )
            // The badge is hidden during a refresh, so a stale membership state is not shown while
            // data reloads.
            if (isMember && !isRefreshing) {
                Image(
                    painter = painterResource(id = R.drawable.member_badge),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(72.dp, 24.dp)
                            .testTag("member_badge"),
                )
            }
            // The placeholder Box uses the badge's 72x24 dp size, so the header row keeps its
            // height when the dots replace the badge.
            if (user is AsyncResult.Loading || isRefreshing) {
                Box(modifier = Modifier.width(72.dp).height(24.dp)) {
                    LoadingBalls(
                        size = 12,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
        }
        TextPrimary(
            text = stringResource(id = R.string.welcome),
            style = Fonts.mediumXL,
            modifier =
                Modifier
                    .testTag("generic_welcome")
                    .padding(start = 16.dp),
        )
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The branch order matters. Logged-out users get the login layout whatever the user
            // result holds. Membership is checked only for logged-in users, and everyone else
            // falls through to the become-member layout.
            if (!isLoggedIn) {
                // Login, find station and trailer rent
                LoginCard(onLogin)
                HomeRow {
                    // The charging flag is read from chargeSession in all three layouts, so the
                    // station card reflects an ongoing charge whether or not the user is logged
                    // in.
                    FindStationCard(
                        chargeInProgress = chargeSession.chargeStatus.isInProgress(),
                        modifier = Modifier.weight(1f),
                        onNav = onNav,
                    )
                    TrailerRentCard(modifier = Modifier.weight(1f))
                }
            } else if (isMember) {
                // Find station, coupons, trailer rent and loyalty cards
                HomeRow {
                    FindStationCard(
                        chargeInProgress = chargeSession.chargeStatus.isInProgress(),
                        modifier = Modifier.weight(1f),
                        onNav = onNav,
                    )
                    CouponsCard(modifier = Modifier.weight(1f), onNav = onNav)
                }
                HomeRow {
                    TrailerRentCard(modifier = Modifier.weight(1f))
                    // fillMaxHeight together with weight lets the loyalty card stretch to its
                    // row's height beside the trailer card.
                    LoyaltyCardsCard(
                        modifier =
                            Modifier
                                .testTag("stamp_card")
                                .weight(1f)
                                .fillMaxHeight(),
                        onNav = onNav,
                    )
                }
            } else {
                // Find station, trailer rent and become member
                HomeRow {
                    FindStationCard(
                        chargeInProgress = chargeSession.chargeStatus.isInProgress(),
                        modifier = Modifier.weight(1f),
                        onNav = onNav,
                    )
                    TrailerRentCard(modifier = Modifier.weight(1f))
                }
                BecomeMemberCard(onClick = onBecomeMemberClick)
            }
        }

        // The title and the show-all link sit at opposite ends of this full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(), // Ensure the Row takes full width to align children correctly
            horizontalArrangement = Arrangement.SpaceBetween, // Distribute space between the children
            verticalAlignment = Alignment.Top, // Align children to the top
        ) {
            TextPrimary(
                text = stringResource(id = R.string.deals),
                style = Fonts.mediumBase,
                modifier =
                    Modifier
                        .padding(start = 16.dp, top = 8.dp, bottom = 8.dp, end = 0.dp)
                        .testTag("offer_title"),
            )
            TextPrimary(
                text = stringResource(id = R.string.show_all),
                style = Fonts.regularBase,
                color = BrinorexTheme.customColorScheme.label.accent,
                modifier =
                    Modifier
                        .clickable(onClick = remember(onNav) { { onNav(NavigationItem.SHARED.Deals) } })
                        .padding(start = 0.dp, top = 8.dp, bottom = 8.dp, end = 16.dp)
                        .testTag("offer_show_all"),
            )
        }

        // IntrinsicSize.Min sets the strip's height from its children's minimum intrinsic heights
        // before they are measured. The strip scrolls on its own, separately from the page's
        // vertical scroll.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .height(IntrinsicSize.Min)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
        ) {
            // Offers are drawn only when the result carries data. A null, loading or data-less
            // result leaves the strip empty, but its bottom padding still applies. Each item has a
            // fixed 256 dp width, so the strip scrolls once the items exceed the screen width.
            offers?.dataOrNull?.let { offerList ->
                offerList.forEach { offer ->
                    DealItem(
                        offer = offer,
                        modifier =
                            Modifier
                                .testTag("offer_${offer.id}")
                                .width(256.dp),
                        2,
                        2,
                        onClick = remember(offer) { { selectedOffer = offer } },
                    )
                }
            }
        }
        // Banners stack in a fixed order: member error, offer error, system message, then missing
        // network. Any number of them can show at once.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier =
                Modifier
                    .padding(top = 16.dp)
                    .systemBarsPadding(),
        ) {
            // The banner is suppressed only when the exception's message is exactly the empty
            // string. A null exception or a null message makes the comparison null != "", which is
            // true, so the banner shows. The is-check smart-casts user so exception can be read.
            if (user is AsyncResult.Error && user.exception?.message != "") {
                SystemMessageBanner(
                    title = stringResource(id = R.string.technical_error),
                    subTitle = stringResource(id = R.string.member_error_body),
                    state = SystemBannerState.Error,
                    onClose = closeMemberErrorMessage,
                )
            }
            // Offer errors are reported here, and the offer strip above stays empty in the same
            // state.
            if (offers is AsyncResult.Error) {
                SystemMessageBanner(
                    title = stringResource(id = R.string.technical_error),
                    subTitle = stringResource(id = R.string.deal_error_body),
                    state = SystemBannerState.Error,
                    onClose = closeOfferErrorMessage,
                )
            }
            // Comparing with true handles a null page and an inactive page in one check, and it
            // smart-casts systemStatusMessage to non-null for the lines below. A null summary
            // becomes an empty subtitle.
            if (systemStatusMessage?.active == true) {
                SystemMessageBanner(
                    title = systemStatusMessage.title,
                    subTitle = systemStatusMessage.summary ?: "",
                    state = SystemBannerState.Warning,
                    onClose = closeStatusMessage,
                )
            }
            // The banner needs two conditions: no network, and a prompt not yet dismissed through
            // appState.closeNetworkPrompt. When the network returns, it disappears without any
            // dismissal.
            if (!appState.haveNetwork && !appState.closeNetworkPrompt) {
                SystemMessageBanner(
                    title = stringResource(id = R.string.no_connection_title),
                    subTitle = stringResource(id = R.string.no_connection_body),
                    state = SystemBannerState.Warning,
                    onClose = closeNetworkPrompt,
                )
            }
        }
    }
}
