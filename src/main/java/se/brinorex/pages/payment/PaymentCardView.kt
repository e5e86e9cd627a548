/*
 * Shows the user's saved payment cards with pull-to-refresh, a loading spinner, an empty state and
 * error dialogs, and lets them remove a card or start adding one. Card data and removal errors
 * come from two state flows on the Hilt view model. Two local state values drive removal: tapping
 * a card's dots sets selectedCard, which opens a bottom sheet, and the sheet's remove row sets
 * showRemoveDialog. Confirming that dialog passes the selected card to removePaymentCard and then
 * clears the selection.
 */
package se.brinorex.pages.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.BasicIcon
import se.brinorex.components.BottomSheetWrapper
import se.brinorex.components.EmptyState
import se.brinorex.components.FadeOutBox
import se.brinorex.components.HelperText
import se.brinorex.components.Loading
import se.brinorex.components.PrimaryButton
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.data.ErrorText
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.emsp.PaymentCard
import se.brinorex.network.data.error.ErrorBody
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult

import timber.log.Timber

/**
 * The back callback and navHostController go to BaseScaffold, and onCreateCard runs only from the
 * bottom add button.
 */
@Composable
fun PaymentCardView(
    onBackPressed: () -> Unit,
    onCreateCard: () -> Unit,
    navHostController: NavHostController
) {
    val model = hiltViewModel<PaymentCardViewModel>()
    val paymentCardResult by model.paymentCards.collectAsStateWithLifecycle()
    // This value is treated as an error: when it is non-null and yields a string resource, an
    // error dialog is shown, and dismissing it calls resetRemoveError.
    val removePaymentCardError by model.removeSuccess.collectAsStateWithLifecycle()
    // A non-null value both shows the bottom sheet and names the card that confirming the dialog
    // removes.
    var selectedCard by remember { mutableStateOf<PaymentCard?>(null) }
    var showRemoveDialog by remember { mutableStateOf(false) }

    // Only Refreshing spins the pull indicator; Loading shows the inline Loading composable
    // instead.
    val isRefreshing = paymentCardResult is AsyncResult.Refreshing
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = model::refreshPaymentCards
    )

    if (showRemoveDialog) {
        RemoveCardDialog(
            onDismiss = {
                showRemoveDialog = false
            },
            onConfirm = {
                showRemoveDialog = false
                Timber.d("onConfirm")
                if (selectedCard?.id == null) {
                    selectedCard = null
                } else {
                    // The !! cannot fail here, because the null check above already covers a null
                    // selectedCard. The callback may set selectedCard to the card it receives,
                    // which shows the sheet again for that card.
                    model.removePaymentCard(selectedCard!!) {
                        selectedCard = it
                    }
                    // Runs as soon as removePaymentCard returns, so the sheet closes. A card the
                    // callback delivers after this point reopens it.
                    selectedCard = null
                }
            }
        )
    }

    BaseScaffold(
        onBack = onBackPressed,
        navigationItem = NavigationItem.B2C.Payment,
        title = stringResource(R.string.pay_met_toolbar_title),
        navHostController = navHostController
    ) { paddingValues ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .pullRefresh(pullRefreshState)
        ) {
            removePaymentCardError?.getStringRes()?.let {
                BrinorexErrorDialog(
                    errorMessage = ErrorText(it),
                    onDismiss = model::resetRemoveError
                )
            }

            // An exception that is not an ErrorBody falls back to a default ErrorBody(), so a
            // message is still shown.
            if (paymentCardResult is AsyncResult.Error) {
                BrinorexErrorDialog(
                    errorMessage = ErrorText(((paymentCardResult as AsyncResult.Error).exception as? ErrorBody ?: ErrorBody()).getStringRes()),
                )
            }
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 16.dp, horizontal = 8.dp)
            ) {
                if (paymentCardResult is AsyncResult.Loading) {
                    // The spacer pushes the spinner 52 dp below the top of the list area.
                    Spacer(modifier = Modifier.height(52.dp))
                    Loading()
                }

                // Shown only when data exists and is empty. A null dataOrNull, as during Loading,
                // shows no empty state.
                if (paymentCardResult?.dataOrNull?.isEmpty() == true) {
                    EmptyState(icon = R.drawable.add_card, title = R.string.pay_met_empty_state_title, body = R.string.pay_met_empty_state_text)
                }

                BasicCard {
                    // Separators go only between rows: three cards give two separators, because
                    // index 0 has none.
                    paymentCardResult?.dataOrNull?.forEachIndexed { index, paymentCard ->
                        if (index > 0) {
                            SeparatorNonOpaque()
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                TextPrimary(text = paymentCard.cardType, font = Fonts.regularBase)
                                TextSecondary(text = paymentCard.displayCardNumber, font = Fonts.regularSM)
                            }
                            BasicIcon(
                                iconResource = R.drawable.ic_vertical_dots_bold,
                                modifier = Modifier
                                    .clickable { selectedCard = paymentCard }
                                    .padding(16.dp)
                                    .testTag("card_$index")
                            )
                        }
                    }
                }
                // The helper text appears only when at least one card is listed. The if
                // expression's null branch draws nothing, and its value is unused.
                if (paymentCardResult?.dataOrNull.isNullOrEmpty()) null else HelperText(text = stringResource(R.string.pay_met_empty_state_text))
                // Bottom space so the last row can scroll above the add button that overlays the
                // list.
                Spacer(modifier = Modifier.height(88.dp))
            }
            // Declared after the Column inside the Box, so the button is drawn over the list at
            // the bottom centre.
            FadeOutBox(Modifier.align(Alignment.BottomCenter)) {
                PrimaryButton(
                    text = stringResource(R.string.pay_met_button),
                    onClick = { onCreateCard() },
                    modifier = Modifier
                        .testTag("add_card")
                        .align(Alignment.Center)
                )
            }

            // Placed last in the Box so the indicator draws above the list and the button.
            PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter), backgroundColor = BrinorexTheme.customColorScheme.background.primaryBase, contentColor = BrinorexTheme.customColorScheme.fill.accentGreen)
        }

        // The sheet stays open while selectedCard is non-null, and dismissing it sets the
        // selection to null. sheetState is remembered inside this branch, so each opening starts
        // with a fresh state.
        selectedCard?.let {
            val sheetState = rememberModalBottomSheetState()
            BottomSheetWrapper(
                sheetState,
                true,
                containerColor = BrinorexTheme.customColorScheme.background.primaryBase,
                onDismissRequest = { selectedCard = null },
            ) {
                Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    // The image is drawn only when the card's issuer provides a cardImage
                    // resource, and the card type serves as its content description.
                    it.cardIssuer.cardImage?.let { imageRes ->
                        Image(painter = painterResource(imageRes), contentDescription = it.cardType, modifier = Modifier.semantics { testTag = "payment_card_image" } )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    TextPrimary(text = it.cardType, font = Fonts.mediumLG)
                    Spacer(modifier = Modifier.height(2.dp))
                    TextSecondary(text = it.displayCardNumber, font = Fonts.regularSM)
                    Spacer(modifier = Modifier.height(16.dp))
                    BasicCard {
                        // Tapping opens the confirmation dialog but keeps selectedCard, so the
                        // sheet stays behind the dialog until confirm or dismissal.
                        Row(
                            Modifier
                                .testTag("remove_card")
                                .clickable { showRemoveDialog = true }
                                .fillMaxWidth()
                                .padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            BasicIcon(
                                iconResource = R.drawable.ic_remove_card,
                                modifier = Modifier.padding(end = 8.dp)
                            )
                            TextPrimary(text = stringResource(R.string.pay_met_bottom_sheet_action), modifier = Modifier.padding(start = 8.dp))
                        }
                    }
                    // Extra space at the bottom of the sheet below the remove action.
                    Spacer(Modifier.height(86.dp))
                }
            }
        }
    }
}
