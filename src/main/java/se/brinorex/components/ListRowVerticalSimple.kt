/*
 * Renders a full-width tappable row with an optional title stacked over optional body text on the
 * left and an optional right-aligned trailing label. Any text passed as null is not drawn at all.
 */
package se.brinorex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import se.brinorex.theme.Fonts

@Composable
fun ListRowVerticalSimple(
    title: String?,
    body: String?,
    trailing: String?,
    onClick: (() -> Unit)?,
) {
    // The whole row is clickable even when onClick is null, and a tap then does nothing. The 16dp
    // padding sits inside the click area.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable { onClick?.invoke() }
                .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When trailing is present, weights 1 and 0.5 split the width 2:1. On a 300dp inner width
        // the text column gets 200dp and the trailing label 100dp. Without trailing, the column
        // takes the whole width.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            title?.let {
                TextPrimary(
                    text = it,
                    style = Fonts.regularBase
                )
            }

            body?.let {
                TextSecondary(
                    text = it,
                    style = Fonts.regularSM
                )
            }
        }
        trailing?.let {
            TextPrimary(
                text = it,
                style = Fonts.regularSM,
                modifier = Modifier.weight(0.5f),
                textAlign = TextAlign.End
            )
        }
    }
}
