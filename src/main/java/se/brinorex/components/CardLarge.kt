/*
 * Renders a clickable card that stacks an icon, a title in the medium base font and secondary body
 * text inside BasicCard.
 */
package se.brinorex.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.brinorex.theme.Fonts

@Composable
fun CardLarge(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    title: String,
    body: String,
    onClick: () -> Unit,
) {
    BasicCard {
        // The caller's modifier styles this inner Column rather than the card, and clickable comes
        // before padding, so the 16dp inset is part of the tap area.
        Column(
            modifier = modifier
                .clickable(onClick = onClick)
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            BasicIcon(iconRes = iconRes)
            // Because spacedBy(8.dp) adds space on both sides, the gap from icon to title totals 8
            // + 16 + 8 = 32dp.
            Spacer(Modifier.height(16.dp))
            TextPrimary(title, font = Fonts.mediumBase)
            TextSecondary(body)
        }
    }
}
