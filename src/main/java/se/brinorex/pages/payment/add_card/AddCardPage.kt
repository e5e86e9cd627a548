/*
 * Shows a web view for adding a payment card and steers the screen from two view model states,
 * card data and validation. While either state is Loading, a spinner is shown, and while either is
 * Error, an error dialog is shown; both cases stop composing before the web view. A successful
 * validation creates a success event and leaves the screen. Every exit path, whether the
 * scaffold's back, the system back or a cancelled payment, logs first and then calls onBack.
 */
package se.brinorex.pages.payment.add_card

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlin.collections.emptyMap
import se.brinorex.components.BaseScaffold
import se.brinorex.components.Loading
import se.brinorex.data.log.CardLogState
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.InsiderEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.pages.payment.BrinorexWebView
import se.brinorex.privat.R
import se.brinorex.util.AsyncResult
import timber.log.Timber

@Composable
fun AddCardPage(
    onBack: () -> Unit,
    navHostController: NavHostController
) {
    // The view model comes from Hilt and holds the card data and validation flows that drive every
    // branch below.
    val viewModel = hiltViewModel<AddCardViewModel>()
    val cardData by viewModel.cardData.collectAsStateWithLifecycle()
    val validation by viewModel.validation.collectAsStateWithLifecycle()

    if (cardData is AsyncResult.Loading || validation is AsyncResult.Loading) {
        Loading()
        return
    }

    if (cardData is AsyncResult.Error || validation is AsyncResult.Error) {
        BrinorexErrorDialog(onDismiss = onBack)
        return
    }

    // LaunchedEffect keyed on Unit runs once while this branch stays composed, so onBack is not
    // called again on recomposition.
    if (validation is AsyncResult.Success) {
        LaunchedEffect(Unit) {
            LogItem.Event(
                InsiderEventType.PaymentAddCardSuccessful,
                FirebaseEventType.PaymentAddCardSuccessful,
                emptyMap()
            )
            onBack()
        }
    }

    // The scaffold's back action and the system BackHandler below do the same steps, so both back
    // routes send log data before leaving.
    BaseScaffold(
        title = stringResource(R.string.add_payment_card),
        navigationItem = NavigationItem.B2C.CreatePaymentCard,
        onBack = remember(viewModel, onBack) {
            {
                Timber.tag("CPD").d("onBackScaffold Intercept")
                viewModel.sendLogData()
                onBack()
            }
        },
        navHostController = navHostController
    ) { paddingValues ->
        BackHandler(onBack = remember(viewModel, onBack) {
            {
                Timber.tag("CPD").d("onBack Intercept")
                viewModel.sendLogData()
                onBack()
            }
        })

        Box(modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
        ) {
            BrinorexWebView(
                url = cardData.dataOrNull?.webhookUrl!!,
                onPaymentCompleted = remember(viewModel, cardData, validation) {
                    {
                        Timber.tag("CPD").d("onComplete")
                        viewModel.log(CardLogState.PAYMENT_SUCCESS)
                        // Validate the card only when no validation result exists yet
                        if (validation == null) viewModel.validatePaymentCard(cardData.dataOrNull?.reference!!)
                    }
                },
                onPaymentCancelled = remember(viewModel, onBack) {
                    {
                        // A cancelled payment logs PAYMENT_CANCELLED and leaves the screen without
                        // validating.
                        Timber.tag("CPD").d("onPaymentCancelled")
                        viewModel.log(CardLogState.PAYMENT_CANCELLED)
                        onBack()
                    }
                },
                onPaymentFailed =  {
                }
            )
        }
    }
}
