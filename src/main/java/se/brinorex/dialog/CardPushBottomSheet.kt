/*
 * Shows a full-height modal sheet that promotes membership cards with an icon, heading,
 * explanatory text and a button. CardPushBottomSheet hosts the content inside BottomSheetWrapper,
 * and CardPushBottomSheetContent lays it out on its own. Dismissing the sheet and tapping the
 * close icon both call onBack, while the button calls onAction.
 */
package se.brinorex.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import se.brinorex.components.BasicIcon
import se.brinorex.components.BottomSheetWrapper
import se.brinorex.components.CloseImage
import se.brinorex.components.BrinorexDragHandle
import se.brinorex.components.PrimaryButton
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.privat.R
import se.brinorex.theme.Fonts

@Composable
fun CardPushBottomSheet(
    onBack: () -> Unit,
    onAction: () -> Unit = {}
) {

    // skipPartiallyExpanded = true makes the sheet open straight to full expansion, with no
    // half-height stop.
    BottomSheetWrapper(
        rememberModalBottomSheetState(skipPartiallyExpanded = true),
        false,
        onDismiss = onBack,
    ) {
        // The onBack given to onDismiss also drives the close icon, so closing by gesture or by
        // icon runs the same callback.
        CardPushBottomSheetContent(onBack, onAction)
    }

}

/**
 * No-op default lambdas let this content render without any callbacks supplied.
 */
@Composable
fun CardPushBottomSheetContent(
    onBack: () -> Unit = {},
    onAction: () -> Unit = {}
) {
    // The Box lets the drag handle and close icon be placed over the column by alignment; they are
    // declared after it, so they draw on top.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The two padding calls add up: 24dp at the top, 48dp at the bottom and 16dp on each side.
        Column (
            modifier = Modifier
                .padding(top = 8.dp, bottom = 32.dp)
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Spacer(Modifier.height(16.dp))
            BasicIcon(
                R.drawable.ic_verified_filled,
                size = 32.dp
            )
            Spacer(Modifier.height(16.dp))
            TextPrimary(
                stringResource(R.string.get_more_from_membership),
                Modifier.fillMaxWidth(),
                Fonts.mediumLG,
                TextAlign.Start
            )
            Spacer(Modifier.height(16.dp))
            TextSecondary(
                stringResource(R.string.get_more_from_membership_info),
                Modifier.fillMaxWidth(),
                Fonts.regularBase,
                TextAlign.Start
            )
            Spacer(Modifier.height(24.dp))
            PrimaryButton (
                text = stringResource(R.string.explore_our_cards),
                onClick = onAction
            )
        }
        BrinorexDragHandle(modifier = Modifier.align(Alignment.TopCenter))

        // The padding keeps the icon 16dp from the top and right edges of the sheet.
        CloseImage(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                ),
            onClick = onBack
        )
    }
}
