/*
 * Draws the consumer settings page, and chooses its rows from the login state and user that
 * MoreViewModel holds. The login state has three values: true shows the user section and sign out,
 * false shows sign in, and null, while it is still unknown, shows neither. The membership row also
 * needs user data that marks the person as a member. Sign out goes through a local confirmation
 * flag. Confirming calls onLogout and then onBack(false), while the scaffold's back button calls
 * onBack(true).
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
import se.brinorex.components.HelperText
import se.brinorex.components.ListRowHorizontal
import se.brinorex.components.TextSecondary
import se.brinorex.dialog.LogOutConfirmation
import se.brinorex.navigation.NavigationItem
import se.brinorex.pages.more.MoreViewModel
import se.brinorex.privat.R
import se.brinorex.theme.Fonts

/**
 * B2C settings, opened from More and My Brinorex. onBack(true) pops this page; onBack(false) pops
 * back to More, which is where the page returns after signing out.
 */
@Composable
fun SettingsView(
    onBack: (isPopUp: Boolean) -> Unit,
    onLogout: () -> Unit,
    onLogin: () -> Unit,
    navigateToItem: (NavigationItem) -> Unit,
    controller: NavHostController,
) {
    // The login state and the user are the same ones More shows.
    val model = hiltViewModel<MoreViewModel>()
    // This is nullable: null means the login state is not yet known, and the checks below treat it
    // as neither signed in nor signed out.
    val isLoggedIn by model.isLoggedIn.collectAsStateWithLifecycle()
    // The user result may be null or hold no data, for example before loading ends. The membership
    // check below then fails, and its row stays hidden.
    val userResult by model.user.collectAsStateWithLifecycle()
    var showLogOut by remember { mutableStateOf(false) }

    // The dialog is closed first, then the session ends, and only then does onBack(false) leave
    // for More.
    if (showLogOut) {
        LogOutConfirmation(
            onDismiss = { showLogOut = false },
            onConfirm = {
                showLogOut = false
                onLogout()
                onBack(false)
            },
        )
    }

    // The scaffold's back button passes true, so it pops only this page.
    BaseScaffold(
        onBack = { onBack(true) },
        navigationItem = NavigationItem.B2C.Settings,
        title = stringResource(R.string.settings),
        navHostController = controller,
    ) {
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // These headers share SettingsHeader, so the user section below looks the same as this
            // one.
            SettingsHeader(stringResource(R.string.app_settings))
            BasicCard {
                ListRowHorizontal(
                    iconRes = R.drawable.ic_theme,
                    modifier = Modifier.testTag("THEME"),
                    title = stringResource(R.string.appearance),
                    onClick = { navigateToItem(NavigationItem.SHARED.Theme) },
                )
            }

            // Communication and membership rows need a signed-in user.
            if (isLoggedIn == true) {
                SettingsHeader(stringResource(R.string.user_settings))
                BasicCard {
                    ListRowHorizontal(
                        iconRes = R.drawable.ic_notification_24dp,
                        modifier = Modifier.testTag("COMMUNICATION"),
                        title = stringResource(R.string.communication),
                        onClick = { navigateToItem(NavigationItem.B2C.Communication) },
                    )
                }
                // The row shows only for a member; a non-member, a missing user and a failed load
                // all hide it.
                if (userResult?.dataOrNull?.isMember == true) {
                    // This Column keeps the card and its helper text together as one item, so the
                    // outer 8.dp spacing goes around the pair and not between them.
                    Column {
                        BasicCard {
                            ListRowHorizontal(
                                iconRes = R.drawable.ic_verified_filled,
                                modifier = Modifier.testTag("CANCEL_MEMBERSHIP"),
                                title = stringResource(R.string.settings_cancel_membership),
                                onClick = { navigateToItem(NavigationItem.B2C.CustomerService) },
                            )
                        }
                        HelperText(text = stringResource(R.string.cancel_membership_info))
                    }
                }
            }

            // Nothing is shown while the login state is still unknown.
            when (isLoggedIn) {
                // Signing out needs confirmation, so this row only sets the flag for the dialog.
                true -> BasicCard {
                    ListRowHorizontal(
                        iconRes = R.drawable.ic_log_out,
                        modifier = Modifier.testTag("SIGN_OUT"),
                        title = stringResource(R.string.sign_out),
                        onClick = { showLogOut = true },
                    )
                }

                // Signing in goes straight to the caller's onLogin, with no dialog.
                false -> BasicCard {
                    ListRowHorizontal(
                        iconRes = R.drawable.ic_log_in,
                        modifier = Modifier.testTag("SIGN_IN"),
                        title = stringResource(R.string.sign_in),
                        onClick = onLogin,
                    )
                }

                null -> {}
            }
        }
    }
}

/**
 * This matches the upper-cased header style used by the business settings page.
 */
@Composable
private fun SettingsHeader(text: String) {
    TextSecondary(
        text = text.uppercase(),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = Fonts.regular2XS,
    )
}
