/*
 * Registers the shared destinations of a Navigation Compose graph, mapping each route to its
 * screen composable. Every screen gets the same NavHostController; back actions pop the back stack
 * and some screens navigate forward. The location-permission, login and soft-input callbacks come
 * from the caller and are used only by the map destination. Route arguments are read from the back
 * stack entry's bundle as strings and converted to numbers.
 */
package se.brinorex.navigation

import android.view.WindowManager
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import se.brinorex.pages.about.AboutView
import se.brinorex.pages.conditions.ConditionsPage
import se.brinorex.pages.coupons.CouponsPage
import se.brinorex.pages.deal.DealListView
import se.brinorex.pages.map.MapView
import se.brinorex.pages.map.filter.FilterPage
import se.brinorex.pages.opinions.OpinionsPage
import se.brinorex.pages.technical_information.TechnicalInformationView
import se.brinorex.pages.theme.ThemeView
import se.brinorex.pages.transactions.transaction_details.TransactionDetailView

fun NavGraphBuilder.buildShared(
    navController: NavHostController,
    launchLocationPermission: () -> Unit,
    onRecheckLocationPermission: () -> Unit,
    onLogin: () -> Unit,
    setSoftInputMode: (Int) -> Unit,
) {
    composable(NavigationItem.SHARED.Conditions.route) { backStackEntry ->
        val pageId = backStackEntry.arguments?.getString("page_id")?.toInt()!!
        ConditionsPage(
            pageId = pageId,
            onBack = { navController.popBackStack() },
            navHostController = navController,
        )
    }

    composable(NavigationItem.SHARED.TechnicalInformation.route) {
        TechnicalInformationView(
            onBack = { navController.popBackStack() },
            navHostController = navController,
        )
    }

    composable(NavigationItem.SHARED.Opinions.route) {
        OpinionsPage(onBack = { navController.popBackStack() }, navHostController = navController)
    }
    composable(NavigationItem.SHARED.Coupons.route) {
        CouponsPage(onBack = { navController.popBackStack() }, navHostController = navController)
    }

    composable(NavigationItem.SHARED.About.route) {
        // onNav pushes the given item's route onto the controller's back stack.
        AboutView(
            onBack = { navController.popBackStack() },
            onNav = { navController.navigate(it.route) },
            navHostController = navController!!,
        )
    }


    composable(NavigationItem.SHARED.Deals.route) {
        DealListView(navController!!)
    }

    composable(NavigationItem.SHARED.Theme.route) {
        ThemeView(
            onBack = { navController.popBackStack() },
            navHostController = navController,
        )
    }

    composable(NavigationItem.SHARED.TransactionDetails.route) { backStackEntry ->
        val id = (backStackEntry.arguments?.getString("sessionId") ?: "0").toLong()

        TransactionDetailView(
            transactionId = id,
            onBack = { navController.popBackStack() },
            navHostController = navController,
        )
    }

    composable(NavigationItem.SHARED.Map.route) { backStackEntry ->
        LaunchedEffect(Unit) {
            // Keyed on Unit, this effect runs once each time the map enters composition, not on
            // every recomposition, so the permission request and the adjust-nothing input mode are
            // applied on arrival.
            launchLocationPermission()
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        // Access the SavedStateHandle
        val savedStateHandle = backStackEntry.savedStateHandle
        // Customer verification goes to the B2C charger selection route, and support navigates to
        // whatever route string MapView passes.
        MapView(
            onRecheckLocationPermission = onRecheckLocationPermission,
            onOpenSupport = { navController?.navigate(it) },
            onOpenCustomerVerification = {
                navController.navigate(NavigationItem.B2C.SelectCharger.getRoute())
            },
            onLogin = onLogin,
            navController = navController,
        )
    }

    composable(NavigationItem.SHARED.MapFilter.route) {
        // The trailing lambda is FilterPage's back action and returns to the previous entry.
        FilterPage(navController!!) { navController?.popBackStack() }
    }
    composable(NavigationItem.SHARED.Debug.route) {
        // Composing any of these three debug routes throws IllegalStateException instead of
        // showing a screen.
        error("Accessing debug view in production")
    }
    composable(NavigationItem.SHARED.DebugLogs.route) {
        error("Accessing debug view in production")
    }
    composable(NavigationItem.SHARED.DebugEnvironment.route) {
        error("Accessing debug view in production")
    }
}
