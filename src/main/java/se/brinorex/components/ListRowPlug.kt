/*
 * Draws a full-width list row with a leading icon, a column holding an optional title and body,
 * and an optional trailing edit label in the accent color. The row handles clicks only when an
 * edit label is passed, so onClick alone does nothing.
 */
package se.brinorex.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun ListRowPlug(
    @DrawableRes iconRes: Int,
    title: String?,
    body: String?,
    editText: String? = null,
    onClick: (() -> Unit)? = null
) {
    // The clickable modifier comes before the padding, so the clickable area includes the 16dp
    // padding.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            // The row only reacts to clicks when an edit action is shown
            .clickable(
                enabled = editText != null,
                onClick = {
                    onClick?.invoke()
                }
            )
            .padding(16.dp)
    ) {
        BasicIcon(iconRes, modifier = Modifier.padding(vertical = 16.dp))
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1 gives the text column all the width left over, which pushes the edit label to
        // the row's end.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1F)
        ) {
            if (title != null) {
                TextPrimary(text = title)
            }
            // The body is hidden when it is null or empty, but the title check only skips null, so
            // an empty title is still drawn.
            if (!body.isNullOrEmpty()) {
                TextSecondary(text = body, textStyle = Fonts.regularBase)
            }
        }
        if (editText != null) {
            TextPrimary(text = editText, textColor = BrinorexTheme.customColorScheme.label.accent)
        }
    }
}
