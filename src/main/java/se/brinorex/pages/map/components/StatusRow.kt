/*
 * Draws the caller's row content inside a pill-shaped outline with a thin border in the theme's
 * non-opaque separator color, packing children from the start and centering them vertically.
 */
package se.brinorex.pages.map.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import se.brinorex.theme.BrinorexTheme

/**
 * The corner size of 100 is a percentage, so the ends stay fully rounded at any row height.
 */
@Composable
internal fun StatusRow(
    content: @Composable RowScope.() -> Unit,
) {

   // Padding is 2dp at the start and 8dp at the end, so leading content sits close to the outline
   // while trailing content gets more room.
   Row(
        modifier = Modifier
            .border(
                0.5.dp,
                BrinorexTheme.customColorScheme.separator.nonOpaque,
                RoundedCornerShape(100)
            )
            .padding(start = 2.dp, end = 8.dp, top = 2.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
