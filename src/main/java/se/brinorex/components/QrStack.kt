/*
 * Shows one code two ways, as a QR image and beneath it as readable text, stacked and centered
 * horizontally in a padded full-width column. The same string feeds both views, so the scanned
 * value and the printed value always match. Both sit on white containers.
 */
package se.brinorex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.theme.cardColors

@Composable
fun QrStack(code: String) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp), verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            QRCard(data = code)
            Spacer(modifier = Modifier.height(16.dp))
            // Starts from the theme's card colors and overrides only the container with white,
            // matching the QR card above.
            Card(
                colors = BrinorexTheme.customColorScheme.cardColors().copy(
                    containerColor = BrinorexTheme.customColorScheme.system.white,
                )
            ) {
                // For example, "ABCDEFGHIJ" becomes "ABCD EFGH IJ", with a shorter last group. An
                // empty code yields empty text.
                TextPrimary(
                    // Code shown in groups of four characters
                    text = code.chunked(4).joinToString(separator = " ") { it },
                    modifier = Modifier.padding(
                        horizontal = 16.dp, vertical = 8.dp
                    ),
                    style = Fonts.regularMD,
                    textAlign = TextAlign.Center,
                    color = BrinorexTheme.customColorScheme.system.black,
                )
            }
        }
    }
}
