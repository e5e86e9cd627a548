/*
 * Shows a confirmation dialog for removing a payment card. It builds on BaseDialog with a prompt,
 * an explanatory message and two clickable text buttons, and hands each choice back to the caller
 * through callbacks.
 */
package se.brinorex.pages.payment

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import se.brinorex.components.BaseDialog
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme

/**
 * Holds no state; onDismiss defaults to a no-op, so a caller passing only onConfirm gets a Cancel
 * button that does nothing when tapped.
 */
@Composable
fun RemoveCardDialog(
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit,
) {
    // The confirm label carries the test tag "confirm" so UI tests can find it. The cancel label
    // calls the same onDismiss that is passed to BaseDialog.
    BaseDialog(
        stringResource(id = R.string.remove_card_prompt),
        stringResource(id = R.string.remove_card_prompt_info),
        onDismiss,
        confirmButton = {
            Text(
                text = stringResource(R.string.remove_payment_card),
                modifier = Modifier
                    .testTag("confirm")
                    .clickable { onConfirm() },
                color = BrinorexTheme.customColorScheme.label.accent,
            )
        },
        dismissButton = {
            Text(
                text = stringResource(id = R.string.cancel),
                modifier = Modifier.clickable { onDismiss() },
                color = BrinorexTheme.customColorScheme.label.accent,
            )
        },
    )
}
