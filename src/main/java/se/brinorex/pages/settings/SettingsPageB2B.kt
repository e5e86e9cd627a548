/*
 * Draws the business settings page from a scrollable column of cards inside the shared scaffold.
 * SettingsViewModelB2B supplies only the number of organizations, which decides whether the
 * company change row appears. The theme and company rows navigate through navDestination. The
 * sign-out row only sets a local flag; the confirmation dialog is drawn above the scaffold, and
 * translate runs only after the user confirms.
 */
package se.brinorex.pages.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.ListRowHorizontal
import se.brinorex.components.TextSecondary
import se.brinorex.dialog.LogOutConfirmation
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.theme.Fonts

/**
 * B2B settings: the app's look, a change of company when the person has more than one, and log out
 * (translate), which asks for confirmation first.
 */
@Composable
fun SettingsPageB2B(
    back: () -> Unit,
    translate: () -> Unit,
    navDestination: (navigationItem: NavigationItem) -> Unit,
    navController: NavHostController,
) {
    val model = hiltViewModel<SettingsViewModelB2B>()
    // The row below depends on this count, and it is redrawn whenever the view model emits a new
    // count.
    val organizationCount by model.organizationCount.collectAsStateWithLifecycle()
    var showLogOutConfirmation by remember { mutableStateOf(false) }

    // The dialog is hidden before translate runs, so it is already closed when logging out changes
    // the screen.
    if (showLogOutConfirmation) {
        LogOutConfirmation(
            onDismiss = { showLogOutConfirmation = false },
            onConfirm = {
                showLogOutConfirmation = false
                translate()
            }
        )
    }

    BaseScaffold(
        onBack = back,
        navigationItem = NavigationItem.B2B.Settings,
        title = stringResource(R.string.settings),
        navHostController = navController
    ) {
        // The order matters. The scaffold's insets come first, then the scroll, and the inner
        // 16.dp padding last, so that padding scrolls with the content.
        Column(
            Modifier
                .padding(it)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The section header is upper-cased here, in code, so the string resource itself stays
            // in normal case.
            TextSecondary(
                text = stringResource(R.string.app_settings).uppercase(),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = Fonts.regular2XS,
            )
            // The test tags on each row are the handles tests use to find that row.
            BasicCard {
                ListRowHorizontal(
                    R.drawable.ic_theme,
                    Modifier.testTag("THEME"),
                    title = stringResource(R.string.appearance),
                    onClick = { navDestination(NavigationItem.SHARED.Theme) },
                )
            }
            // A company can only be changed to another one, so the row needs at least two.
            if (organizationCount > 1) {
                BasicCard {
                    ListRowHorizontal(
                        R.drawable.ic_store,
                        Modifier.testTag("CHANGE_COMPANY"),
                        title = stringResource(R.string.change_company),
                        onClick = { navDestination(NavigationItem.B2B.ChangeCompany) },
                    )
                }
            }
            // A tap only opens the confirmation dialog; logging out happens in its onConfirm.
            BasicCard {
                ListRowHorizontal(
                    R.drawable.ic_log_out,
                    Modifier.testTag("SIGN_OUT"),
                    title = stringResource(R.string.sign_out),
                    onClick = { showLogOutConfirmation = true },
                )
            }
        }
    }
}
