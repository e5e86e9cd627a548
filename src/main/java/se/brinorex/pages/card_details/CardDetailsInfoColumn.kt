/*
 * Renders one label-value pair as a full-width padded column: the title in secondary text at the
 * small font, then the body in primary text at the base font, 2 dp below.
 */
package se.brinorex.pages.card_details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.theme.Fonts

@Composable
fun CardDetailsInfoColumn(
    title: String,
    body: String
) {
    // Padding comes after fillMaxWidth, so the text sits 16 dp inside each edge.
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        TextSecondary(
            text = title,
            style = Fonts.regularSM,
        )
        Spacer(modifier = Modifier.height(2.dp))
        TextPrimary(
            text = body,
            style = Fonts.regularBase,
        )
    }
}
