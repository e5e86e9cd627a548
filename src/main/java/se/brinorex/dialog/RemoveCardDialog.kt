/*
 * Asks the user to confirm a destructive card action through BaseDialog. Tapping the confirm text
 * calls onConfirm, while the cancel text and BaseDialog's own dismiss path both call onDismiss.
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
fun RemoveCardDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Holds no shown or hidden state of its own, so the caller decides when to stop composing the
    // dialog after either callback fires.
    BaseDialog(
        title = stringResource(R.string.block_card_title),
        subtitle = stringResource(R.string.block_card_info),
        onDismiss = onDismiss,
        action = {
            Text(
                text = stringResource(R.string.block),
                modifier = Modifier.clickable(onClick = onConfirm),
                color = BrinorexTheme.customColorScheme.label.accent
            )
        },
        dismiss = {
            Text(
                text = stringResource(R.string.cancel),
                modifier = Modifier.clickable(onClick = onDismiss),
                color = BrinorexTheme.customColorScheme.label.accent
            )
        }
    )
}
