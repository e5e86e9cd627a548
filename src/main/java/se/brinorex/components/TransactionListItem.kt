/*
 * Maps a Transaction onto TransactionItem, turning its nullable fields into display strings and
 * passing the corner flags and click handler through unchanged.
 */
package se.brinorex.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import se.brinorex.network.data.transaction.Transaction
import se.brinorex.util.formatDayMonth
import se.brinorex.util.toAmountKrString

@Composable
fun TransactionListItem(
    transaction: Transaction,
    modifier: Modifier = Modifier,
    topCorners: Boolean = false,
    bottomCorners: Boolean = false,
    onClick: () -> Unit
) {
    // A missing date or station shows as empty text rather than failing.
    val date = transaction.dateTime?.formatDayMonth() ?: ""
    val address = transaction.station?.name ?: ""
    // A null amount shows as empty text; otherwise it is formatted and given a leading minus sign.
    val amount = transaction.centralAmount

    TransactionItem(
        topCorners = topCorners,
        bottomCorners = bottomCorners,
        modifier = modifier,
        date = date,
        address = address,
        posAmount = amount?.let { "-${it.toAmountKrString()}" } ?: "",
        onClick = onClick
    )
}
