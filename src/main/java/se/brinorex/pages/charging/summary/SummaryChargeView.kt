/*
 * Shows the summary screen for a finished charging session. The Hilt view model supplies the
 * session info, the payment card, the transaction summary and a polling result. The wrapper turns
 * these into two banner flags and passes everything to a component that takes all its data as
 * parameters. On first composition it asks the view model to check whether the charge is paid. The
 * component lays out scrollable detail rows above a bottom bar with receipt and done buttons; the
 * receipt actions only run when the summary reports paid.
 */
package se.brinorex.pages.charging.summary

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import java.util.Locale
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicIcon
import se.brinorex.components.FadeOutBox
import se.brinorex.components.InfoDialog
import se.brinorex.components.PrimaryButton
import se.brinorex.components.SecondaryButton
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.SystemMessageBanner
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextRow
import se.brinorex.components.TextSecondary
import se.brinorex.data.ChargeInfo
import se.brinorex.data.SystemBannerState
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.emsp.ChargingSessionStatus
import se.brinorex.network.data.emsp.ChargingSummary
import se.brinorex.network.data.emsp.PaymentCard
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult
import timber.log.Timber

/**
 * Collects the view model's flows as lifecycle-aware state, so this recomposes whenever any of
 * them emits.
 */
@Composable
fun SummaryChargeView(
    navHostController: NavHostController,
    onShowReceipt: (String) -> Unit,
    onDone: () -> Unit,
) {
    val viewModel = hiltViewModel<SummaryChargeViewModel>()
    val chargeState by viewModel.chargeState.collectAsStateWithLifecycle()
    // The card starts as null, so the payment method and card number rows get null until the first
    // card arrives.
    val chargeCard by viewModel.chargeCard.collectAsStateWithLifecycle(initialValue = null)
    // Keyed on Unit, so this runs once when the view enters composition and reads the session id
    // at that moment; later id changes do not start a new check. A null id is sent as an empty
    // string.
    LaunchedEffect(Unit) {
        Timber.tag("CHARGE").d("LaunchedEffect checking is paid")
        viewModel.checkChargeIsPaid(sessionId = chargeState.sessionId ?: "")
    }
    val transactionDetails by viewModel.transactionDetails.collectAsStateWithLifecycle()
    // This is the polling result, not the summary's paid flag; it reaches the component as
    // pollingStatus.
    val isPaid by viewModel.isPolling.collectAsStateWithLifecycle()

    // The payment error needs the summary to report unpaid and polling to have failed. A polling
    // failure also sets showCompleteFail, so both can be true together; the banner block then
    // shows only the payment error. onDone runs before clearSession, in that order.
    ChargeSummaryComponent(
        onShowReceipt = onShowReceipt,
        onDone = {
            onDone()
            viewModel.clearSession()
        },
        info = chargeState,
        pollingStatus = isPaid,
        transactionDetails = transactionDetails,
        showPaymentError = transactionDetails.dataOrNull?.isPaid == false && isPaid is AsyncResult.Error,
        showCompleteFail = chargeState.chargeStatus == ChargingSessionStatus.COMPLETE_FAILED || isPaid is AsyncResult.Error,
        navHostController,
        chargeCard,
    )
}

/**
 * Has no view model of its own: every value and callback comes from its parameters.
 */
@Composable
fun ChargeSummaryComponent(
    onShowReceipt: (String) -> Unit,
    onDone: () -> Unit,
    info: ChargeInfo,
    pollingStatus: AsyncResult<Boolean>,
    transactionDetails: AsyncResult<ChargingSummary>,
    showPaymentError: Boolean,
    showCompleteFail: Boolean,
    navHostController: NavHostController,
    card: PaymentCard?,
) {
    // The same fallback as the paid check, so onShowReceipt gets an empty string when the session
    // has no id.
    val sessionId = info.sessionId ?: ""
    val summary = transactionDetails.dataOrNull
    // True only when a summary has loaded and says paid; while loading or on error it is false,
    // which hides the receipt icon and disables the receipt button.
    val isPaid = summary?.isPaid == true
    // Plain remember, so the disconnect reminder appears again whenever the component re-enters
    // composition, including after a configuration change.
    val showDisconnectDialog = remember { mutableStateOf(true) }
    // Disabled handler: back presses are not intercepted here
    BackHandler(enabled = false) {
    }

    BaseScaffold(
        title = stringResource(R.string.summary),
        navigationItem = NavigationItem.B2C.ChargeSummary,
        navHostController = navHostController,
        rightAction = {
            if (isPaid) {
                // The icon is composed only when paid, and its click handler checks the same flag
                // again.
                BasicIcon(
                    resId = R.drawable.ic_receipt,
                    modifier = Modifier
                        .clickable {
                            if (isPaid) {
                                // Builds the same ShowReceiptSummary event with the session's log
                                // map as the bottom receipt button, then opens the receipt.
                                LogItem.FirebaseEvent(
                                    eventId = FirebaseEventType.ShowReceiptSummary,
                                    map = info.logMap
                                )
                                onShowReceipt(sessionId)
                            }
                        }
                        .padding(end = 8.dp))
            }
        },
        onBack = onDone
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Scaffold padding is applied here rather than on the Box, so the fade box below is
            // placed against the navigation-bar padding only.
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Example: summary says unpaid and polling ended in Error, so both flags are true
                // and only the red error banner shows; status COMPLETE_FAILED with successful
                // polling gives only the warning.
                if (showPaymentError) {
                    SystemMessageBanner(
                        title = stringResource(id = R.string.unpaid_info),
                        message = stringResource(id = R.string.manage_payment_info),
                        messageState = SystemBannerState.Error,
                    )
                } else if (showCompleteFail) {
                    SystemMessageBanner(
                        message = stringResource(id = R.string.charge_complete_no_payment_info),
                        messageState = SystemBannerState.Warning,
                    )
                }
                // Dismissing the dialog flips the remembered flag, and the next recomposition
                // drops it.
                if (showDisconnectDialog.value) {
                    InfoDialog(
                        modifier = Modifier.padding(8.dp),
                        body = stringResource(id = R.string.remember_disconnect),
                    ) {
                        showDisconnectDialog.value = false
                    }
                }
                // Locale.ROOT keeps the uppercasing the same whatever the device locale.
                TextSecondary(
                    text = stringResource(id = R.string.ev_charge).uppercase(Locale.ROOT),
                    style = Fonts.regular2XS,
                    modifier = Modifier.padding(16.dp)
                )
                // Empty until the transaction summary loads.
                TextPrimary(
                    text = summary?.displayTimeStampDateTime ?: "",
                    modifier = Modifier.padding(start = 16.dp, bottom = 16.dp)
                )
                SeparatorNonOpaque()

                TextRow(title = stringResource(id = R.string.payment_method), text = card?.cardType)

                TextRow(
                    title = stringResource(id = R.string.card_number),
                    text = card?.displayCardNumber
                )

                // Summary-backed rows like this one get null while the summary is loading or has
                // failed.
                TextRow(
                    title = stringResource(id = R.string.charging_station),
                    text = summary?.brinorexLocation?.displayName
                )

                // Reads dataOrNull again, which is the same value as summary, and shows "..."
                // while it is missing.
                TextRow(
                    title = stringResource(id = R.string.energy_charged),
                    text = transactionDetails.dataOrNull?.displayEnergy ?: "..."
                )
                // Charger and EVSE rows come from the session info, not the summary, so they can
                // show before the summary arrives.
                TextRow(
                    title = stringResource(id = R.string.charger),
                    text = info.chargingStation?.informationText
                )
                TextRow(
                    title = stringResource(id = R.string.evse_id),
                    text = info.connector?.evseId
                )
                TextRow(
                    title = stringResource(id = R.string.start_time),
                    text = summary?.displayStartTime
                )
                // End time and total time show "..." placeholders until the summary exists, unlike
                // start time, which passes null.
                TextRow(
                    title = stringResource(id = R.string.end_time),
                    text = summary?.displayEndTime ?: "..."
                )
                TextRow(
                    title = stringResource(id = R.string.total_time),
                    text = summary?.durationText ?: "..."
                )
                TextRow(
                    title = stringResource(id = R.string.session_id),
                    text = summary?.sessionId
                )
                TextSecondary(
                    text = stringResource(id = R.string.amount).uppercase(Locale.ROOT),
                    style = Fonts.regularXS,
                    modifier = Modifier.padding(16.dp)
                )
                // Price per kWh is worked out by a method on the summary rather than read from a
                // stored text field.
                TextRow(
                    title = stringResource(id = R.string.price_per_kwh),
                    text = summary?.pricePerKwh()
                )

                TextRow(
                    title = stringResource(id = R.string.total_amount),
                    text = summary?.costText
                )
                TextRow(
                    title = stringResource(id = R.string.vat),
                    text = summary?.taxAmountText
                )
                // Leaves room at the end of the scroll so the last rows can scroll clear of the
                // button bar drawn over the column.
                Spacer(modifier = Modifier.height(88.dp))
            }
            // Drawn after the column in the same Box, so it sits on top of the content at the
            // bottom edge.
            FadeOutBox(
                modifier = Modifier.align(Alignment.BottomCenter),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both buttons use weight 1f, so they split the row equally after the 8dp gap.
                    // The spinner follows polling state, while the enabled state follows the
                    // summary's paid flag.
                    SecondaryButton(
                        modifier = Modifier.weight(1f),
                        title = stringResource(id = R.string.show_receipt),
                        enabled = isPaid,
                        loading = pollingStatus is AsyncResult.Loading,
                        onClick = {
                            if (isPaid) {
                                LogItem.FirebaseEvent(
                                    eventId = FirebaseEventType.ShowReceiptSummary,
                                    map = info.logMap
                                )
                                onShowReceipt(sessionId)
                            }
                        }
                    )
                    // The same onDone is the scaffold's onBack, so leaving by the top bar also
                    // runs the caller's callback and then clears the session.
                    PrimaryButton(
                        modifier = Modifier.weight(1f),
                        title = stringResource(id = R.string.done),
                        onClick = onDone
                    )
                }
            }
        }
    }
}

/**
 * Renders the theme with no content inside it.
 */
@Composable
private fun ChargingSummaryPreview() {
    BrinorexTheme {
    }
}
