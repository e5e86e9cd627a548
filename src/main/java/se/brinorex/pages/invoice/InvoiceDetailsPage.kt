/*
 * Shows the details of one invoice. InvoiceDetailsPage gets the view model, starts loading the
 * invoice for the given id and draws InvoiceDetailsPageContent only once the result succeeds. The
 * preview draws the same content from a mocked invoice, without any view model. The content lays
 * out the total amount followed by labelled rows inside the shared scaffold.
 */
package se.brinorex.pages.invoice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.ListRowHorizontalSimple
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.my_pages.Invoice
import se.brinorex.network.data.my_pages.InvoiceType
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult
import se.brinorex.util.toAmountKrString

@Composable
fun InvoiceDetailsPage(
    invoiceId: Int,
    onBack: () -> Unit,
    navHostController: NavHostController,
) {
    val model = hiltViewModel<InvoiceViewModel>()
    // Collection pauses while the lifecycle is below STARTED, so the page redraws only from the
    // latest state when it is visible again.
    val invoice by model.invoiceDetails.collectAsStateWithLifecycle()

    // Keyed on invoiceId, so the load runs on first composition and runs again, cancelling the
    // previous one, whenever the id changes; recompositions with the same id do not reload.
    LaunchedEffect(invoiceId) {
        model.getDetails(invoiceId)
    }

    // Any state other than Success draws nothing at all, so the screen stays blank while loading
    // or after a failure.
    if (invoice is AsyncResult.Success<Invoice>) {
        InvoiceDetailsPageContent(
            navHostController = navHostController,
            invoice = invoice.dataOrNull!!,
            onBack = onBack
        )
    }
}

@Preview
@Composable
fun InvoiceDetailsPagePreview() {
    InvoiceDetailsPageContent(
        navHostController = rememberNavController(),
        invoice = Invoice.getMocked(),
        onBack = {  },
    )
}

@Composable
fun InvoiceDetailsPageContent(
    navHostController: NavHostController,
    invoice: Invoice,
    onBack: () -> Unit,
) {
    BaseScaffold(
        navigationItem = NavigationItem.B2B.InvoiceDetails,
        title = stringResource(R.string.invoice),
        navHostController = navHostController,
        onBack = onBack,
        content = {
            Column(
                modifier = Modifier.padding(it),
            ) {
                TextPrimary(
                    text = invoice.amount.toAmountKrString(),
                    fontStyle = Fonts.mediumXL,
                    modifier = Modifier.padding(16.dp)
                )
                SeparatorNonOpaque()
                ListRowHorizontalSimple(
                    title = stringResource(R.string.status),
                    trailing =  when (invoice.status) {
                        InvoiceType.PAID -> stringResource(R.string.paid)
                        InvoiceType.UNPAID -> stringResource(R.string.unpaid)
                        InvoiceType.DELAYED -> stringResource(R.string.delayed)
                        InvoiceType.UNSPECIFIED -> stringResource(R.string.unspecified)
                    },
                    trailingColor = if (invoice.isPaid) {
                        BrinorexTheme.customColorScheme.label.success
                    } else {
                        BrinorexTheme.customColorScheme.label.warning
                    }
                )
                SeparatorNonOpaque()
                ListRowHorizontalSimple(title = stringResource(R.string.date), trailing = invoice.getInvoiceDisplayDate())
                SeparatorNonOpaque()
                ListRowHorizontalSimple(title = stringResource(R.string.invoice_number), trailing = invoice.invoiceNumber.toString())
                SeparatorNonOpaque()
                ListRowHorizontalSimple(title = stringResource(R.string.due_date), trailing = invoice.getDueDisplayDate())
                // A rebate of zero or less hides both the row and its separator, so no two
                // separators end up next to each other.
                if (invoice.totalRebateAmount > 0) {
                    SeparatorNonOpaque()
                    ListRowHorizontalSimple(title = stringResource(R.string.discount), trailing = invoice.totalRebateAmount.toAmountKrString())
                }
                SeparatorNonOpaque()
                // When amountBeforeVat is null, null is passed as the trailing text instead of a
                // formatted amount.
                ListRowHorizontalSimple(title = stringResource(id = R.string.amount_before_vat), trailing = invoice.amountBeforeVat?.let { it.toAmountKrString() })
                SeparatorNonOpaque()
                ListRowHorizontalSimple(title = stringResource(R.string.vat), trailing = invoice.vatAmount.toAmountKrString())
                SeparatorNonOpaque()
                // The same invoice.amount as the heading, shown again as the amount to pay.
                ListRowHorizontalSimple(title = stringResource(R.string.to_pay), trailing = invoice.amount.toAmountKrString())
            }
        }
    )
}
