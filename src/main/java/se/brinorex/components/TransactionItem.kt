/*
 * Draws one list row as a card whose top and bottom corners are rounded to 8.dp only when flagged,
 * wrapping a vertical row of date, address and amount, then a separator.
 */
package se.brinorex.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TransactionItem(
    topCorners: Boolean = false,
    bottomCorners: Boolean = false,
    modifier: Modifier,
    date: String,
    address: String,
    posAmount: String,
    onClick: () -> Unit
) {
    val shapeDp = 8.dp
    val topRadius = if (topCorners) shapeDp else 0.dp
    val bottomRadius = if (bottomCorners) shapeDp else 0.dp

    // Keyed on both flags because the radii come only from them, so the shape is rebuilt only when
    // a flag changes.
    val shape = remember(topCorners, bottomCorners) {
        RoundedCornerShape(
            topStart = topRadius,
            topEnd = topRadius,
            bottomStart = bottomRadius,
            bottomEnd = bottomRadius
        )
    }

    BasicCard(modifier, shape) {
        ListRowVerticalSimple(
            date,
            address,
            posAmount,
            onClick
        )
    }

    // A row with rounded bottom corners ends its group, so it gets no separator below it.
    if (!bottomCorners) {
        SeparatorNonOpaque()
    }
}
