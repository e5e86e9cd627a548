/*
 * Builds the loyalty card screen. The page gets its view model through Hilt, collects the two card
 * flows as lifecycle-aware state and hands their current values to a stateless content composable
 * inside the shared scaffold. The content shows an intro text, a banner or spinner, the card
 * sections that have data and a become-member card. The previews call the content directly with
 * fixed results.
 */
package se.brinorex.pages.my_brinorex_ikano

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BecomeMemberCard
import se.brinorex.components.Loading
import se.brinorex.components.SystemMessageBanner
import se.brinorex.components.TextPrimary
import se.brinorex.data.SystemBannerState
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.cards.LoyaltyAccountCard
import se.brinorex.pages.my_brinorex.card_section.PMCSection
import se.brinorex.pages.my_brinorex.card_section.PPKSection
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult

@Composable
fun MyBrinorexIkanoPage(navHostController: NavHostController) {
    val viewModel: MyBrinorexIkanoViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED, and reading .value below makes each
    // new emission recompose the content.
    val ppkState = viewModel.PPKCards.collectAsStateWithLifecycle()
    val pmcState = viewModel.PMCCards.collectAsStateWithLifecycle()

    BaseScaffold(
        onBack = { navHostController.popBackStack() },
        title = stringResource(R.string.cards),
        navigationItem = NavigationItem.B2C.MyBrinorexIkano,
        navHostController = navHostController,
    ) {
        Box(
            modifier = Modifier.padding(it),
            contentAlignment = Alignment.TopStart
        ) {
            MyBrinorexIkanoContent(
                pmc = pmcState.value,
                ppk = ppkState.value,
                onShowBecomeMember = viewModel::showBecomeMemberBottomSheet
            )
        }
    }
}

/**
 * Stateless, so every state can be rendered from plain arguments.
 */
@Composable
fun MyBrinorexIkanoContent(
    pmc: AsyncResult<List<LoyaltyAccountCard>>,
    ppk: AsyncResult<List<LoyaltyAccountCard>>,
    onShowBecomeMember : () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        TextPrimary(text = stringResource(R.string.my_brinorex_ikano_info), style = Fonts.regularBase)

        //Check for Error and show a banner if yes
        if (ppk is AsyncResult.Error) {
            SystemMessageBanner(
                title = stringResource(R.string.my_cards_error_title),
                body = stringResource(R.string.my_cards_error_body),
                bannerState = SystemBannerState.Error,
            )
        }

        if (ppk is AsyncResult.Loading) {
            Loading()
        }

        // A section appears only when dataOrNull gives a non-empty list, so Success(emptyList())
        // renders nothing. The whole result, not the list, is passed on.
        ppk.dataOrNull?.takeIf { it.isNotEmpty() }?.let { PPKSection(ppk) }

        pmc.dataOrNull?.takeIf { it.isNotEmpty() }?.let { PMCSection(pmc) }

        // Shown last on every state.
        BecomeMemberCard(background = BrinorexTheme.customColorScheme.background.primaryElevated, onClick = onShowBecomeMember)
    }
}

@Composable
@Preview(showSystemUi = true)
private fun MyBrinorexIkanoPreview() {
    // Both results hold one mocked card, so both sections render.
    MyBrinorexIkanoContent(
        AsyncResult.Success(listOf(LoyaltyAccountCard.getMocked())),
        AsyncResult.Success(listOf(LoyaltyAccountCard.getMocked()))
    )
}

@Composable
@Preview(showSystemUi = true)
private fun MyBrinorexIkanoPreviewLoading() {
    MyBrinorexIkanoContent(
        pmc = AsyncResult.Loading,
        ppk = AsyncResult.Loading
    )
}

@Composable
@Preview(showSystemUi = true)
private fun MyBrinorexIkanoPreviewError() {
    // Here the ppk error gives one banner and no section.
    MyBrinorexIkanoContent(
        AsyncResult.Error("FEL"),
        AsyncResult.Error("FEL")
    )
}
