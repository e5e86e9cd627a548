/*
 * Renders the confirmation shown after a card is connected: a rounded, gradient-filled panel with
 * a title and explanatory text at the top, and a done button held at the bottom.
 * ConnectCardSuccess only forwards its callback to ConnectCardSuccessContent, which holds all the
 * layout. The two previews call the content directly, and only the night-mode one wraps it in
 * BrinorexTheme. No state is kept; the only outward effect is calling onDone when the button is
 * clicked.
 */
package se.brinorex.pages.connect_card

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import se.brinorex.components.PrimaryButton
import se.brinorex.components.TextPrimary
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

/**
 * Success screen for card connection.
 * Shows a success message and a done button that calls the provided onDone lambda.
 */
@Composable
fun ConnectCardSuccess( onDone: () -> Unit = {}) {
    // With the default no-op onDone, the done button does nothing when clicked.
    ConnectCardSuccessContent(onDone = onDone)
}

// --- Preview --------------------------------------------------------------------------------
@Preview(name = "ConnectCardSuccess", showBackground = true)
@Composable
private fun ConnectCardSuccessPreview() {
    ConnectCardSuccessContent(onDone = {})
}

// --- Preview --------------------------------------------------------------------------------
@Preview(
    name = "ConnectCardSuccess",
    showBackground = true,
    uiMode = Configuration.UI_MODE_TYPE_NORMAL or Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun ConnectCardSuccessPreviewDM() {
    // Unlike the preview above, this one supplies BrinorexTheme around the content.
    BrinorexTheme {
        ConnectCardSuccessContent(onDone = {})
    }
}

@Composable
fun ConnectCardSuccessContent(onDone: () -> Unit = {}) {
    // The background comes before the padding modifiers, so it fills the whole screen behind the
    // system bars, while the content is inset by 16dp plus the system-bar insets.
    Column(
        modifier = Modifier
            .background(BrinorexTheme.customColorScheme.background.primaryBase)
            .fillMaxSize()
            .padding(16.dp).systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // These two colors are the top and bottom stops of the vertical gradient below.
        val colorTopLeft = BrinorexTheme.customColorScheme.background.primaryBase
        val colorButtomRight = BrinorexTheme.customColorScheme.background.primaryElevated
        val extraRound = 40.dp
        // The gradient's startY and endY are in pixels, not dp, so it spans 200dp at density 3.
        // Below that point the default clamp mode keeps the end color.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color(colorTopLeft.value), Color(colorButtomRight.value)),
                        startY = 0f,
                        endY = 600f
                    ),
                    shape = RoundedCornerShape(
                        extraRound,
                    )
                )
                .padding(32.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Success title
                TextPrimary(
                    text = stringResource(R.string.card_connected),
                    typography = Fonts.medium2XL
                )
                Spacer(Modifier.height(16.dp))
                // Success message
                TextPrimary(
                    text = stringResource(R.string.card_connected_info),
                    typography = Fonts.regularBase
                )
                // This trailing spacer adds 16dp below the message, on top of the panel's 32dp
                // padding.
                Spacer(Modifier.height(16.dp))
            }
        }

        // The weighted spacer takes all leftover height, which pushes the button to the bottom.
        // This works only because the column fills the screen.
        Spacer(modifier = Modifier.weight(1f))
        // Done button
        PrimaryButton(
            title = stringResource(R.string.done),
            onClick = onDone
        )
    }
}
