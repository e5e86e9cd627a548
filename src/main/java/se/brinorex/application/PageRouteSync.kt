/*
 * Keeps the navigation controller in step with a page route held in state, and navigates whenever
 * that route changes.
 */
package se.brinorex.application

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

@Composable
fun MainActivityB2B.PageRouteSync(pageState: State<String>, navController: NavHostController) {
    // The effect is keyed on the route value, so it restarts only when the route changes.
    LaunchedEffect(pageState.value) {
        // An empty route is ignored. Navigation is also skipped when that route is already
        // current, so no duplicate back-stack entry is pushed.
        if (pageState.value.isNotEmpty() && navController.currentDestination?.route != pageState.value) {
            navController.navigate(pageState.value)
        }
    }
}
