/*
 * Lays out one summary notice as a horizontal Row inside a full-width BasicCard. The icon is
 * tinted with the theme's primary icon colour, and the text fills the space between the icon and
 * the optional close button.
 */
package se.brinorex.pages.charging.summary

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.brinorex.components.BasicCard
import se.brinorex.components.BasicIcon
import se.brinorex.components.CloseImage
import se.brinorex.components.TextPrimary
import se.brinorex.theme.BrinorexTheme
import se.brinorex.theme.Fonts

/**
 * An icon and a short text on a tinted card; with onClose the card gets a close button.
 */
@Composable
fun SummaryChargeInfoCard(
    @DrawableRes icon: Int,
    text: String,
    onClose: (() -> Unit)? = null,
) {
    BasicCard(
        modifier = Modifier.fillMaxWidth(),
        containerColor = BrinorexTheme.customColorScheme.background.tertiaryElevated
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BasicIcon(icon = icon, tint = BrinorexTheme.customColorScheme.icon.primary)
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text the width left after the icon, the spacer and any close
            // button, so the close button keeps its place at the end.
            TextPrimary(text = text, modifier = Modifier.weight(1f), style = Fonts.regularSM)
            // Without onClose the text takes the freed width up to the card's padding.
            if (onClose != null) {
                CloseImage(onClick = onClose)
            }
        }
    }
}
