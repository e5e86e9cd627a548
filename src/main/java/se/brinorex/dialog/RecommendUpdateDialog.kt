/*
 * Offers an app update with Update now and Later actions on top of BaseDialog. Update now tries to
 * open the primary market link. If no activity can handle it, the error is logged and the
 * secondary link is tried instead. Neither path calls onDismissRequest, so closing the dialog is
 * left to Later, onCancel or the caller.
 */
package se.brinorex.dialog

import android.content.ActivityNotFoundException

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import se.brinorex.components.BaseDialog
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.tryOpenLink

import timber.log.Timber

@Composable
fun RecommendUpdateDialog(onDismissRequest: () -> Unit) {

    val context = LocalContext.current
    // Both links are resolved during composition because stringResource is composable and cannot
    // be called inside the click lambda.
    val primaryMarket = stringResource(R.string.market_primary)
    val secondaryMarket = stringResource(R.string.market_secondary)

    BaseDialog(title = stringResource(R.string.update_available), body = stringResource(R.string.update_info),
        onCancel = onDismissRequest,
        confirmText = {
            Text(
                text = stringResource(R.string.update_now),
                modifier = Modifier
                    .clickable {
                        // Only ActivityNotFoundException triggers the fallback; any other
                        // exception propagates.
                        try {
                            context.tryOpenLink(primaryMarket)
                        } catch (e: ActivityNotFoundException) {
                            Timber.e(e)
                            context.tryOpenLink(secondaryMarket)
                        }
                    },
                color = BrinorexTheme.customColorScheme.label.accent
            )
        },
        dismissText = {
            Text(
                text = stringResource(R.string.later),
                modifier = Modifier
                    .clickable {
                        onDismissRequest()
                    },
                color = BrinorexTheme.customColorScheme.label.accent
            )
        }
    )
}
