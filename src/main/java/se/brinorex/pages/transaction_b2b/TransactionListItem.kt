/*
 * Renders one transaction as a tappable row in a grouped list, with the date header, station name
 * and card number on the left and a negated amount on the right. Callers pass isFirst and isLast
 * so that stacked rows form one rounded block with corners only at its ends. The click callback
 * receives the transaction id as an Int.
 */
package se.brinorex.pages.transaction_b2b

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.network.data.transaction.Transaction
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.getShortHeader
import se.brinorex.util.toAmountKrString

@Composable
fun TransactionListItem(
    transaction: Transaction,
    onClick: (Int) -> Unit,
    isFirst: Boolean,
    isLast: Boolean,
) {
    val backgroundColor =
        BrinorexTheme.customColorScheme.background.primaryElevated
    // A lone row (both flags true) gets all four corners rounded, and middle rows stay square so
    // neighbours join without gaps. The combined case must be checked first, or a lone row would
    // match isFirst and get only its top corners.
    val shape = when {
        isFirst && isLast -> RoundedCornerShape(8.dp)
        isFirst -> RoundedCornerShape(
            topStart = 8.dp,
            topEnd = 8.dp
        )

        isLast -> RoundedCornerShape(
            bottomStart = 8.dp,
            bottomEnd = 8.dp
        )

        else -> RoundedCornerShape(0.dp)
    }

    // Background and clickable come before padding, so the colour and the touch area both cover
    // the padded edges.
    Row(
        modifier = Modifier
            .background(color = backgroundColor, shape = shape)
            .fillMaxWidth()
            .clickable(onClick = remember(onClick, transaction) {{
                // remember is keyed on onClick and transaction, so the same lambda is reused
                // across recompositions until either one changes.
                onClick(transaction.id.toInt())
            }})
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            TextPrimary(
                text = transaction.dateTime.getShortHeader(),
                font = Fonts.regularBase,
            )
            Spacer(Modifier.height(2.dp))
            // A missing station falls back to a single space, so the line still takes up its
            // height and the row keeps a steady layout.
            TextSecondary(
                transaction.station?.name ?: " ",
                font = Fonts.regularSM,
            )
            Spacer(Modifier.height(2.dp))
            TextSecondary(
                transaction.card.displayCardNumber,
                font = Fonts.regularSM,
            )
        }

        // A null centralAmount also shows a space. Otherwise the formatted amount is shown with a
        // leading minus sign.
        TextPrimary(
            text = transaction.centralAmount?.let { "-${it.toAmountKrString()}" } ?: " ",
            font = Fonts.regularBase,
        )
    }
}

@Preview
@Composable
private fun TransactionListItemPreview() {
    Column {
        TransactionListItem(
            Transaction.getMocked(),
            onClick = remember { { _ -> } },
            isFirst = true,
            isLast = false,
        )

        TransactionListItem(
            Transaction.getMocked(),
            onClick = remember { { _ -> } },
            isFirst = false,
            isLast = false,
        )

        TransactionListItem(
            Transaction.getMocked(),
            onClick = remember { { _ -> } },
            isFirst = false,
            isLast = true,
        )

        // The gap sets the single-row case apart from the three-row group, so its fully rounded
        // shape shows on its own.
        Spacer(Modifier.height(16.dp))

        TransactionListItem(
            Transaction.getMocked(),
            onClick = remember { { _ -> } },
            isFirst = true,
            isLast = true,
        )
    }
}
