/*
 * Wraps the screen content in a dismissible drawer whose sheet hosts a two-route navigation graph
 * for debug screens. The caller owns the DrawerState; this composable only reads it and closes it.
 * The "start" route gets the actions, the extras slot and a close callback. Both routes share one
 * NavController.
 */
package se.brinorex.pages.debug.debug_drawer

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DismissibleDrawerSheet
import androidx.compose.material3.DismissibleNavigationDrawer
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.launch
import se.brinorex.theme.BrinorexTheme

@Composable
fun DebugDrawer(
    paddingValues: PaddingValues,
    drawerState: DrawerState,
    actions: List<DebugAction>,
    debugDrawerExtras: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The NavController is remembered here, so the drawer's route survives recomposition while
    // this composable stays in the composition.
    val navController = rememberNavController()
    // DrawerState.close is a suspend function, so closing from a plain click callback needs a
    // scope tied to this composition.
    val coroutineScope = rememberCoroutineScope()

    // Gestures are enabled only while the drawer is open, so a swipe can close it but never open
    // it; opening must come from the caller's DrawerState.
    DismissibleNavigationDrawer(
        drawerContent = {
            DismissibleDrawerSheet(
                drawerState = drawerState,
                drawerContainerColor = BrinorexTheme.customColorScheme.background.primaryBase,
            ) {
                // The top inset is halved while the bottom is kept in full. Forward navigation
                // fades, but popping back switches instantly.
                NavHost(
                    navController = navController,
                    startDestination = "start",
                    modifier = Modifier.padding(
                        top = paddingValues.calculateTopPadding() / 2,
                        bottom = paddingValues.calculateBottomPadding(),
                    ),
                    enterTransition = { fadeIn() },
                    exitTransition = { fadeOut() },
                    popEnterTransition = { EnterTransition.None },
                    popExitTransition = { ExitTransition.None },
                ) {
                    composable("start") {
                        DebugDrawerStart(
                            navController,
                            actions,
                            debugDrawerExtras,
                            {
                                // The launched close is cancelled if this composable leaves the
                                // composition.
                                coroutineScope.launch {
                                    drawerState.close()
                                }
                            },
                        )
                    }
                    composable("logs") {
                        DebugDrawerLogs(navController)
                    }
                }
            }
        },
        drawerState = drawerState,
        gesturesEnabled = drawerState.isOpen,
    ) {
        // Screen content renders beside the drawer, unaffected by the inner NavHost.
        content()
    }
}
