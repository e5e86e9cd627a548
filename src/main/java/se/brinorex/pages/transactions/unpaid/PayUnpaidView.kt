/*
 * Shows a payment screen for an unpaid session. It first requests a checkout URL and shows it in a
 * web view. When the web view reports completion, it requests the paid transaction and shows its
 * summary. The local `completed` flag chooses which flow controls the screen: `urlState` before
 * completion, `paymentState` after it. Each flow can show a loading dialog or an error dialog.
 */
package se.brinorex.pages.transactions.unpaid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.LoadingDialog
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.pages.payment.BrinorexWebView
import se.brinorex.util.AsyncResult
import timber.log.Timber

@Composable
fun PayUnpaidView(
    sessionId: String,
    cardId: String?,
    navHostController: NavHostController,
    onBack: () -> Unit
) {
    val model = hiltViewModel<PayUnpaidViewModel>()
    val urlState = model.paymentUrl.collectAsStateWithLifecycle()
    val paymentState = model.payment.collectAsStateWithLifecycle()
    // Becomes true once the web checkout reports completion
    val completed = remember {
        mutableStateOf(false)
    }
    // Keyed on `sessionId` only, so the URL request runs once per session and runs again only if
    // `sessionId` changes, not if `cardId` does.
    LaunchedEffect(sessionId) {
        model.getUrlForUnpaid(sessionId, cardId)
    }

    // Only the flow for the current phase counts. For example, with `completed` true, a Success
    // URL and a Loading payment still show the loading dialog.
    if (
        (completed.value == false && urlState.value is AsyncResult.Loading) ||
        (completed.value && paymentState.value is AsyncResult.Loading)
    ) {
        LoadingDialog("")
        return
    }

    // On success the summary view replaces the whole scaffold, and `onBack` is passed through to
    // it.
    if (completed.value && paymentState.value is AsyncResult.Success) {
        PaymentSuccessView(chargingSummary = paymentState.value.dataOrNull, onBack)
    } else {
        BaseScaffold(
            onBack = onBack,
            navigationItem = NavigationItem.B2C.PayTransaction,
            title = "",
            navHostController = navHostController,
        ) {
            if (
                (completed.value == false && urlState.value is AsyncResult.Error) ||
                (completed.value && paymentState.value is AsyncResult.Error)
            ) {
                // Dismissing the error leaves the screen through `onBack`. Returning here skips
                // the web view.
                BrinorexErrorDialog(onDismiss = onBack)
                return@BaseScaffold
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                contentAlignment = Alignment.TopStart
            ) {
                // The completion callback sets `completed` before requesting the paid transaction.
                // The next recomposition then follows `paymentState` rather than `urlState`.
                BrinorexWebView(
                    urlState.value.dataOrNull!!.checkOutUrl,
                    onPaymentCompleted = {
                        Timber.tag("PayUnpaidPage").d("Oncomplete")
                        completed.value = true
                        model.getPaidTransaction(sessionId)
                    },
                    onPaymentFailed = {
                        Timber.tag("PayUnpaidPage").d("Onfail")
                    },
                    onPaymentCancelled = {}
                )
            }
        }
    }
}
