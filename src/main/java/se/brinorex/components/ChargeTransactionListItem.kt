/*
 * Maps a ChargingSummary onto a TransactionItem row, using its time stamp text as the title, its
 * location name as the subtitle and its cost as the trailing text. Taps pass the same summary to
 * onClick.
 */
package se.brinorex.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import se.brinorex.network.data.emsp.ChargingSummary
import se.brinorex.privat.R

@Composable
fun ChargeListItem(
    chargingSummary: ChargingSummary,
    topCorners: Boolean = false,
    bottomCorners: Boolean = false,
    onClick: (ChargingSummary) -> Unit
) {
    val modifier = Modifier

    val itemTitle = chargingSummary.displayTimeStampTime
    // A missing location gives an empty subtitle instead of null.
    val itemSubtitle = chargingSummary.brinorexLocation?.displayName ?: ""
    // When the amount is null, the awaiting_amount string replaces costMinusText.
    val endingText = if (chargingSummary.amountInCentsIncludingVat != null) {
        chargingSummary.costMinusText
    } else {
        stringResource(id = R.string.awaiting_amount)
    }

    TransactionItem(
        topCorners = topCorners,
        bottomCorners = bottomCorners,
        modifier = modifier,
        date = itemTitle,
        address = itemSubtitle,
        posAmount = endingText,
        onClick = { onClick.invoke(chargingSummary) })
}
