/*
 * Asks the user to confirm activating a voucher, shows its expiry date in the body, and offers
 * Activate and Cancel actions on top of BaseDialog.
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
fun RedeemCouponDialog(
    onDismissRequest: () -> Unit,
    onApprove: () -> Unit,
    expireDate: String,
) {

    // expireDate is inserted as given, without parsing, as a format argument of the body string.
    // The dialog keeps no visibility state, so it stays until the caller stops composing it after
    // onApprove or onDismissRequest.
    BaseDialog(title = stringResource(R.string.activate_voucher_title), body = stringResource(R.string.activate_voucher_body, expireDate),
        onCancel = onDismissRequest,
        confirmText = {
            Text(
                text = stringResource(R.string.activate),
                modifier = Modifier
                    .clickable(onClick = onApprove),
                color = BrinorexTheme.customColorScheme.label.accent
            )
        },
        dismissText = {
            Text(
                text = stringResource(R.string.cancel),
                modifier = Modifier
                    .clickable(onClick = onDismissRequest),
                color = BrinorexTheme.customColorScheme.label.accent
            )
        }
    )

}
