/*
 * Draws a text row with the title on the left and optional trailing text and/or a trailing icon.
 * The row reacts to taps only when a callback is given. The preview renders it inside
 * BrinorexTheme with only a title set.
 */
package se.brinorex.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Preview
@Composable
private fun ListRowHorizontalSimplePreview() {
    BrinorexTheme {
        ListRowHorizontalSimple(title = "Visa transaktionshistorik")
    }
}

@Composable
fun ListRowHorizontalSimple(
    title: String,
    trailing: String? = null,
    trailingColor: Color? = null,
    onclick: (() -> Unit)? = null,
    @DrawableRes trailingIcon: Int? = null,
) {
    Row(
        modifier = Modifier
            .clickable(enabled = onclick != null, onClick = { onclick?.let { it() } })
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextPrimary(title, style = Fonts.regularXS)
        // This keeps at least 8dp between the title and the trailing content even when no free
        // space is left.
        Spacer(Modifier.size(8.dp))
        trailing?.let {
            TextPrimary(
                text = trailing,
                style = Fonts.regularSM,
                textAlign = TextAlign.End,
                color = trailingColor
            )
        }
        trailingIcon?.let {
            // One trailingColor tints both the trailing text and the icon. The icon alone falls
            // back to the theme's accentGreen when it is null.
            val color = trailingColor ?: BrinorexTheme.customColorScheme.icon.accentGreen
            BasicIcon(it, color = color)
        }
    }
}
