/*
 * Shows a modal bottom sheet that invites the user to sign in as a member, with a badge, two lines
 * of text, a login button and terms text. The back key, the close icon and the sheet's own dismiss
 * request all call onDismiss, and the button calls onLogin. The composable keeps no visibility
 * flag, so the sheet stays up for as long as the caller keeps it in composition.
 */
package se.brinorex.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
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

/**
 * The opt-in is needed because ModalBottomSheet and its sheet state are marked experimental in
 * Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginMemberBottomSheet(
    onDismiss: () -> Unit,
    onLogin: () -> Unit
) {
    // While this sheet is in composition, the system back key is routed to onDismiss.
    BackHandler {
        onDismiss()
    }
    // onDismiss can be reached from the back handler, the close icon and the sheet's dismiss
    // request, so the caller may get it from more than one path.
    ModalBottomSheet(onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = BrinorexTheme.customColorScheme.background.primaryBase,
        contentColor = BrinorexTheme.customColorScheme.label.primary,
        // No drag handle on top of the sheet
        dragHandle = {},
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, end = 8.dp)
            ) {
                // The weighted spacer takes all free width, which pushes the close icon to the end
                // edge.
                Spacer(modifier = Modifier.weight(1f))
                CloseImage { onDismiss() }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.member_badge),
                    contentDescription = ""
                )
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .padding(top = 8.dp, bottom = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both texts fill the width and use TextAlign.Start, so they stay start-aligned
                // even though the column centers its children.
                TextPrimary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    text = stringResource(id = R.string.welcome_body),
                    style = Fonts.mediumLG, textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(16.dp))
                TextSecondary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    text = stringResource(id = R.string.as_member),
                    style = Fonts.regularSM, textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(16.dp))
                // onLogin is passed straight through, and the sheet does not close itself here;
                // the caller decides whether to hide it.
                PrimaryButton(
                    title = stringResource(id = R.string.sign_in_up),
                    icon = R.drawable.ic_bank_id,
                    onClick = onLogin
                )
                Spacer(modifier = Modifier.height(16.dp))
                TermsText()
            }
        })
}
