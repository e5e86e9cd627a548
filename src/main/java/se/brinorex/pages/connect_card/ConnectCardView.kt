package se.brinorex.pages.connect_card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.cards.ConnectCardRequest
import se.brinorex.pages.payment.BrinorexWebView
import se.brinorex.privat.R

/**
 * Opens the card link page that ConnectCardViewModel fetched. The page ends on one of the result
 * urls of ConnectCardRequest: success reloads the cards and shows ConnectCardSuccess, a failure
 * shows the error dialog, and cancel leaves the page.
 */
@Composable
fun ConnectCardView(controller: NavHostController) {
    val model = hiltViewModel<ConnectCardViewModel>()
    val url by model.url.collectAsStateWithLifecycle()
    var connected by remember { mutableStateOf(false) }
    var failed by remember { mutableStateOf(false) }
    val request = remember { ConnectCardRequest() }

    if (connected) {
        ConnectCardSuccess(onDone = { controller.popBackStack() })
        return
    }

    if (failed) {
        BrinorexErrorDialog(onDismiss = { controller.popBackStack() })
    }

    BaseScaffold(
        onBack = { controller.popBackStack() },
        navigationItem = NavigationItem.B2C.ConnectCard,
        title = stringResource(R.string.connect_card),
        navHostController = controller,
    ) { padding ->
        // Stays empty until the link has loaded; a failed fetch shows the app's error dialog.
        url?.let {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
            ) {
                BrinorexWebView(
                    url = it,
                    onCompleteMatch = request.successUrl,
                    onCancelMatch = request.cancelUrl,
                    onFailMatch = request.failUrl,
                    onPaymentCompleted = {
                        model.reloadCards()
                        connected = true
                    },
                    onPaymentFailed = { failed = true },
                    onPaymentCancelled = { controller.popBackStack() },
                )
            }
        }
    }
}
