/*
 * Renders the home screen shown under the B2B navigation item. HomeB2BView gets a Hilt view model,
 * collects its offer, user, app-state, member-program and system-message flows, and passes plain
 * values plus the model's close callbacks to HomePageContent. HomePageContent draws a scrolling
 * column of logos, shortcut cards and a horizontal offer strip, with a stack of dismissible
 * banners drawn over its top. Tapping an offer stores it in local state, which opens a detail
 * bottom sheet. Ordering from that sheet puts the article and offer into the current back stack
 * entry's saved state before navigating to the order route. The preview calls the same content
 * function with fixed data.
 */
package se.brinorex.pages.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.CardSimple
import se.brinorex.components.HomeRow
import se.brinorex.components.SystemMessageBanner
import se.brinorex.components.TextPrimary
import se.brinorex.data.AppState
import se.brinorex.data.SystemBannerState
import se.brinorex.data.ThemeState
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.auth.MemberProgram
import se.brinorex.network.data.auth.Page
import se.brinorex.network.data.offers.Offer
import se.brinorex.network.data.offers.ProductArticle
import se.brinorex.network.data.user.User
import se.brinorex.pages.deal.DealDetailBottomSheet
import se.brinorex.pages.deal.DealItem
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.tryOpenLink
import se.brinorex.util.AsyncResult
import timber.log.Timber

@Composable
fun HomeB2BView(
    onNavItem: (NavigationItem) -> Unit,
    navHostController: NavHostController
) {
    // Keyed on Unit, the effect runs once each time the screen enters composition, not on
    // recomposition, so the log marks screen entry only.
    LaunchedEffect(key1 = Unit) {
        Timber.tag("Page").d("HomePage Init")
    }

    // hiltViewModel scopes the model to the current LocalViewModelStoreOwner, so its flows and
    // state outlive recompositions of this function.
    val model: HomeB2BViewModel = hiltViewModel()

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. A null
    // result is a valid input to the content: it shows no offers and no error banner.
    val homePageItems: AsyncResult<List<Offer>>? by model.homePageItems.collectAsStateWithLifecycle()
    val user: AsyncResult<User>? by model.user.collectAsStateWithLifecycle()
    val state: AppState by model.appState.collectAsStateWithLifecycle()
    val memberPrograms: List<MemberProgram> by model.memberPrograms.collectAsStateWithLifecycle()
    val systemMessage: Page? by model.systemMessage.collectAsStateWithLifecycle()

    // Passing method references instead of the model keeps HomePageContent independent of the view
    // model, which is what lets the preview drive it with no-op lambdas.
    HomePageContent(
        navHostController = navHostController,
        onNavItem = onNavItem,
        offers = homePageItems,
        user = user,
        appState = state,
        closeNetworkPrompt = model::closeNetworkPrompt,
        closeStatusMessage = model::closeStatusMessage,
        closeOfferErrorMessage = model::closeOfferErrorMessage,
        closeUserErrorMessage = model::closeUserErrorMessage,
        memberPrograms = memberPrograms,
        systemMessage = systemMessage,
    )
}

/**
 * rememberNavController gives the preview a controller with no graph, so navigation callbacks
 * there would not reach a real destination.
 */
@Preview
@Composable
fun HomePagePreview() {

    // The preview feeds an error with a message for the user so that the member error banner is
    // rendered alongside three mocked offers.
    HomePageContent(
        navHostController = rememberNavController(),
        onNavItem = {},
        offers = AsyncResult.Success(listOf(Offer.getMocked(), Offer.getMocked(), Offer.getMocked())),
        user = AsyncResult.Error(Exception("Preview")),
        appState = AppState(),
        closeNetworkPrompt = {},
        closeStatusMessage = {},
        closeOfferErrorMessage = {},
        closeUserErrorMessage = {},
        memberPrograms = emptyList(),
        systemMessage = null,
    )
}

/**
 * Stateless apart from selectedOffer: every value arrives as a parameter, and each close callback
 * is handed unchanged to the banner it dismisses.
 */
@Composable
fun HomePageContent(
    navHostController: NavHostController,
    onNavItem: (NavigationItem) -> Unit,
    offers: AsyncResult<List<Offer>>?,
    user: AsyncResult<User>?,
    appState: AppState,
    closeNetworkPrompt: () -> Unit,
    closeStatusMessage: () -> Unit,
    closeOfferErrorMessage: () -> Unit,
    closeUserErrorMessage: () -> Unit,
    memberPrograms: List<MemberProgram>?,
    systemMessage: Page?,
) {
    // An empty handler swallows the system back press, so back on this screen does nothing instead
    // of popping the navigation stack.
    BackHandler {}

    val context = LocalContext.current

    // isDark only picks between the dark and light member logo drawables. Dark forces true, System
    // follows the device setting, and any other ThemeState gives false.
    val isDark = when (appState.themeState) {
        ThemeState.Dark -> true
        ThemeState.System -> isSystemInDarkTheme()
        else -> false
    }

    // Kept with remember, not rememberSaveable, so an open sheet is not restored after a
    // configuration change. The sheet is composed whenever this is non-null, and its dismiss
    // lambda sets it back to null.
    var selectedOffer: Offer? by remember { mutableStateOf<Offer?>(null) }
    selectedOffer?.let {
        // Keying remember on navHostController keeps the same order lambda across recompositions
        // unless the controller instance changes.
        DealDetailBottomSheet(it, remember(navHostController) {
            { productArticle: ProductArticle, offer: Offer ->
                navHostController.currentBackStackEntry?.savedStateHandle?.set("productArticle", productArticle)
                // Both values are set on the home entry before navigate, so once navigation
                // completes a destination can read them from its previous back stack entry. If
                // currentBackStackEntry is null, nothing is stored but navigation still happens.
                navHostController.currentBackStackEntry?.savedStateHandle?.set("offer", offer)
                navHostController.navigate(NavigationItem.B2B.BenefitsOrder.getRoute())
            }
        }, remember { { selectedOffer = null } })
    }

    BaseScaffold(
        navigationItem = NavigationItem.B2B.Home,
        navHostController = navHostController,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // BaseScaffold's paddingValues are applied inside the scrolling column, so the content
            // scrolls within the scaffold's insets rather than under them.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Main Body
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            modifier = Modifier.size(48.dp),
                            painter = painterResource(R.drawable.ic_brinorex_logo),
                            contentDescription = null,
                        )
                        // memberPrograms is nullable; comparing with true treats null the same as
                        // not being a member. Each matching program adds its own logo, so both
                        // logos appear when both programs are present.
                        if (memberPrograms?.contains(MemberProgram.SaifaRewards) == true) {
                            Image(
                                modifier = Modifier
                                    .height(48.dp),
                                painter = painterResource(id = if (isDark) R.drawable.b2b_member_saifa else R.drawable.b2b_member_saifa_light),
                                contentDescription = null,
                            )
                        }
                        if (memberPrograms?.contains(MemberProgram.ForetagPlus) == true) {
                            Image(
                                modifier = Modifier
                                    .height(48.dp),
                                painter = painterResource(id = if (isDark) R.drawable.b2b_member_foretag_plus else R.drawable.b2b_member_foretag_plus_light),
                                contentDescription = null,
                            )
                        }
                    }


                    Spacer(modifier = Modifier.height(16.dp))

                    TextPrimary(
                        text = stringResource(id = R.string.welcome_b2b),
                        modifier = Modifier
                            .testTag("generic_welcome"),
                        font = Fonts.mediumXL,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // Each card gets weight 1f, so the two cards in a HomeRow split the row width
                    // equally.
                    HomeRow {
                        CardSimple(
                            modifier = Modifier.weight(1f),
                            iconRes = R.drawable.ic_map,
                            text = stringResource(id = R.string.find_stations),
                            backgroundColor = BrinorexTheme.customColorScheme.background.homeCardB2B,
                            iconColor = BrinorexTheme.customColorScheme.icon.homeCardB2B,
                            textColor = BrinorexTheme.customColorScheme.system.white,
                            onClick = { onNavItem(NavigationItem.SHARED.Map) }
                        )

                        // Unlike the other cards, this one does not navigate inside the app. It
                        // asks tryOpenLink on the context to open an external web link.
                        CardSimple(
                            modifier = Modifier.weight(1f),
                            iconRes = R.drawable.slap,
                            text = stringResource(id = R.string.rent_trailer),
                            backgroundColor = BrinorexTheme.customColorScheme.background.homeCardB2B,
                            iconColor = BrinorexTheme.customColorScheme.icon.homeCardB2B,
                            textColor = BrinorexTheme.customColorScheme.system.white,
                            onClick = { context.tryOpenLink("https://www.fuelstation.example/pa-stationen/hyra-slap/") },
                        )
                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    HomeRow {
                        CardSimple(
                            modifier = Modifier.weight(1f),
                            iconRes = R.drawable.ic_card,
                            text = stringResource(id = R.string.card),
                            backgroundColor = BrinorexTheme.customColorScheme.background.homeCardB2B,
                            iconColor = BrinorexTheme.customColorScheme.icon.homeCardB2B,
                            textColor = BrinorexTheme.customColorScheme.system.white,
                            onClick = { onNavItem(NavigationItem.B2B.Card) }
                        )

                        CardSimple(
                            modifier = Modifier.weight(1f),
                            iconRes = R.drawable.ic_coupon,
                            text = stringResource(id = R.string.my_coupons),
                            backgroundColor = BrinorexTheme.customColorScheme.background.homeCardB2B,
                            iconColor = BrinorexTheme.customColorScheme.icon.homeCardB2B,
                            textColor = BrinorexTheme.customColorScheme.system.white,
                            onClick = { onNavItem(NavigationItem.SHARED.Coupons) }
                        )
                    }

                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The title and the see-all target below switch on the same test and must stay
                    // in sync. With one or more programs, the title reads benefits and the link
                    // goes to Benefits. With null or an empty list, they use deals and Deals.
                    TextPrimary(
                        text = if (!memberPrograms.isNullOrEmpty()) stringResource(id = R.string.benefits) else stringResource(id = R.string.deals),
                        modifier = Modifier
                            .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                            .testTag("offer_title"),
                        font = Fonts.mediumBase
                    )

                    TextPrimary(
                        text = stringResource(id = R.string.see_all),
                        modifier = Modifier
                            .clickable {
                                if (!memberPrograms.isNullOrEmpty())
                                    onNavItem(NavigationItem.B2B.Benefits)
                                else
                                    onNavItem(NavigationItem.SHARED.Deals)
                            }
                            .padding(top = 8.dp, end = 16.dp, bottom = 8.dp)
                            .testTag("offer_show_all"),
                        font = Fonts.regularBase,
                        color = BrinorexTheme.customColorScheme.label.accent
                    )
                }

                // IntrinsicSize.Min sets the row's height from its children's minimum intrinsic
                // heights before layout, giving every deal item the same height bound while the
                // row scrolls sideways.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .height(IntrinsicSize.Min)
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // dataOrNull gives no list for null, loading or error results, so the strip
                    // stays empty until a Success arrives. Each item has a fixed width of 256dp.
                    offers?.dataOrNull?.forEach {
                        DealItem(offer = it, modifier = Modifier.width(256.dp), 2, 2) {
                            // Storing the tapped offer in selectedOffer is the only way the detail
                            // sheet above is opened.
                            selectedOffer = it
                        }
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))
            }

            // system notifications
            Column(
                modifier = Modifier,
            ) {
                // This column comes after the scrolling column in the Box, so it draws on top of
                // the content's upper edge. Banners stack in this order: offer error, user error,
                // system message, then network. An offer error shows here while the strip above
                // stays empty.
                if (offers is AsyncResult.Error) {
                    SystemMessageBanner(
                        title = stringResource(id = R.string.technical_error),
                        message = stringResource(id = R.string.deal_error_body),
                        state = SystemBannerState.Error,
                        callback = closeOfferErrorMessage,
                    )
                }

                // A closed error is kept as an error with an empty message, which hides the banner.
                if (user is AsyncResult.Error && user.exception?.message != "") {
                    SystemMessageBanner(
                        title = stringResource(id = R.string.technical_error),
                        message = stringResource(id = R.string.member_error_body),
                        state = SystemBannerState.Error,
                        callback = closeUserErrorMessage,
                    )
                }

                // Only an active page is shown. A null summary becomes an empty message rather
                // than hiding the banner.
                if (systemMessage != null && systemMessage.active) {
                    SystemMessageBanner(
                        title = systemMessage.title,
                        message = systemMessage.summary ?: "",
                        state = SystemBannerState.Warning,
                        callback = closeStatusMessage,
                    )
                }

                // Both conditions are needed. For example, haveNetwork false and
                // closeNetworkPrompt false shows the banner; once closeNetworkPrompt is true, it
                // stays hidden even while offline.
                if (!appState.haveNetwork && !appState.closeNetworkPrompt) {
                    SystemMessageBanner(
                        title = stringResource(id = R.string.no_connection_title),
                        message = stringResource(id = R.string.no_connection_body),
                        state = SystemBannerState.Warning,
                        callback = closeNetworkPrompt,
                    )
                }
            }
        }
    }
}
