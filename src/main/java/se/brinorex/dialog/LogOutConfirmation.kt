/*
 * Shows a sign-out confirmation dialog with a sign-out label and a cancel label, both drawn in the
 * accent label color. The caller keeps the dialog visible and is told the choice through onConfirm
 * or onDismiss.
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
fun LogOutConfirmation(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // onDismiss goes to BaseDialog and also to the cancel label, so cancelling and dismissing the
    // dialog some other way reach the caller through the same callback.
    BaseDialog(
        title = stringResource(R.string.sign_out_title),
        text = stringResource(R.string.sign_out_body),
        onDismiss = onDismiss,
        confirmButton = {
            Text(
                text = stringResource(R.string.sign_out),
                modifier = Modifier.clickable { onConfirm() },
                color = BrinorexTheme.customColorScheme.label.accent,
            )
        },
        dismissButton = {
            Text(
                text = stringResource(R.string.cancel),
                modifier = Modifier.clickable { onDismiss() },
                color = BrinorexTheme.customColorScheme.label.accent,
            )
        },
    )
}
