/*
 * Draws a tappable list row with a leading icon and title, plus an optional outward-arrow icon
 * and/or a small orange dot on the right. Each optional element gets its own weighted spacer, so
 * setting both flags changes where the arrow sits.
 */
package se.brinorex.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.brinorex.privat.R
import se.brinorex.theme.ColorPalette
import se.brinorex.theme.BrinorexTheme

@Composable
fun ListRowHorizontal(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    externalLink: Boolean = false,
    indicator: Boolean = false,
    title: String,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, and clickable is applied before padding, so the touch
    // area includes the 16dp padding around the content.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BasicIcon(iconRes)
        Spacer(Modifier.size(16.dp))
        TextPrimary(title)
        if (externalLink) {
            // A weight(1f) spacer takes all leftover width and pushes the arrow to the end. If
            // indicator is also true, two weighted spacers share that width equally, so the arrow
            // sits midway and the dot goes to the end.
            Spacer(Modifier.weight(1f))
            BasicIcon(
                R.drawable.arrow_outward,
                color = BrinorexTheme.customColorScheme.icon.secondary
            )
        }
        if (indicator) {
            Spacer(Modifier.weight(1f))
            // An 8dp filled circle whose colour comes straight from ColorPalette, not from the
            // theme's custom colour scheme.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(ColorPalette.orange600, CircleShape)
            )
        }
    }
}
