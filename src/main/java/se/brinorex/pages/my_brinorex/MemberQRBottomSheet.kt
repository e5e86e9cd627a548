/*
 * Shows a member badge, a QR card and an info line inside a modal bottom sheet.
 * MemberQRBottomSheet creates the sheet state and passes it, along with onBack, to
 * BottomSheetWrapper, which hosts MemberQRBottomSheetContent. The same onBack is also passed to
 * the close icon in the content.
 */
package se.brinorex.pages.my_brinorex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import se.brinorex.components.BottomSheetWrapper
import se.brinorex.components.CloseImage
import se.brinorex.components.BrinorexDragHandle
import se.brinorex.components.QRCard
import se.brinorex.components.TextPrimary
import se.brinorex.privat.R
import se.brinorex.theme.Fonts

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemberQRBottomSheet(onBack: () -> Unit) {
    // The true argument is skipPartiallyExpanded, so the sheet opens fully expanded with no
    // half-height stop.
    val bottomSheetState = rememberModalBottomSheetState(true)

    BottomSheetWrapper(
        bottomSheetState,
        false,
        Modifier,
        true,
        onBack
    ) {
        MemberQRBottomSheetContent(onBack)
    }
}

@Composable
fun MemberQRBottomSheetContent(
    onBack: () -> Unit = {}
) {
    // The box takes 90% of the available height, so 800dp of space gives a 720dp box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Image(
                painter = painterResource(R.drawable.member_badge),
                contentDescription = null,
                modifier = Modifier.size(width = 78.dp, height = 26.dp)
            )
            Spacer(Modifier.height(16.dp))
            QRCard("107337")
            Spacer(modifier = Modifier.height(16.dp))
            TextPrimary(
                text = stringResource(R.string.member_qr_info),
                modifier = Modifier.fillMaxWidth(),
                font = Fonts.regularBase,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Box draws later children on top, so the handle and close icon come after the column to
        // stay above its content.
        BrinorexDragHandle(modifier = Modifier.align(Alignment.TopCenter))
        CloseImage(modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(start = 16.dp, end = 16.dp, top = 16.dp), onClick = onBack)
    }
}
