/*
 * Draws the bottom bar: an optional minimized charge card, a row of equally weighted tabs, and a
 * no-connection strip shown while the view model reports no network. The selected tab index is
 * held in remembered state and written from two paths. A tap sets it at once. A
 * destination-changed listener on the nav controller sets it again whenever navigation happens
 * elsewhere, so both paths keep the highlight in step.
 */
package se.brinorex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import se.brinorex.navigation.BottomNavigationItem
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme

@Composable
fun BottomNavigation(
    navController: NavHostController,
    navigationItems: List<BottomNavigationItem>
) {
    val model = hiltViewModel<BottomNavigationViewModel>()
    val chargeInfo by model.chargeInfo.collectAsStateWithLifecycle()
    // The initial value true keeps the no-connection strip hidden until the flow emits.
    val haveNetwork by model.haveNetwork.collectAsStateWithLifecycle(true)
    // Starts at the first tab until the listener reports the current destination.
    val selectedIndex = remember { mutableIntStateOf(0) }

    // Keeps the selected tab in sync with the current destination (-1 when no tab matches)
    val listener = remember(navigationItems) {
        NavController.OnDestinationChangedListener { _, destination, _ ->
            val index = navigationItems.indexOfFirst { item -> item.navigationItem.route == destination.route }
            selectedIndex.intValue = index
        }
    }
    // Keyed on both the controller and the listener, so a new controller or item list
    // re-registers. Disposal removes the old listener so it does not keep writing the index.
    DisposableEffect(navController, listener) {
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(BrinorexTheme.customColorScheme.background.primaryElevated)
            .navigationBarsPadding()
    ) {
        SeparatorNonOpaque()
        // The charge card only appears while the charge status is in progress, and tapping it
        // opens the ongoing-charge screen.
        if (chargeInfo.chargeStatus.isInProgress()) {
            MinimizedCharge(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                chargeInfo = chargeInfo,
                onClick = {
                    navController.navigate(NavigationItem.B2C.ChargeOngoing.route)
                }
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
        ) {
            navigationItems.forEachIndexed { index, item ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(60.dp)
                        .testTag(item.testTag.name)
                        .clickable {
                            // A tap on the tab that is already highlighted does nothing. When the
                            // index is -1, every tap goes through.
                            if (selectedIndex.intValue == index)
                                return@clickable

                            selectedIndex.intValue = index

                            // If the tab's route is already on the back stack, pop back to it and
                            // keep it. Otherwise navigate, clearing everything above the start
                            // destination with its state saved. For example, with a stack of Start
                            // → A, tapping a tab B that is not on the stack gives Start → B.
                            if (!navController.popBackStack(item.navigationItem.route, false))
                                navController.navigate(item.navigationItem.route) {
                                    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // A tab is highlighted only when its index matches, so -1 highlights none.
                    NavComponent(index == selectedIndex.intValue, item)
                }
            }
        }

        // The strip takes extra height below the tabs only while the network is down.
        if (!haveNetwork) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(BrinorexTheme.customColorScheme.background.primaryBase)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                TextPrimary(stringResource(R.string.no_connection_title))
            }
        }
    }
}
