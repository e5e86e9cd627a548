/*
 * Shows the details of one charging session, looked up by its session id. It gets a
 * TransactionsViewModel from Hilt, asks it once to load the session, and then draws from two
 * observed values: the session result and the charge card. While the result is null or loading, a
 * spinner shows; on error, a dialog whose dismissal leaves the screen; on success, a scrolling
 * list of rows with a button pinned to the bottom. A paid session offers a receipt and an unpaid
 * one offers payment, both in the top bar and at the bottom, through the same callbacks.
 */
package se.brinorex.pages.transactions.charge_transaction_detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicIcon
import se.brinorex.components.FadeOutBox
import se.brinorex.components.ListRowHorizontalSimple
import se.brinorex.components.Loading
import se.brinorex.components.PrimaryButtonFlush
import se.brinorex.components.SecondaryButton
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.emsp.ChargingSummary
import se.brinorex.network.data.emsp.PaymentStatus
import se.brinorex.pages.transactions.TransactionsViewModel
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult

/**
 * sessionId is used only to start the load. showReceipt and pay receive the loaded ChargingSummary
 * rather than the id. onBack serves both the scaffold's back action and the error dialog's
 * dismissal.
 */
@Composable
fun ChargeTransactionDetailView(
    sessionId: String,
    showReceipt: (ChargingSummary) -> Unit,
    pay: (ChargingSummary) -> Unit,
    onBack: () -> Unit,
    navHostController: NavHostController,
) {

    // hiltViewModel keeps the instance in the current ViewModelStoreOwner, so recomposition reuses
    // the same model and its loaded state.
    val model = hiltViewModel<TransactionsViewModel>()
    // A null value here is treated the same as Loading by the content below, so the screen shows a
    // spinner until the first result arrives.
    val chargingTransaction = model.chargingTransaction.collectAsStateWithLifecycle()
    // chargeCard needs an initial value, so the card number row shows null until the first card is
    // emitted.
    val card = model.chargeCard.collectAsStateWithLifecycle(initialValue = null)

    // Keyed on Unit, the load runs once when this composable enters composition. A different
    // sessionId passed on a later recomposition does not start a new load.
    LaunchedEffect(key1 = Unit) {
        model.getChargingTransactionDetails(sessionId)
    }

    // The top-bar actions and the content both read the same chargingTransaction state. They
    // therefore switch between loading, error and success together.
    BaseScaffold(
        onBack = onBack,
        navigationItem = NavigationItem.B2C.ChargeTransactionDetails,
        title = stringResource(R.string.transaction_details),
        navHostController = navHostController,
        rightAction = {
            chargingTransaction.value?.dataOrNull?.let { data ->
                if (data.isPaid) {
                    BasicIcon(
                        modifier = Modifier.clickable(onClick = { showReceipt(data) }),
                        resId = R.drawable.ic_receipt
                    )
                }
                if (data.isUnpaid) {
                    BasicIcon(
                        modifier = Modifier.clickable(onClick = { pay(data) }),
                        resId = R.drawable.ic_card
                    )
                }
                // The trailing spacer sits inside the let block, so it is added only when icons
                // may be present.
                Spacer(modifier = Modifier.width(16.dp))
            }
        },
        content = { paddingValues ->
            if (chargingTransaction.value is AsyncResult.Loading || chargingTransaction.value == null) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Loading()
                }
            }

            if (chargingTransaction.value is AsyncResult.Error) {
                // Dismissing the error dialog calls onBack, which leaves the screen instead of
                // retrying.
                BrinorexErrorDialog(onDismiss = onBack)
            }

            if (chargingTransaction.value is AsyncResult.Success) {
                // This line runs only in the Success branch, and it requires that a success result
                // carries non-null data.
                val data = chargingTransaction.value!!.dataOrNull!!

                // Only the scaffold's top padding is applied. The bottom inset comes from
                // navigationBarsPadding, which lets the bottom button overlay the end of the list.
                Box(
                    modifier = Modifier
                        .padding(top = paddingValues.calculateTopPadding())
                        .fillMaxSize()
                        .navigationBarsPadding(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The list scrolls on its own inside the Box, so the aligned buttons further
                    // down stay fixed over it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The headline shows costMinusText, while the total amount row further
                        // down shows costText.
                        TextPrimary(
                            text = data.costMinusText,
                            modifier = Modifier.padding(16.dp),
                            style = Fonts.regularXL,
                            fontWeight = FontWeight.Medium
                        )

                        SeparatorNonOpaque()

                        // The status text falls back to PaymentStatus.Unknown when paymentInfo or
                        // its status is null. In that case the colour is also pending, because
                        // null reaches the else branch.
                        ListRowHorizontalSimple(
                            stringResource(R.string.status),
                            stringResource((data.paymentInfo?.status ?: PaymentStatus.Unknown).getText()),
                            trailingColor = when (data.paymentInfo?.status) {
                                // Only Paid and Failed get their own colours; every other status,
                                // null included, is shown as pending.
                                PaymentStatus.Paid -> BrinorexTheme.customColorScheme.label.success
                                PaymentStatus.Failed -> BrinorexTheme.customColorScheme.label.warning
                                else -> BrinorexTheme.customColorScheme.label.pending
                            }
                        )

                        SeparatorNonOpaque()

                        // The payment method is a fixed resource string and is not read from the
                        // session data.
                        ListRowHorizontalSimple(
                            stringResource(R.string.payment_method),
                            stringResource(R.string.card_payment)
                        )

                        SeparatorNonOpaque()

                        // The card number comes from a separate flow, so it may still be empty
                        // while the session details are already shown.
                        ListRowHorizontalSimple(
                            stringResource(R.string.card_number),
                            card.value?.displayCardNumber
                        )

                        SeparatorNonOpaque()

                        // Kotlin's uppercase() without a locale uses invariant rules, so the
                        // header's case does not depend on the device locale.
                        TextSecondary(
                            text = stringResource(R.string.ev_charge).uppercase(),
                            modifier = Modifier.padding(start = 16.dp, top = 24.dp),
                            style = Fonts.regular2XS
                        )

                        ListRowHorizontalSimple(
                            stringResource(R.string.date_of_purchase),
                            data.displayTimeStampDateTime
                        )

                        SeparatorNonOpaque()

                        ListRowHorizontalSimple(
                            stringResource(R.string.charging_station),
                            data.brinorexLocation?.displayName
                        )

                        SeparatorNonOpaque()

                        ListRowHorizontalSimple(
                            stringResource(R.string.energy_charged),
                            data.displayEffect
                        )

                        SeparatorNonOpaque()

                        ListRowHorizontalSimple(
                            stringResource(R.string.charger),
                            data.getConnectorInformationText()
                        )

                        SeparatorNonOpaque()

                        // orEmpty turns a missing connector or evseId into an empty string, which
                        // shows a blank value instead of null.
                        ListRowHorizontalSimple(
                            stringResource(R.string.evse_id),
                            data.connectorUsed?.evseId.orEmpty()
                        )

                        SeparatorNonOpaque()

                        ListRowHorizontalSimple(
                            stringResource(R.string.start_time),
                            data.displayStartTime
                        )

                        SeparatorNonOpaque()

                        ListRowHorizontalSimple(
                            stringResource(R.string.end_time),
                            data.displayEndTime
                        )

                        SeparatorNonOpaque()

                        ListRowHorizontalSimple(
                            stringResource(R.string.total_time),
                            data.durationText
                        )

                        SeparatorNonOpaque()

                        ListRowHorizontalSimple(
                            stringResource(R.string.session_id),
                            data.sessionId
                        )

                        SeparatorNonOpaque()

                        TextSecondary(
                            text = stringResource(R.string.amount).uppercase(),
                            modifier = Modifier.padding(start = 16.dp, top = 24.dp),
                            style = Fonts.regular2XS
                        )

                        // The price per kWh is computed by calling a method on the summary each
                        // time this runs, rather than read from a stored field.
                        ListRowHorizontalSimple(
                            stringResource(R.string.price_per_kwh),
                            data.pricePerKwh()
                        )

                        SeparatorNonOpaque()

                        ListRowHorizontalSimple(
                            stringResource(R.string.total_amount),
                            data.costText
                        )

                        SeparatorNonOpaque()

                        ListRowHorizontalSimple(
                            stringResource(R.string.vat),
                            data.taxAmountText
                        )

                        // The 88dp gap lets the last row scroll clear of the button that overlays
                        // the bottom of the Box.
                        Spacer(modifier = Modifier.height(88.dp))
                    }

                    // The receipt button uses FadeOutBox's default colours, so a fade is drawn
                    // over the list content behind it.
                    if (data.isPaid) {
                        FadeOutBox(modifier = Modifier.align(Alignment.BottomCenter)) {
                            SecondaryButton(
                                title = stringResource(R.string.show_receipt),
                                onClick = { showReceipt(data) }
                            )
                        }
                    }

                    if (data.isUnpaid) {
                        // With one solid colour no fade is drawn above the pay button, unlike the
                        // receipt button, which uses the default.
                        FadeOutBox(
                            modifier = Modifier.align(Alignment.BottomCenter),
                            colors = List(2) { BrinorexTheme.customColorScheme.background.primaryBase }
                        ) {
                            // Tapping this button passes the same loaded summary to pay as the
                            // card icon in the top bar does.
                            PrimaryButtonFlush(
                                modifier = Modifier.align(Alignment.BottomCenter),
                                text = stringResource(R.string.pay),
                                icon = R.drawable.ic_link,
                                onClick = {
                                    pay(data)
                                }
                            )
                        }
                    }
                }
            }
        }
    )
}
