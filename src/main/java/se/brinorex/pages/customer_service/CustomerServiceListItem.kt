/*
 * Draws one tappable row of a support menu: a 20 dp icon, a 16 dp gap, then a line of text, with
 * the whole full-width row sending taps to onClick.
 */
package se.brinorex.pages.customer_service

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import se.brinorex.components.BasicIcon
import se.brinorex.components.TextPrimary

@Composable
fun CustomerServiceListItem(
    @DrawableRes icon: Int,
    text: String,
    onClick: () -> Unit
) {
    // clickable is applied before padding, so the touch target includes the 16 dp inset, not just
    // the icon and text.
    Row(modifier = Modifier
        .clickable(onClick = onClick)
        .padding(16.dp)
        .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically) {
        BasicIcon(icon = icon,
            size = 20.dp
        )
        Spacer(Modifier.width(16.dp))
        TextPrimary(text)
    }
}
