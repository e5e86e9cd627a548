/*
 * Shows a themed Material 3 alert dialog with a title, optional body text and a row of buttons,
 * and accepts several alias parameters for each slot. Each slot's aliases are reduced to one
 * value, which is then handed to AlertDialog. The confirm slot holds both buttons side by side.
 */
package se.brinorex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun BaseDialog(
    title: String,
    text: String? = null,
    onDismissRequest: (() -> Unit)? = null,
    confirmButton: (@Composable () -> Unit)? = null,
    dismissButton: @Composable (() -> Unit)? = null,
    // Other names the callers give the text, the dismiss request and the two buttons; a dismiss
    // request and a confirm button are required.
    body: String? = null,
    subtitle: String? = null,
    onDismiss: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    confirmText: (@Composable () -> Unit)? = null,
    action: (@Composable () -> Unit)? = null,
    dismissText: (@Composable () -> Unit)? = null,
    dismiss: (@Composable () -> Unit)? = null,
) {
    // The first non-null value wins. For example, with text = null and body = "A", "A" is shown
    // and subtitle is ignored. If all three are null, no text is drawn.
    val text = text ?: body ?: subtitle
    // The !! throws NullPointerException during composition when none of the three dismiss
    // callbacks is passed. The confirm aliases on the next line work the same way.
    val onDismissRequest = (onDismissRequest ?: onDismiss ?: onCancel)!!
    val confirmButton = (confirmButton ?: confirmText ?: action)!!
    val dismissButton = dismissButton ?: dismissText ?: dismiss
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Both buttons sit in the confirm slot, so SpaceBetween puts dismiss at the left
                // and confirm at the right. With no dismiss button, confirm sits alone at the
                // start.
                dismissButton?.invoke()
                confirmButton()
            }
        },
        title = {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = BrinorexTheme.customColorScheme.system.label,
                style = Fonts.mediumLG,
            )
        },
        text = {
            if (text != null) {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = BrinorexTheme.customColorScheme.system.label,
                    style = Fonts.regularBase,
                )
            }
        },
        containerColor = BrinorexTheme.customColorScheme.background.secondaryElevated,
    )
}
