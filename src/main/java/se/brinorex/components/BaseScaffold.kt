/*
 * Wraps a screen in a Material 3 Scaffold whose top bar, bottom bar, snackbar and content area are
 * driven by the arguments and by a Hilt view model. The view model supplies a snackbar message as
 * a string resource id plus a membership flag; the id is resolved during composition, shown once
 * through a SnackbarHostState, then cleared through the view model. While the local debug flag is
 * set, a key listener on the host view is installed and the content is placed inside a DebugDrawer
 * that the listener opens.
 */
package se.brinorex.components

import android.view.KeyEvent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.core.view.ViewCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import se.brinorex.navigation.NavigationItem
import se.brinorex.navigation.b2bBottomNavigationItems
import se.brinorex.pages.debug.debug_drawer.DebugAction
import se.brinorex.pages.debug.debug_drawer.DebugDrawer
import se.brinorex.theme.BrinorexTheme

/**
 * Base scaffold with slots for top and bottom navigation. Includes base view model for snackbar
 * infrastructure. Handles the volume up/down keys to expose the debug drawer.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun BaseScaffold(
    onBack: (() -> Unit)? = null,
    onExit: (() -> Unit)? = null,
    navigationItem: NavigationItem? = null,
    onTextInput: ((String) -> Unit)? = null,
    title: String? = null,
    searchWord: String? = null,
    showSearchTopBar: Boolean = false,
    disableDebugDrawer: Boolean = false,
    debugDrawerExtras: @Composable () -> Unit = {},
    navHostController: NavHostController,
    debugActions: List<DebugAction> = emptyList(),
    rightAction: @Composable (RowScope.() -> Unit) = {},
    content: @Composable (innerPadding: PaddingValues) -> Unit
) {
    // Obtained from the current ViewModelStoreOwner, so composables under the same owner share
    // this instance and its snackbar state.
    val viewModel = hiltViewModel<BaseViewModel>()
    // A null value means there is no message to show.
    val snackBarState by viewModel.snackBar.collectAsStateWithLifecycle()
    val isMemberState by viewModel.isMember.collectAsStateWithLifecycle()

    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val showDebugDrawer = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Recomputed on every recomposition, so a change in membership swaps the bottom navigation
    // items.
    val bottomItems = b2bBottomNavigationItems(isMemberState)
    val snackBarHostState = remember { SnackbarHostState() }
    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine below.
    val snackBarToast =
        snackBarState?.let {
            stringResource(
                id = it
            )
        }

    // Keyed on the resource id, so a new id cancels any snackbar still showing and restarts this
    // block. showSnackbar suspends until the snackbar is dismissed or times out, so the dismiss
    // call below runs only after that.
    LaunchedEffect(snackBarState) {
        if (snackBarState != null) {
            snackBarToast?.let {
                snackBarHostState.showSnackbar(
                    message = it, withDismissAction = true
                )
            }
            // The effect reruns only when the key changes, so the state has to move away from an
            // id before that same message can be shown again.
            viewModel.dismissSnackBar()
        }
    }

    val context = LocalContext.current
    val view = LocalView.current

    // Debug drawer toggle
    if (showDebugDrawer.value) {
        // Adds the listener when the debug flag turns on, or when the context changes, and removes
        // it in onDispose when the flag turns off or the composable leaves composition.
        DisposableEffect(context) {
            // Initialize a compat listener.
            val listener = ViewCompat.OnUnhandledKeyEventListenerCompat { _, event ->
                when (event.keyCode) {
                    KeyEvent.KEYCODE_VOLUME_UP -> {
                        // Opening the drawer is a suspending animation, so it runs in the
                        // composition's coroutine scope rather than in the key callback.
                        scope.launch {
                            viewModel.stopLoading()
                            drawerState.open()
                        }
                        // Returning true consumes the key press, so the system volume is left
                        // unchanged.
                        true
                    }

                    // Volume down does exactly the same thing as volume up, so either key opens
                    // the drawer.
                    KeyEvent.KEYCODE_VOLUME_DOWN -> {
                        scope.launch {
                            viewModel.stopLoading()
                            drawerState.open()
                        }
                        true
                    }

                    // If you do not handle an event, return false to let the event continue to
                    // propagate to your activity and trigger default event handling.
                    else -> false
                }
            }

            // Add the listener to unhandled key events.
            ViewCompat.addOnUnhandledKeyEventListener(view, listener)

            onDispose {
                ViewCompat.removeOnUnhandledKeyEventListener(view, listener)
            }
        }
    }

    Scaffold(
        topBar = {
            if (showSearchTopBar) {
                // The search bar takes priority over the title bar; when there is neither a search
                // flag nor a title, no top bar is shown.
                TopAppSearchBar(showSearchTopBar = showSearchTopBar, searchWord, onTextInput, onBack)
            } else if (title != null) {
                TopAppBar(
                    title,
                    showSearchTopBar,
                    onExit,
                    rightAction,
                    onBack
                )
            }
        },
        bottomBar = {
            if (navigationItem != null) {
                // A bottom bar appears only when a navigation item is given and that item asks for
                // one.
                if (navigationItem.showBottomNav) {
                    BottomNavigation(navHostController, bottomItems)
                }
            }
        },
        snackbarHost = { SnackbarHost(hostState = snackBarHostState) },
        containerColor = BrinorexTheme.customColorScheme.background.primaryBase,
        contentWindowInsets = WindowInsets.navigationBars,
        content = { innerPadding ->
            if (showDebugDrawer.value) {
                // The screen content gets the same inner padding as in the non-debug branch, so
                // its layout does not shift when the drawer is enabled.
                DebugDrawer(
                    paddingValues = innerPadding,
                    drawerState = drawerState,
                    actions = debugActions,
                    debugDrawerExtras = debugDrawerExtras,
                    content = {
                        content(innerPadding)
                    }
                )
            } else {
                content(innerPadding)
            }
        }
    )
}
