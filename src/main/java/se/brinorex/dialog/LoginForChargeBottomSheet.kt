/*
 * Shows a modal bottom sheet that asks the user to sign in before charging. It stacks a close
 * button, an icon, a title, an explanation, a sign-in button and terms text. Back press, the
 * sheet's own dismiss request and the close icon all call onDismiss. Only the primary button calls
 * onLogin. The function keeps no state besides the sheet state, so the caller decides when to stop
 * composing it.
 */
package se.brinorex.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import se.brinorex.components.BasicIcon
import se.brinorex.components.CloseImage
import se.brinorex.components.PrimaryButton
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginForChargeBottomSheet(onDismiss: () -> Unit, onLogin: () -> Unit) {
    // Remembered so the sheet's expansion state survives recomposition instead of resetting on
    // each redraw.
    val sheetState = rememberModalBottomSheetState()
    // Routes the system back press to onDismiss while the sheet is composed, matching the other
    // dismiss paths.
    BackHandler(onBack = onDismiss)

    // Only the top corners are rounded, so the sheet sits flush against the bottom edge. The empty
    // dragHandle draws no handle, which leaves the close icon as the visible way to dismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
        containerColor = BrinorexTheme.customColorScheme.background.primaryBase,
        contentColor = BrinorexTheme.customColorScheme.label.primary,
        dragHandle = {},
    ) {
        // The test tag on this row lets UI tests find the sheet.
        Row(
            modifier = Modifier
                .testTag("login_for_charge_bottom_sheet")
                .fillMaxWidth()
                .padding(top = 8.dp, end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The weighted spacer takes all free width, pushing CloseImage to the end of the row.
            Spacer(Modifier.weight(1f))
            CloseImage { onDismiss() }
        }

        // Texts get this column's 32dp inset plus their own 8dp, so they sit 40dp from each side
        // of the sheet.
        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .padding(top = 8.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BasicIcon(icon = R.drawable.ic_framed_person, size = 40.dp)
            TextPrimary(
                text = stringResource(R.string.sign_in_to_charge),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                style = Fonts.mediumLG,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(16.dp))

            TextSecondary(
                text = stringResource(R.string.sign_in_to_charge_info),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                style = Fonts.regularSM,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(16.dp))

            // This button is the only path that calls onLogin.
            PrimaryButton(
                icon = R.drawable.ic_bank_id,
                text = stringResource(R.string.sign_in_up),
            ) { onLogin() }
            Spacer(Modifier.height(16.dp))
            TermsText()
        }
    }
}
