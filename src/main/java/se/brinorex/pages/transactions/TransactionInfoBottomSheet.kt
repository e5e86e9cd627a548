/*
 * Shows a modal bottom sheet of explanatory text about transactions, with a drag handle and a
 * close icon drawn over the top of the text. The same onBack callback is passed both as the
 * sheet's dismiss request and as the close icon's click action, so the caller handles every way of
 * leaving in one place.
 */
package se.brinorex.pages.transactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import se.brinorex.components.BottomSheetWrapper
import se.brinorex.components.CloseImage
import se.brinorex.components.BrinorexDragHandle
import se.brinorex.components.TextPrimary
import se.brinorex.privat.R
import se.brinorex.theme.Fonts

@Composable
fun TransactionInfoBottomSheet(onBack: () -> Unit) {
    BottomSheetWrapper(
        modalBottomSheetState = rememberModalBottomSheetState(true),
        onDismissRequest = onBack,
    ) {
        TransactionInfoBottomSheetContent(onBack)
    }
}

@Composable
fun TransactionInfoBottomSheetContent(onBack: () -> Unit){
    // A Box lets the drag handle and close icon be aligned over the Column. Because the scroll is
    // on the Box, the overlays scroll with the text, and the 80dp bottom padding leaves space
    // under the content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 80.dp)
    ) {
        // The two padding calls add up, giving 24dp (8 + 16) at the top and 16dp on the other
        // sides.
        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Together with the Column's 24dp top padding, this keeps the first heading 40dp down,
            // clear of the handle and icon drawn over the top.
            Spacer(Modifier.height(16.dp))
            TextPrimary(
                text = stringResource(R.string.about_transactions),
                font = Fonts.mediumLG
            )
            Spacer(Modifier.height(16.dp))
            TextPrimary(
                text = stringResource(R.string.about_transactions_title),
                font = Fonts.mediumBase
            )
            Spacer(Modifier.height(8.dp))
            TextPrimary(
                text = stringResource(R.string.about_transactions_text),
                font = Fonts.regularBase
            )
            Spacer(Modifier.height(16.dp))
        }
        BrinorexDragHandle(
            modifier = Modifier.align(Alignment.TopCenter)
        )
        // Padding is applied after align, so it insets the icon 16dp from the top and right edges
        // of the Box.
        CloseImage(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            onClick = onBack
        )
    }
}
