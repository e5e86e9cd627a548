/*
 * Renders one invoice as a tappable list row, with the due date and paid or unpaid status stacked
 * on the left, the amount on the right, and corner rounding set by the row's position in its list.
 */
package se.brinorex.pages.invoice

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.network.data.my_pages.Invoice
import se.brinorex.network.data.my_pages.InvoiceType
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.getShortHeader
import se.brinorex.util.toAmountKrString

@Composable
fun InvoiceRow(invoice: Invoice, onClick: (id: Long) -> Unit, isFirst: Boolean, isLast: Boolean) {
    val cornerRadius = 8.dp
    // Only the outer edges of a run of rows are rounded, so stacked rows read as one card; a
    // single-row list has isFirst and isLast both true and gets all four corners rounded, while
    // middle rows stay square.
    val shape = when {
        isFirst && isLast -> RoundedCornerShape(cornerRadius)
        isFirst -> RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)
        isLast -> RoundedCornerShape(bottomStart = cornerRadius, bottomEnd = cornerRadius)
        else -> RoundedCornerShape(0.dp)
    }

    // Background and clickable come before padding, so the coloured shape and the tap target both
    // cover the padded area; SpaceBetween pushes the amount to the far end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(BrinorexTheme.customColorScheme.background.primaryElevated, shape)
            .clickable { invoice.id.let(onClick) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            TextPrimary("${stringResource(R.string.due_date)} ${invoice.dueDate.getShortHeader()}")
            Spacer(Modifier.height(2.dp))
            // Both the label text and its colour come from isPaid, so a paid invoice shows the
            // success colour and an unpaid one shows the warning colour.
            TextSecondary(
                text = if (invoice.isPaid) stringResource(R.string.paid) else stringResource(R.string.unpaid), font = Fonts.regularSM,
                color = if (invoice.isPaid) BrinorexTheme.customColorScheme.label.success else BrinorexTheme.customColorScheme.label.warning
            )
        }
        TextPrimary(text = invoice.amount.toAmountKrString(), font = Fonts.regularXS)
    }
}

@Composable
@Preview(showBackground = true)
private fun InvoiceRowPreview() {
    // Both flags are false, so the preview shows a middle row with square corners.
    val mockInvoice = Invoice.getMocked(InvoiceType.PAID)
    InvoiceRow(mockInvoice, onClick = {}, isFirst = false, isLast = false)
}
