/*
 * Renders a dismissible info card: an optional bold title and regular body text on the left, and a
 * close icon on the right that calls onExit when tapped.
 */
package se.brinorex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun InfoDialog(modifier: Modifier = Modifier, title: String? = null, body: String? = null, onExit: () -> Unit){
    BasicCard(modifier = modifier, containerColor = BrinorexTheme.customColorScheme.background.tertiaryElevated) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all width the icon does not use, which keeps the
            // icon pinned to the right edge whatever the text length.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp)
            ) {
                // A null title or body is skipped rather than drawn empty; with both null only the
                // icon shows.
                if (title != null){
                    TextPrimary(title, font = Fonts.mediumXS)
                }
                if (body != null){
                    TextPrimary(body, font = Fonts.regularXS)
                }
            }
            // clickable comes before padding, so the tap area includes the 16dp padding around the
            // 13dp icon.
            BasicIcon(resource = R.drawable.ic_x, modifier = Modifier
                .clickable { onExit() }
                .padding(16.dp), color = BrinorexTheme.customColorScheme.icon.primary, size = 13.dp)
        }
    }
}
