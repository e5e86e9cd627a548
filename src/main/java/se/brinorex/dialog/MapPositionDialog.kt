/*
 * Shows a location notice dialog whose Settings action opens this app's details page in the system
 * settings, and whose Cancel action closes the dialog through the caller's callback. Both actions
 * are clickable Text labels passed into BaseDialog as its confirm and dismiss slots.
 */
package se.brinorex.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import se.brinorex.components.BaseDialog
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme
import timber.log.Timber

/**
 * Dismissal is left to the caller: onDismissRequest is passed to BaseDialog, called by Cancel, and
 * called by Settings only when no activity can open the settings page.
 */
@Composable
fun MapPositionDialog(onDismissRequest: () -> Unit) {
    // The composition's context is kept to start the settings activity and to read this app's
    // package name.
    val context = LocalContext.current
    BaseDialog(
        title = stringResource(id = R.string.location_alert_title),
        text = stringResource(id = R.string.location_alert_info),
        onDismissRequest = onDismissRequest,
        confirmButton = {
            val openSettings = remember(context, onDismissRequest) {
                {
                    // The remembered lambda is rebuilt only when the context or the callback
                    // changes.
                    try {
                        context.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                // A "package" URI built from this app's own package name makes the
                                // intent open this app's details page rather than a general
                                // settings list.
                                data = Uri.fromParts("package", context.packageName, null)
                            },
                        )
                    } catch (exception: ActivityNotFoundException) {
                        Timber.e(exception)
                        // If the settings page cannot be opened, the dialog is closed so the user
                        // is not left on a button that does nothing.
                        onDismissRequest.invoke()
                    }
                }
            }

            Text(
                modifier = Modifier.clickable(onClick = openSettings),
                text = stringResource(id = R.string.settings),
                color = BrinorexTheme.customColorScheme.label.accent,
            )
        },
        dismissButton = {
            val onDismiss = remember(onDismissRequest) {
                {
                    onDismissRequest.invoke()
                }
            }

            Text(
                modifier = Modifier.clickable(onClick = onDismiss),
                text = stringResource(id = R.string.cancel),
                color = BrinorexTheme.customColorScheme.label.accent,
            )
        },
    )
}
