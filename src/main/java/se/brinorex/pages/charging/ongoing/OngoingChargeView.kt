/*
 * Draws the live charging page from the ChargeInfo flow that OngoingChargeViewModel takes from
 * ChargingRepository, so every repository update recomposes it. A LaunchedEffect keyed on the
 * charge status hands over to onSessionEnded. A local flag opens the confirm dialog, and only that
 * dialog's confirm button calls stopCharge. Errors show in a banner whose close button calls
 * errorReset, and the bottom button only opens the dialog.
 */
package se.brinorex.pages.charging.ongoing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import java.text.DecimalFormat
import se.brinorex.components.BaseDialog
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.FadeOutBox
import se.brinorex.components.ListRowHorizontalSimple
import se.brinorex.components.Loading
import se.brinorex.components.PrimaryButton
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.SystemMessageBanner
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.data.SystemBannerState
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme
import se.brinorex.theme.Fonts
import se.brinorex.util.toTimerText

/**
 * Third step of a charge: follows the running session and stops it. The summary takes over once
 * the session has ended.
 */
@Composable
fun OngoingChargeView(
    controller: NavHostController,
    navigateToHome: () -> Unit,
    onSessionEnded: () -> Unit
) {
    val viewModel = hiltViewModel<OngoingChargeViewModel>()
    // collectAsStateWithLifecycle stops collecting while the page is below STARTED and resumes
    // with the latest value when it returns.
    val chargeInfo by viewModel.chargeInfo.collectAsStateWithLifecycle()
    val status = chargeInfo.chargeStatus
    // Held with plain remember, so the flag starts false again whenever this composable re-enters
    // composition or the activity is recreated.
    var showStopDialog by remember { mutableStateOf(false) }

    // Keyed on status, the effect restarts only when the status value changes. So onSessionEnded
    // runs once per change into a summary state, and also right away if the page opens on an ended
    // session.
    LaunchedEffect(status) {
        if (status.isInSummary()) {
            onSessionEnded()
        }
    }

    // The bottom button only sets this flag, so stopping needs this second confirmation.
    if (showStopDialog) {
        BaseDialog(
            title = stringResource(R.string.complete_charge),
            text = stringResource(R.string.stop_charge_info),
            onDismissRequest = { showStopDialog = false },
            confirmButton = {
                Text(
                    text = stringResource(R.string.stop),
                    modifier = Modifier
                        .testTag("confirm")
                        .clickable {
                            // Closing the dialog first means the stop request runs in the view
                            // model's scope with no dialog on screen.
                            showStopDialog = false
                            viewModel.stopCharge()
                        },
                    color = BrinorexTheme.customColorScheme.label.accent,
                )
            },
            dismissButton = {
                Text(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier.clickable { showStopDialog = false },
                    color = BrinorexTheme.customColorScheme.label.accent,
                )
            }
        )
    }

    // Back calls navigateToHome and does not stop the session.
    BaseScaffold(
        onBack = navigateToHome,
        navigationItem = NavigationItem.B2C.ChargeOngoing,
        title = stringResource(R.string.charge_ongoing_title),
        navHostController = controller
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A failed stop keeps the session running, so the user can try again.
                if (chargeInfo.showError() || chargeInfo.showSnackBar()) {
                    // An error status picks the technical-error text. Any other status under the
                    // error or snackbar flag is reported as a failed stop.
                    SystemMessageBanner(
                        body = stringResource(
                            if (status.isError()) R.string.technical_error_info else R.string.stop_charge_error
                        ),
                        bannerState = SystemBannerState.Error,
                        onClose = viewModel::errorReset
                    )
                }
                // While isInUpStartState() is true the heading reads the starting text, otherwise
                // the charging text; both are upper-cased.
                TextSecondary(
                    text = stringResource(
                        if (status.isInUpStartState()) R.string.starting_charging else R.string.charging
                    ).uppercase(),
                    style = Fonts.regular2XS
                )
                Spacer(modifier = Modifier.height(8.dp))
                // chargeTime is advanced by the repository's timer, so this text changes without
                // any user action.
                TextPrimary(
                    modifier = Modifier.testTag("charge_timer"),
                    text = chargeInfo.chargeTime.toTimerText(),
                    style = Fonts.medium3XL
                )
                // The same showLoading() flag disables the stop button at the bottom.
                if (chargeInfo.showLoading()) {
                    Loading()
                }
                if (status.isInUpStartState()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    TextSecondary(text = stringResource(R.string.long_start))
                }
                Spacer(modifier = Modifier.height(24.dp))
                BasicCard {
                    // Energy is 0.0 until a response with details arrives. The pattern keeps up to
                    // two decimals and drops trailing zeros, so 7.5 shows as 7.5 kWh, 12.0 as 12
                    // kWh and no data as 0 kWh. The decimal separator follows the device locale.
                    ListRowHorizontalSimple(
                        stringResource(R.string.energy_charged),
                        DecimalFormat("###.##").format(chargeInfo.latestResponse?.details?.energyKWh ?: 0.0) + " kWh"
                    )
                    SeparatorNonOpaque()
                    // This row and the rows below get null while the station, charger, connector
                    // or payment card is not known.
                    ListRowHorizontalSimple(
                        stringResource(R.string.charging_station),
                        chargeInfo.stationInfo?.location?.displayName
                    )
                    SeparatorNonOpaque()
                    ListRowHorizontalSimple(
                        stringResource(R.string.charger),
                        chargeInfo.chargingStation?.informationText
                    )
                    SeparatorNonOpaque()
                    ListRowHorizontalSimple(
                        stringResource(R.string.evse_id),
                        chargeInfo.connector?.evseId
                    )
                    SeparatorNonOpaque()
                    ListRowHorizontalSimple(
                        stringResource(R.string.payment_method),
                        chargeInfo.paymentInformation?.displayCardNumber
                    )
                }
                // Room for the stop button drawn over the bottom of the page.
                Spacer(modifier = Modifier.height(88.dp))
            }
            // Declared after the column in the same Box, so it is drawn over the scrolling
            // content.
            FadeOutBox(modifier = Modifier.align(Alignment.BottomCenter)) {
                // Only a running session can be stopped; while a request is pending the button
                // waits.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("stop_charge"),
                    enabled = status.isInProgress() && !chargeInfo.showLoading(),
                    text = stringResource(R.string.complete_charge),
                    onClick = { showStopDialog = true }
                )
            }
        }
    }
}
