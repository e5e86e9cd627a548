/*
 * Shows a quantity row: a minus, count and plus selector, plus a total price when the unit cost is
 * positive. AmountRow holds the count, starting at 1, and shows the total as count times cost.
 * AmountSelector keeps no state of its own: it reports count − 1 or count + 1 upward, and
 * AmountRow stores that value and passes it on to the caller.
 */
package se.brinorex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.dp
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.toAmountKrString

/**
 * Renders the row inside a BasicCard at several font scales, with a sample cost and a callback
 * that ignores changes.
 */
@PreviewFontScale
@Composable
private fun PreviewAmountRow(
) {
    BasicCard {
        AmountRow(
            cost = 12.39,
            onAmountChange = {}
        )
    }
}

@Composable
fun AmountRow(
    cost: Double,
    onAmountChange: (Int) -> Unit,
) {
    // The remembered count has no key, so a new cost does not reset it; the caller learns the
    // count only through onAmountChange.
    var amount by remember { mutableIntStateOf(1) }


    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AmountSelector(
            count = amount,
            onAmountChange = {
                amount = it
                onAmountChange(it)
            },
        )
        // With a cost of zero or less, no total is shown; for cost 12.39 and amount 3, about 37.17
        // is passed to toAmountKrString.
        if (cost > 0) {
            TextPrimary(
                text = (amount * cost).toAmountKrString(),
                modifier = Modifier
                    .padding(end = 16.dp),
                style = Fonts.regularBase
            )
        }
    }

}


@Composable
private fun AmountSelector(
    count: Int = 1,
    onAmountChange: (Int) -> Unit = {}
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Minus is clickable and tinted with the error colour only above 1; at 1 it is disabled
        // and greyed.
        BasicIcon(
            icon = R.drawable.ic_minus,
            modifier = Modifier
                .clickable(enabled = count > 1) { onAmountChange(count - 1) }
                .padding(16.dp),
            tint = if (count > 1) BrinorexTheme.customColorScheme.symbol.error
            else BrinorexTheme.customColorScheme.symbol.disabled
        )
        TextPrimary(
            text = count.toString(),
            style = Fonts.regularBase
        )
        // Plus has no upper limit; each tap reports count + 1.
        BasicIcon(
            icon = R.drawable.ic_plus,
            modifier = Modifier
                .clickable { onAmountChange(count + 1) }
                .padding(16.dp)
        )
    }
}
