/*
 * Draws a string as a QR code inside a fixed 184dp square card with a white container, keeping the
 * code inset 16dp from the card edges.
 */
package se.brinorex.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lightspark.composeqr.QrCodeView
import se.brinorex.theme.BrinorexTheme

@Composable
fun QRCard(data: String, modifier: Modifier = Modifier) {
    BasicCard(
        modifier = modifier.size(184.dp),
        containerColor = BrinorexTheme.customColorScheme.system.white
    ) {
        QrCodeView(
            data = data,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        )
    }
}
