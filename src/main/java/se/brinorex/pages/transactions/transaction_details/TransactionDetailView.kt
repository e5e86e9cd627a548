/*
 * Shows the details of one payment transaction. TransactionDetailView gets a Hilt view model,
 * collects its paymentTransaction state and asks the view model to load the given transactionId.
 * It then hands the state to TransactionDetailsPageContent inside the shared scaffold. That
 * function branches on the AsyncResult: a centred spinner while loading, an error dialog on
 * failure, and a scrollable list of rows on success. The preview at the end renders only the empty
 * theme.
 */
package se.brinorex.pages.transactions.transaction_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.ListRowHorizontalSimple
import se.brinorex.components.Loading
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.transaction.Transaction
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult
import se.brinorex.util.toAmountKrString

@Composable
fun TransactionDetailView(
    transactionId: Long,
    onBack: () -> Unit,
    navHostController: NavHostController,
) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so the loaded
    // state outlives recompositions of this function.
    val viewModel = hiltViewModel<TransactionDetailViewModel>()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new value triggers recomposition.
    val paymentTransactionState by viewModel.paymentTransaction.collectAsStateWithLifecycle()

    // Keyed on transactionId, so ordinary recompositions do not fetch again. The load reruns only
    // when the id changes or the composition is created anew.
    LaunchedEffect(transactionId) {
        viewModel.getPaymentTransactionDetails(transactionId)
    }

    BaseScaffold(
        onBack = onBack,
        navigationItem = NavigationItem.SHARED.TransactionDetails,
        title = stringResource(R.string.transaction_details),
        navHostController = navHostController,
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // onBack is passed down so the error branch can hand it to the dialog.
            TransactionDetailsPageContent(paymentTransactionState, onBack = onBack)
        }
    }
}

@Composable
fun TransactionDetailsPageContent(
    transaction: AsyncResult<Transaction>,
    onBack: () -> Unit
) {
    // These are three separate checks rather than one when. A state that matches none of them
    // draws nothing.
    if (transaction is AsyncResult.Loading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Loading()
        }
    }

    if (transaction is AsyncResult.Error) {
        // The dialog receives onBack and is shown in place of the details.
        BrinorexErrorDialog(onBack = onBack)
    }

    if (transaction is AsyncResult.Success) {
        // This assumes that a Success always carries data. A null here would throw.
        val paymentTransaction = transaction.dataOrNull!!
        val totalCentral = paymentTransaction.centralAmount

        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header prefixes centralAmount with a minus sign. When centralAmount is null, it
            // shows a single space rather than an empty string.
            TextPrimary(
                totalCentral?.let { "-${it.toAmountKrString()}" } ?: " ",
                Modifier.padding(16.dp),
                Fonts.mediumXL
            )
            SeparatorNonOpaque()

            // Status and payment method are fixed strings, not read from the transaction. Every
            // loaded transaction shows them the same way.
            ListRowHorizontalSimple(
                stringResource(R.string.status),
                stringResource(R.string.paid),
                trailingColor = BrinorexTheme.customColorScheme.label.success
            )
            SeparatorNonOpaque()
            ListRowHorizontalSimple(
                stringResource(R.string.payment_method),
                stringResource(R.string.card_payment)
            )
            SeparatorNonOpaque()
            ListRowHorizontalSimple(
                stringResource(R.string.card_number),
                paymentTransaction.card.displayCardNumber
            )
            SeparatorNonOpaque()
            ListRowHorizontalSimple(
                stringResource(R.string.date_of_purchase),
                paymentTransaction.getPurchaseDisplayDate()
            )
            SeparatorNonOpaque()
            // The station may be null, and the row receives that null as its trailing value.
            ListRowHorizontalSimple(
                stringResource(R.string.station),
                paymentTransaction.station?.name
            )
            SeparatorNonOpaque()

            TextSecondary(
                stringResource(R.string.purchase).uppercase(),
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
                font = Fonts.regular2XS
            )
            // Each purchase line gets one row plus a separator. If the list is empty, only the
            // uppercase heading above appears.
            paymentTransaction.transactionDetails.forEach { transactionDetail ->
                TransactionItemDetail(transactionDetail)
                SeparatorNonOpaque()
            }
            // The discount row shows only when rebate is non-null and above zero; null, zero or
            // negative rebates hide it. negative = true renders the rebate as a deduction.
            if (paymentTransaction.rebate?.let { it > 0f } == true) {
                ListRowHorizontalSimple(
                    stringResource(R.string.total_discount),
                    paymentTransaction.rebate!!.toAmountKrString(negative = true),
                    trailingColor = BrinorexTheme.customColorScheme.label.accentMember
                )
                SeparatorNonOpaque()
            }
            // This is the same centralAmount as the header, shown here without the minus sign.
            ListRowHorizontalSimple(
                stringResource(R.string.total_amount),
                paymentTransaction.centralAmount?.toAmountKrString()
            )
            SeparatorNonOpaque()
            // vatAmount may be null, in which case null is passed to the row.
            ListRowHorizontalSimple(
                stringResource(R.string.including_vat_2),
                paymentTransaction.vatAmount?.toAmountKrString()
            )
        }
    }
}

@Composable
@Preview
private fun TransactionsDetailsPagePreview() {
    // The preview supplies the theme with no content inside it.
    BrinorexTheme {
    }
}
