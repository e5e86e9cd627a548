/*
 * Builds the member home screen: a greeting, a digital-ID button and the user's loyalty cards,
 * grouped into ABK, PMC and PPK sections. MyBrinorexView gets MyBrinorexViewModel through Hilt,
 * collects its five state flows with lifecycle awareness and hands the plain values to
 * MyBrinorexViewContent. MyBrinorexViewContent keeps no state apart from its scroll position; it
 * only decides what to draw from the values it is given. Pull-to-refresh and the debug actions
 * call back into the view model, and the new state comes back down through the same collected
 * flows. The previews drive MyBrinorexViewContent directly with fixed success, empty, loading and
 * error values.
 */
package se.brinorex.pages.my_brinorex

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.BasicIcon
import se.brinorex.components.Loading
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.SystemMessageBanner
import se.brinorex.components.TextPrimary
import se.brinorex.data.SystemBannerState
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.InsiderEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.cards.LoyaltyAccountCard
import se.brinorex.network.data.cards.LoyaltyAccountCardType
import se.brinorex.pages.debug.debug_drawer.DebugAction
import se.brinorex.pages.my_brinorex.card_section.ABKSection
import se.brinorex.pages.my_brinorex.card_section.PMCSection
import se.brinorex.pages.my_brinorex.card_section.PPKSection
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult

/**
 * Wires the view model to the scaffold, so all navigation from this screen goes through
 * navHostController: settings, profile and the card-connection flow. onBack is only passed on to
 * the scaffold.
 */
@Composable
fun MyBrinorexView(
    onBack: () -> Unit,
    navHostController: NavHostController
) {
    // hiltViewModel ties the instance to the current ViewModelStoreOwner, so recomposition reuses
    // the same view model instead of building a new one.
    val model = hiltViewModel<MyBrinorexViewModel>()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. Reading
    // these delegated values inside composition makes the screen recompose whenever a flow emits.
    val moreText by model.moreText.collectAsStateWithLifecycle()
    val ABKCards by model.ABKCards.collectAsStateWithLifecycle()
    val cards by model.cards.collectAsStateWithLifecycle()
    val PMCCards by model.PMCCards.collectAsStateWithLifecycle()
    val PPKCards by model.PPKCards.collectAsStateWithLifecycle()

    // The refreshing flag comes only from the combined `cards` result, not from the per-type
    // flows. The spinner therefore shows exactly while `cards` is AsyncResult.Refreshing, and a
    // pull gesture calls model::refresh.
    val pullRefreshState = rememberPullRefreshState(
        cards is AsyncResult.Refreshing,
        model::refresh
    )
    // The debug actions switch the view model between error, loading and mocked card states. This
    // lets each branch of `MyBrinorexViewContent` be reached on a device.
    BaseScaffold(
        onBack = onBack,
        navigationItem = NavigationItem.B2C.MyBrinorex,
        title = stringResource(R.string.my_brinorex),
        navHostController = navHostController,
        debugActions = listOf(
            DebugAction("Visa fel-läge", model::setCardsToError),
            DebugAction("Visa laddnings-läge", model::setCardsToLoading),
            DebugAction("Mockat ABK", model::addMockedABK),
            DebugAction("Mockat PMC", model::addMockedPMC),
            DebugAction("Mocket PPK", model::addMockedPPK),
            DebugAction("Ladda om", model::refresh)
        ),
        rightAction = {
            BasicIcon(
                R.drawable.ic_cog,
                Modifier
                    .testTag("settings")
                    .clickable {
                        // Navigates by route string, pushing the settings destination onto the
                        // back stack above this screen.
                        navHostController.navigate(NavigationItem.B2C.Settings.route)
                    }
                    .padding(16.dp)
            )
            BasicIcon(
                R.drawable.ic_person,
                Modifier
                    .testTag("profile")
                    .clickable {
                        navHostController.navigate(NavigationItem.B2C.Profile.route)
                    }
                    .padding(16.dp)
            )
        },
        content = {
            Box(
                Modifier
                    .padding(it)
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
            ) {
                // The content receives only plain values and callbacks, which is what lets the
                // previews below render it without a view model. Connecting a card logs one
                // Insider event and one Firebase event before it navigates.
                MyBrinorexViewContent(
                    helloText = moreText,
                    onConnectCard = {
                        LogItem.InsiderEventLog(InsiderEventType.CardConnectClicked, emptyMap())
                        LogItem.FirebaseEvent(FirebaseEventType.StartCardApplication, emptyMap())
                        navHostController.navigate(NavigationItem.B2C.ConnectCard.route)
                    },
                    onShowMemberQR = model::showMemberQR,
                    onRemoveCard = {
                        model.removeCard(it)
                    },
                    abkCards = ABKCards,
                    pmcCards = PMCCards,
                    ppkCards = PPKCards,
                    cards = cards
                )
                // Because the indicator is declared after the content in the Box, it is drawn on
                // top of it at the top centre. It uses the same refreshing condition as
                // pullRefreshState so the two never disagree.
                PullRefreshIndicator(
                    cards is AsyncResult.Refreshing,
                    pullRefreshState,
                    Modifier.align(Alignment.TopCenter),
                    backgroundColor = BrinorexTheme.customColorScheme.background.primaryBase,
                    contentColor = BrinorexTheme.customColorScheme.fill.accentGreen
                )
            }
        }
    )
}

/**
 * helloText pairs a string resource id with an optional name. Each card parameter is an
 * independent AsyncResult, so the per-type sections can be in a different state than the combined
 * `cards`.
 */
@Composable
fun MyBrinorexViewContent(
    helloText: Pair<Int, String?>,
    onConnectCard: () -> Unit = {},
    onShowMemberQR: () -> Unit = {},
    onRemoveCard: (LoyaltyAccountCard) -> Unit = {},
    abkCards: AsyncResult<List<LoyaltyAccountCard>>,
    pmcCards: AsyncResult<List<LoyaltyAccountCard>>,
    ppkCards: AsyncResult<List<LoyaltyAccountCard>>,
    cards: AsyncResult<List<LoyaltyAccountCard>>,
) {
    // When a result carries no list, its size counts as 0, so that section sorts as if it were
    // empty.
    val abkSize = abkCards.dataOrNull?.size ?: 0
    val pmcSize = pmcCards.dataOrNull?.size ?: 0
    // Example: with ABK 1, PMC 3 and PPK 0 the order is PMC, ABK, PPK. sortedByDescending is
    // stable, so equal counts, including all zero, keep the ABK, PMC, PPK order.
    val ppkSize = ppkCards.dataOrNull?.size ?: 0
    // Sections holding the most cards are shown first
    val accountSections = listOfNotNull(
        LoyaltyAccountCardType.ABK to abkSize,
        LoyaltyAccountCardType.PMC to pmcSize,
        LoyaltyAccountCardType.PPK to ppkSize
    ).sortedByDescending { it.second }
    // verticalScroll comes before padding, so the 16 dp padding sits inside the scrolling area and
    // scrolls with the content.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no name, only the resource text is shown; with a name, it becomes the resource
            // text followed by ", " and the name. weight(1f) gives the text the width left over
            // after the fixed 72 by 24 dp badge.
            TextPrimary(
                if (helloText.second == null) stringResource(helloText.first)
                else "${stringResource(helloText.first)}, ${helloText.second}",
                Modifier
                    .weight(1f),
                style = Fonts.mediumXL
            )
            // A null contentDescription marks the badge as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.member_badge),
                contentDescription = null,
                modifier = Modifier.size(72.dp, 24.dp)
            )
        }
        BasicCard {
            // clickable comes before the vertical padding, so the whole padded row, not just its
            // inner content, is the tap target for the member QR.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onShowMemberQR)
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BasicIcon(
                    R.drawable.ic_qr,
                    Modifier
                        .padding(start = 16.dp),
                    tint = BrinorexTheme.customColorScheme.icon.accentGreen
                )
                TextPrimary(
                    stringResource(R.string.digital_id),
                    Modifier
                        .padding(start = 16.dp, top = 6.dp, bottom = 6.dp)
                        .weight(1f),
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        SeparatorNonOpaque()
        // This is true only when a list is present and empty. A result without a list makes the
        // comparison with true fail, so loading and error states never show this empty-state text.
        if (cards.dataOrNull?.isEmpty() == true) {
            TextPrimary(
                stringResource(R.string.get_more_from_membership),
                style = Fonts.mediumMD
            )
            TextPrimary(
                stringResource(R.string.get_more_from_membership_info),
                style = Fonts.regularBase
            )
        }
        // Shown when there is at least one card, or when `cards` is an Error. For any result that
        // carries a list, this block and the empty-state block above are mutually exclusive.
        if (cards.dataOrNull?.isEmpty() == false || cards is AsyncResult.Error) {
            TextPrimary(
                stringResource(R.string.cards),
                style = Fonts.mediumMD
            )
            TextPrimary(
                stringResource(R.string.card_ikano),
                style = Fonts.regularBase
            )
        }
        // The spinner reacts only to Loading. A Refreshing result does not match here, because the
        // pull indicator covers that case.
        if (cards is AsyncResult.Loading) {
            Loading()
        }
        // The banner depends only on abkCards being an Error. A PMC or PPK error, or an error in
        // `cards` alone, shows no banner here.
        if (abkCards is AsyncResult.Error) {
            SystemMessageBanner(
                title = stringResource(R.string.my_cards_error_title),
                body = stringResource(R.string.my_cards_error_body),
                bannerState = SystemBannerState.Error,
                Modifier,
                null
            )
        }
        // Sections appear only when the combined result succeeded. Each section then receives its
        // own result, which it renders in whatever state that result is in.
        if (cards is AsyncResult.Success) {
            accountSections.forEach { accountType ->
                when (accountType.first) {
                    // ABK is the only section given the remove and connect callbacks; the PPK and
                    // PMC sections only display their cards.
                    LoyaltyAccountCardType.ABK ->
                        ABKSection(
                            abkCards = abkCards,
                            onRemoveCard = onRemoveCard,
                            onConnectCard = onConnectCard
                        )

                    LoyaltyAccountCardType.PPK -> PPKSection(ppkCards)

                    LoyaltyAccountCardType.PMC -> PMCSection(pmcCards)
                }
            }
        }
    }
}

/**
 * One mocked card in every result gives three sections of equal size, so they appear in the
 * default ABK, PMC, PPK order.
 */
@Preview
@Composable
private fun MyBrinorexPreview() {
    Box(Modifier.background(BrinorexTheme.customColorScheme.background.primaryBase)) {
        MyBrinorexViewContent(
            helloText = R.string.good_evening_name to "Sture",
            abkCards = AsyncResult.Success(listOf(LoyaltyAccountCard.getMocked())),
            pmcCards = AsyncResult.Success(listOf(LoyaltyAccountCard.getMocked())),
            ppkCards = AsyncResult.Success(listOf(LoyaltyAccountCard.getMocked())),
            cards = AsyncResult.Success(listOf(LoyaltyAccountCard.getMocked()))
        )
    }
}

/**
 * An empty successful `cards` list shows the membership text instead of the cards header, and
 * every section is still drawn with zero cards.
 */
@Preview
@Composable
private fun MyBrinorexPreviewEmpty() {
    Box(Modifier.background(BrinorexTheme.customColorScheme.background.primaryBase)) {
        MyBrinorexViewContent(
            helloText = R.string.good_evening_name to "Sture",
            abkCards = AsyncResult.Success(listOf()),
            pmcCards = AsyncResult.Success(listOf()),
            ppkCards = AsyncResult.Success(listOf()),
            cards = AsyncResult.Success(listOf())
        )
    }
}

/**
 * Every result is Loading, so only the greeting, the digital-ID card and the spinner appear, with
 * no headers or sections.
 */
@Preview
@Composable
private fun MyBrinorexPreviewLoading() {
    Box(Modifier.background(BrinorexTheme.customColorScheme.background.primaryBase)) {
        MyBrinorexViewContent(
            helloText = R.string.good_evening_name to "Sture",
            abkCards = AsyncResult.Loading,
            pmcCards = AsyncResult.Loading,
            ppkCards = AsyncResult.Loading,
            cards = AsyncResult.Loading
        )
    }
}

/**
 * Every result is an Error, so the cards header and the ABK error banner show, but no sections are
 * drawn because `cards` is not a Success.
 */
@Preview
@Composable
private fun MyBrinorexPreviewError() {
    Box(Modifier.background(BrinorexTheme.customColorScheme.background.primaryBase)) {
        MyBrinorexViewContent(
            helloText = R.string.good_evening_name to "Sture",
            abkCards = AsyncResult.Error(""),
            pmcCards = AsyncResult.Error(""),
            ppkCards = AsyncResult.Error(""),
            cards = AsyncResult.Error("")
        )
    }
}
