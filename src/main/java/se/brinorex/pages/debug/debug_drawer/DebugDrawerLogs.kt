/*
 * Shows the debug log page inside the debug drawer, with its back action popping the drawer's
 * navigation back stack.
 */
package se.brinorex.pages.debug.debug_drawer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import se.brinorex.pages.debug.debug_log.DebugLogPage

@Composable
fun DebugDrawerLogs(
    navHostController: NavHostController,
    ) {

    DebugLogPage(onBack = remember(navHostController) { { navHostController.popBackStack() } }, navHostController = navHostController)
}
