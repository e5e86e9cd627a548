/*
 * Builds a full-screen confirmation view: a green check icon, a centered title, a centered message
 * that includes the given mail address, and a Done button at the bottom. The caller supplies the
 * address and decides what closing means through onClose. The preview function renders the screen
 * with a sample address and a close action that does nothing.
 */
package se.brinorex.pages.benefits_order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import se.brinorex.components.PrimaryButton
import se.brinorex.components.TextPrimary
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun OrderConfirmationPreview() {
    OrderConfirmation(
        mail = "user@mail.example",
        onClose = { }
    )
}

/**
 * Holds no state of its own: mail is only shown, and onClose runs on each tap of the button.
 */
@Composable
fun OrderConfirmation(
    mail: String,
    onClose: () -> Unit
) {
    // Modifier order matters: systemBarsPadding comes before background, so the fill stops at the
    // system bars, and the 16.dp padding comes after it, so the background also covers the padding
    // band.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(BrinorexTheme.customColorScheme.background.primaryBase)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(32.dp))
        // The Row centers the icon horizontally, since the Column itself aligns children to the
        // start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // With a null contentDescription, accessibility services skip the icon, and the title
            // text carries the meaning.
            Icon(
                painter = painterResource(R.drawable.check_circle),
                contentDescription = null,
                modifier = Modifier.size(120.dp),
                tint = BrinorexTheme.customColorScheme.icon.accentGreen,
            )
        }
        Spacer(Modifier.height(8.dp))
        TextPrimary(
            text = stringResource(R.string.order_confirmation_title),
            modifier = Modifier.fillMaxWidth(),
            fontTypography = Fonts.mediumLG,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(16.dp))
        // The mail value is passed as the format argument of the string resource.
        TextPrimary(
            text = stringResource(R.string.order_confirmation_mail, mail),
            modifier = Modifier.fillMaxWidth(),
            fontTypography = Fonts.regularBase,
            textAlign = TextAlign.Center
        )
        // Pushes the button to the bottom of the screen
        Spacer(Modifier.weight(1f))
        PrimaryButton(
            text = stringResource(R.string.done),
            onClick = { onClose() }
        )
    }
}
