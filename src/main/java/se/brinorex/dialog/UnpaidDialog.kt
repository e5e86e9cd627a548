/*
 * Shows an informational dialog with a single OK action. Tapping OK and dismissing the dialog both
 * call onDismissRequest, so the caller treats acknowledging and closing alike.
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
fun UnpaidDialog(onDismissRequest: () -> Unit) {
    // No dismiss slot is passed, so BaseDialog's default value for that parameter applies.
    BaseDialog(
        title = stringResource(R.string.unpaid_ev_charge_title),
        subtitle = stringResource(R.string.unpaid_ev_charge_body),
        onDismiss = onDismissRequest,
        action = {
            Text(
                text = stringResource(R.string.ok),
                modifier = Modifier.clickable(onClick = onDismissRequest),
                color = BrinorexTheme.customColorScheme.label.accent
            )
        }
    )
}
