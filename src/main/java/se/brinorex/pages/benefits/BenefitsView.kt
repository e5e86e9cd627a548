/*
 * Renders the benefits page: a list of offers that can be refreshed by pulling down, where tapping
 * an offer opens a detail sheet. BenefitsView reads the membership flag and the benefits result
 * from view models. It wires pull-to-refresh to the model's refresh call and passes the result to
 * BenefitsPageContent. BenefitsPageContent turns that result into an error dialog, a loading
 * indicator, an empty-state text and the list. The selected offer is kept in local state, which
 * opens and closes the detail sheet.
 */
package se.brinorex.pages.benefits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import se.brinorex.network.data.offers.ProductArticle
import se.brinorex.pages.deal.DealDetailBottomSheet
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult

@Composable
fun BenefitsView(
    onOrder: (ProductArticle, Offer) -> Unit,
    navHostController: NavHostController,
) {
    // The membership flag comes from a separate BaseViewModel and only decides whether the
    // scaffold gets a back action.
    val isMember by
            hiltViewModel<BaseViewModel>().isMember.collectAsStateWithLifecycle()

    val model: BenefitsViewModel = hiltViewModel()
    val benefitsState by model.benefitsFlow.collectAsStateWithLifecycle()
    // Only the Refreshing state spins the pull indicator, so a Loading result shows the Loading
    // composable instead of the pull indicator.
    val isRefreshing = benefitsState is AsyncResult.Refreshing
    // Pulling down calls model.refreshOffers, and the indicator follows isRefreshing as the flow
    // emits new results.
    val pullRefreshState =
            rememberPullRefreshState(refreshing = isRefreshing, onRefresh = model::refreshOffers)
    // Members get no back navigation
    val onBackPress: (() -> Unit)? =
            if (isMember) null
            else remember<() -> Unit>(navHostController) { { navHostController.popBackStack() } }
    BaseScaffold(
            onBack = onBackPress,
            navigationItem = NavigationItem.B2B.Benefits,
            title = stringResource(R.string.my_benefits),
            navHostController = navHostController
    ) { paddingValues ->
        Box(
                modifier =
                        Modifier.padding(paddingValues)
                                .fillMaxSize()
                                .pullRefresh(pullRefreshState)
                                .padding(horizontal = 16.dp)
        ) {
            // Box stacks its children in order, so the indicator is drawn above the content.
            BenefitsPageContent(result = benefitsState, onOrder = onOrder)
            PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    backgroundColor = BrinorexTheme.customColorScheme.background.primaryBase,
                    contentColor = BrinorexTheme.customColorScheme.fill.accentGreen
            )
        }
    }
}

@Composable
fun BenefitsPageContent(
    result: AsyncResult<List<Offer>?>?,
    onOrder: (ProductArticle, Offer) -> Unit,
) {

    // Holds the tapped offer; null means no detail sheet is shown.
    val offer = remember { mutableStateOf<Offer?>(null) }
    // A null result or null data both become an empty list, so the list code never sees null.
    val benefits = result?.dataOrNull.orEmpty()
    // The dialog is composed on every recomposition while the result stays Error.
    if (result is AsyncResult.Error) {
        BrinorexErrorDialog(dismissable = true)
    }
    // The sheet's dismiss callback resets the selection to null, which removes the sheet.
    offer.value?.let { DealDetailBottomSheet(it, onOrder) { offer.value = null } }

    if (result is AsyncResult.Loading) {
        Loading()
    }

    // The empty text needs non-null empty data. For example, Loading with null data shows the
    // spinner but no empty text.
    if (result?.dataOrNull?.isEmpty() == true) {
        TextPrimary(
                stringResource(R.string.no_benefits),
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
        )
    }
    LazyColumn(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // With no benefits, the column holds this 1 dp spacer plus the trailing 16 dp spacer.
        if (benefits.isEmpty()) {
            item { Spacer(modifier = Modifier.height(1.dp)) }
        }
        // Each click stores the offer at that index from the list captured in this composition.
        items(benefits.size) { index ->
            BenefitItem(
                    offer = benefits[index],
                    Modifier.fillMaxWidth(),
            ) { offer.value = benefits[index] }
        }

        // A 16 dp spacer always follows the last item.
        item { Spacer(modifier = Modifier.height(16.dp)) }
    }
}
