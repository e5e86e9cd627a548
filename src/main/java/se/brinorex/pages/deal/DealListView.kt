/*
 * Shows a pull-to-refresh list of deals and opens a detail sheet for the tapped one. DealListView
 * collects the deal stream from DealViewModel, starting at Loading, and the member flag from
 * BaseViewModel. It passes the current AsyncResult to OfferPageContent. That function turns the
 * state into an error dialog, a loading view, an empty-state message and the list, and it tracks
 * the selected offer itself. Pulling down calls refreshDeals on the view model, and the indicator
 * spins while the result is Refreshing.
 */
package se.brinorex.pages.deal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BaseViewModel
import se.brinorex.components.Loading
import se.brinorex.components.TextPrimary
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.offers.Offer
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult

@Composable
fun DealListView(navHostController: NavHostController) {
    val baseViewModel = hiltViewModel<BaseViewModel>()
    val isLoggedIn by baseViewModel.isMember.collectAsStateWithLifecycle()

    val viewModel = hiltViewModel<DealViewModel>()

    // Before the flow emits, the Loading initial value makes the first frame show the loading view
    // rather than an empty list.
    val latestDeals: AsyncResult<List<Offer>> by viewModel.currentDeals
        .collectAsStateWithLifecycle(AsyncResult.Loading)
    // The indicator stays visible for as long as the view model reports Refreshing, whatever the
    // gesture state.
    val refreshing = latestDeals is AsyncResult.Refreshing

    val pullRefreshState = rememberPullRefreshState(
        refreshing,
        viewModel::refreshDeals
    )
    BaseScaffold(
        onBack = if (isLoggedIn) { { navHostController.popBackStack() } } else null,
        navigationItem = NavigationItem.SHARED.Deals,
        title = stringResource(id = R.string.deals),
        navHostController = navHostController
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
                .padding(horizontal = 16.dp)
        ) {
            OfferPageContent(latestDeals)

            PullRefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = BrinorexTheme.customColorScheme.background.primaryBase,
                contentColor = BrinorexTheme.customColorScheme.fill.accentGreen
            )
        }
    }
}

@Composable
fun OfferPageContent(
    result: AsyncResult<List<Offer>>?
) {
    // The selected offer is held only in this composition, and null means no sheet is shown.
    var showOffer: Offer? by remember {
        mutableStateOf(
            null,
        )
    }

    if (result is AsyncResult.Error) {
        BrinorexErrorDialog()
    }

    // When dataOrNull yields null, for example on Error, the list falls back to empty.
    val offers = result?.dataOrNull ?: emptyList()

    // The !! is needed because Kotlin cannot smart-cast a delegated property after the null check.
    if (showOffer != null) {
        DealDetailBottomSheet(
            offer = showOffer!!,
            { _, _ -> },
            onBack = { showOffer = null }
        )
    }

    if (result is AsyncResult.Loading) {
        Loading()
    }
    // The message only shows when data is present and empty, so a null result or Error shows no
    // text.
    if (result?.dataOrNull?.isEmpty() == true) {
        TextPrimary(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.no_offers_title),
            textAlign = TextAlign.Center
        )
    }
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // When there are no offers, the column holds two 20dp spacers with 16dp between them,
        // which is 56dp in total.
        if (offers.isEmpty()) {
            item { Spacer(modifier = Modifier.height(20.dp)) }
        }
        items(offers) { offer ->
            DealItem(
                modifier = Modifier
                    .testTag("offer_" + offer.id)
                    .fillMaxWidth(),
                offer = offer,
                titleMaxLines = 2,
                summaryMaxLines = 2,
                onClick = { showOffer = offer }
            )
        }

        item { Spacer(modifier = Modifier.height(20.dp)) }
    }
}
