/*
 * Shows the loyalty stamp cards as a pull-to-refresh list built from a Hilt-provided
 * StampViewModel. Both view-model flows are collected with lifecycle awareness. The Refreshing
 * state of the stamps result drives both the pull gesture state and the visible indicator. A pull
 * calls reloadStamps, and the screen then redraws from whatever the flow emits next.
 */
package se.brinorex.pages.stamps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.Loading
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.stamps.StampCard
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult

/**
 * pullRefresh, PullRefreshState and PullRefreshIndicator are experimental Material APIs, so the
 * opt-in is needed to compile.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StampView(
    onBack: () -> Unit,
    onStampClick: (id: Long, name: String) -> Unit,
    navHostController: NavHostController,
) {
    val model: StampViewModel = hiltViewModel()
    val stampsCollection = model.stampsFlow.collectAsStateWithLifecycle()
    // Starts as false, so the add-card entry stays hidden until the flow emits true.
    val connectedCards = model.connectedCards.collectAsStateWithLifecycle(false)

    // Refreshing is true only while the result is AsyncResult.Refreshing, which keeps the
    // indicator in step with the model after a pull.
    val pullRefreshState: PullRefreshState =
        rememberPullRefreshState(
            stampsCollection.value is AsyncResult.Refreshing,
            model::reloadStamps,
        )


    BaseScaffold(
        onBack = onBack,
        navigationItem = NavigationItem.B2C.Stamps,
        title = stringResource(R.string.loyalty_cards),
        navHostController = navHostController
    ) { paddingValues ->
        Box(
            modifier =
                Modifier.padding(paddingValues)
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
        ) {
            // pullRefresh reacts to nested scroll events, so this child must be scrollable or the
            // pull gesture never reaches it.
            Column(
                modifier =
                    Modifier.verticalScroll(rememberScrollState())
                        .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                if (connectedCards.value) AddCardForStamp {
                    navHostController.navigate(NavigationItem.B2C.ConnectCard.route)
                }
                // Loading and Error are checked separately, and each shows its own component only
                // while the result is in that state.
                if (stampsCollection.value is AsyncResult.Loading) Loading()
                if (stampsCollection.value is AsyncResult.Error) {
                    BrinorexErrorDialog()
                }
                // A null from dataOrNull lists nothing.
                stampsCollection.value.dataOrNull?.forEach { card: StampCard ->
                    StampListItem(
                        stampCard = card,
                        onClick = onStampClick,
                    )
                }
            }
            // Declared after the Column so the Box draws it above the list.
            PullRefreshIndicator(
                stampsCollection.value is AsyncResult.Refreshing,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter),
                backgroundColor = BrinorexTheme.customColorScheme.background.primaryBase,
                contentColor = BrinorexTheme.customColorScheme.fill.accentGreen
            )
        }
    }
}
