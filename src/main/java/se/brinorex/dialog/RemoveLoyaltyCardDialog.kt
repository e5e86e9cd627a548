/*
 * Asks the user to confirm disconnecting a loyalty card, using the same BaseDialog two-button
 * layout. Here the confirm text uses the error colour to mark it as destructive, and the cancel
 * text uses the secondary colour.
 */
package se.brinorex.dialog

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import se.brinorex.components.BaseDialog
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme

@Composable
fun RemoveLoyaltyCardDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Cancel and the outside dismiss both route to onDismiss, so the caller handles them the same
    // way; only the disconnect text reaches onConfirm.
    BaseDialog(
        title = stringResource(R.string.disconnect_card_question),
        subtitle = stringResource(R.string.no_regretti),
        onDismiss = onDismiss,
        action = {
            Text(
                text = stringResource(R.string.disconnect),
                modifier = Modifier.clickable(onClick = onConfirm),
                color = BrinorexTheme.customColorScheme.label.error
            )
        },
        dismiss = {
            Text(
                text = stringResource(R.string.cancel),
                modifier = Modifier.clickable(onClick = onDismiss),
                color = BrinorexTheme.customColorScheme.label.secondary
            )
        }
    )
}
