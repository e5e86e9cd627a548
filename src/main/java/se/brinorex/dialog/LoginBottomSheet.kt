/*
 * Shows a modal bottom sheet that asks the user to sign in: a close icon, a heading, a short
 * explanation, a login button with an icon, and terms text at the bottom. The caller controls
 * whether the sheet is shown. The system back button, the close icon and the sheet's own dismiss
 * request all call onDismiss. Only the button calls onLogin.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import se.brinorex.components.CloseImage
import se.brinorex.components.PrimaryButton
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@ExperimentalMaterial3Api
@Composable
fun LoginBottomSheet(
    onDismiss: () -> Unit,
    onLogin: () -> Unit,
) {
    // remember(onDismiss) keeps the same wrapper lambda across recompositions and makes a new one
    // only when a different onDismiss is passed in. BackHandler therefore gets a stable callback.
    val customOnDismiss = remember(onDismiss) { { onDismiss() } }
    // While the sheet is in composition, the system back press is intercepted here and sent to
    // onDismiss.
    BackHandler(onBack = customOnDismiss)
    // dragHandle = {} draws no handle at the top. Only the top corners are rounded, by 16 dp,
    // since the sheet sits at the bottom edge.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = BrinorexTheme.customColorScheme.background.primaryBase,
        contentColor = BrinorexTheme.customColorScheme.label.primary,
        dragHandle = {},
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, end = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ){
                // The weighted spacer takes up all free width in the row, so the close icon sits
                // at the end edge even though the arrangement is Start.
                Spacer(modifier = Modifier.weight(1f))
                // The close icon calls onDismiss directly, the same path as back and swipe-down.
                CloseImage( onClick = onDismiss)
            }
            Column(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .padding(top = 8.dp, bottom = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // fillMaxWidth together with TextAlign.Start keeps the heading start-aligned even
                // though the column centers its children horizontally.
                TextPrimary(
                    text = stringResource(id = R.string.sign_in_up),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    style = Fonts.mediumLG,
                    textAlign = TextAlign.Start
                )
                // The same 16 dp gap separates heading, explanation, button and terms text.
                Spacer(modifier = Modifier.height(16.dp))
                TextSecondary(
                    text = stringResource(id = R.string.use_bankid),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    style = Fonts.regularSM,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(16.dp))
                // This is the only place onLogin is called. Nothing here hides the sheet
                // afterwards, so the caller has to stop showing it.
                PrimaryButton(
                    buttonText = stringResource(id = R.string.continue_bankid),
                    icon = R.drawable.ic_bank_id,
                    onClick = onLogin
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The terms text comes last, below the login button, inside the 32 dp bottom
                // padding.
                TermsText()
            }
        }
    )
}
