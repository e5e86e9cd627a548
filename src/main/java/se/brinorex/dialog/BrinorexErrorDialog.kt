/*
 * Shows an error dialog with a title, a body and a single OK action on top of BaseDialog.
 * Alternative parameter names are merged into one body, one dismiss action and one local-dismiss
 * flag before drawing. A remembered flag can hide the dialog from inside once OK is pressed.
 */
package se.brinorex.dialog

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import se.brinorex.components.BaseDialog
import se.brinorex.data.ErrorText
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme

@Composable
fun BrinorexErrorDialog(
    title: ErrorText = ErrorText(R.string.something_went_wrong),
    body: ErrorText = ErrorText(R.string.please_try_again),
    onDismiss: () -> Unit = {},
    localDismiss: Boolean = false,
    // Other names the callers give the body, the dismiss action and localDismiss.
    message: ErrorText? = null,
    errorMessage: ErrorText? = null,
    onClick: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    dismissable: Boolean? = null,
) {
    // The first non-null value wins, so passing both message and errorMessage shows message and
    // ignores body.
    val body = message ?: errorMessage ?: body
    val onDismiss = onClick ?: onBack ?: onDismiss
    val localDismiss = dismissable ?: localDismiss
    // Becomes true only on an OK click while localDismiss is set, and the dialog then stops
    // composing here; onCancel leaves it shown.
    var state by remember { mutableStateOf(false) }
    if (!state) {
        BaseDialog(title = title.getText(), body = body.getText(), onCancel = onDismiss,
            confirmText = {
                Text(
                    text = stringResource(id = R.string.ok),
                    modifier = Modifier
                        .clickable {
                            if (localDismiss) {
                                state = true
                            }
                            onDismiss()

                        },
                    color = BrinorexTheme.customColorScheme.label.accent
                )
            }
        )
    }
}
