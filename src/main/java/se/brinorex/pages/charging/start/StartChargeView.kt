/*
 * Builds the start-charge page from two StartChargeViewModel flows: ChargeInfo shared with
 * ChargingRepository, and the payment-card list. The start button calls startCharge, and its
 * outcome returns through ChargeInfo.currentUserInput. That value drives a loading dialog, an
 * error dialog and, on Success, the okClicked callback. The card row asks the view model to open
 * the card picker, passing onChooseCard as the add-card route.
 */
package se.brinorex.pages.charging.start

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.FadeOutBox
import se.brinorex.components.HelperText
import se.brinorex.components.ListRowHorizontalSimple
import se.brinorex.components.LoadingDialog
import se.brinorex.components.PrimaryButton
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.SystemMessageBanner
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.data.SystemBannerState
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.util.AsyncResult

/**
 * Second step of a charge: shows the chosen charger and connector, lets the user pick the payment
 * card and starts the session.
 */
@Composable
fun StartChargeView(
    onChooseCard: () -> Unit,
    okClicked: () -> Unit,
    onBack: () -> Unit,
    controller: NavHostController
) {
    // hiltViewModel returns the view model tied to the current ViewModelStoreOwner, so
    // recompositions keep the same instance.
    val viewModel = hiltViewModel<StartChargeViewModel>()
    val chargeInfo by viewModel.chargeInfo.collectAsStateWithLifecycle()
    val cards by viewModel.paymentCards.collectAsStateWithLifecycle()
    // Null while no card is chosen; the view model fills it with the first unexpired card once the
    // card list arrives.
    val card = chargeInfo.paymentInformation

    // A started session moves on to the ongoing page; the start request is what sets Success.
    LaunchedEffect(chargeInfo.currentUserInput) {
        // Only Success navigates; Loading and Error get the dialogs below.
        if (chargeInfo.currentUserInput is AsyncResult.Success) {
            okClicked()
        }
    }

    // currentUserInput holds one value, so at most one of the loading and error dialogs shows at a
    // time.
    if (chargeInfo.currentUserInput is AsyncResult.Loading) {
        LoadingDialog(stringResource(R.string.starting_charging))
    }

    if (chargeInfo.currentUserInput is AsyncResult.Error) {
        // Dismissal goes through the view model's errorReset, which forwards to
        // ChargingRepository.
        BrinorexErrorDialog(onDismiss = viewModel::errorReset)
    }

    BaseScaffold(
        onBack = onBack,
        navigationItem = NavigationItem.B2C.ChargeStart,
        title = stringResource(R.string.start_ev_charge),
        navHostController = controller
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The column scrolls on its own inside the Box, while the start button stays fixed at
            // the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Blank while no station location is known.
                TextPrimary(
                    text = chargeInfo.stationInfo?.location?.displayName ?: "",
                    style = Fonts.mediumLG
                )
                Spacer(modifier = Modifier.height(16.dp))
                TextPrimary(
                    text = stringResource(R.string.charger_and_plug),
                    style = Fonts.mediumBase
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Each value here is null until the matching charger or connector is known, and it
                // is passed to the row as is.
                BasicCard {
                    ListRowHorizontalSimple(
                        stringResource(R.string.charger),
                        chargeInfo.chargingStation?.informationText
                    )
                    SeparatorNonOpaque()
                    ListRowHorizontalSimple(
                        stringResource(R.string.plug),
                        chargeInfo.connector?.name
                    )
                    SeparatorNonOpaque()
                    ListRowHorizontalSimple(
                        stringResource(R.string.price_per_kwh),
                        chargeInfo.connector?.price
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                TextPrimary(
                    text = stringResource(R.string.payment_method),
                    style = Fonts.mediumBase
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The row opens the card picker, which also offers to add a card.
                BasicCard {
                    // Without a card the title becomes the add-card prompt and the value is null;
                    // with one it shows the card type and displayCardNumber. The tap goes through
                    // changeCard, not straight to onChooseCard.
                    ListRowHorizontalSimple(
                        card?.cardType ?: stringResource(R.string.add_payment_card),
                        card?.displayCardNumber,
                        onclick = { viewModel.changeCard(onChooseCard) },
                        trailingIcon = R.drawable.ic_card
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // isEmpty() == true holds only for a loaded, empty list, which gets the add-a-card
                // hint. A list with cards, a null result before the request and any state without
                // data all get the multiple-cards hint.
                if (cards?.dataOrNull?.isEmpty() == true) {
                    TextSecondary(text = stringResource(R.string.add_card_for_charge_info))
                } else {
                    TextSecondary(text = stringResource(R.string.add_multiple_cards_info))
                }
                // Warns about an expired card; the start button below is disabled in the same
                // case.
                if (card?.expired == true) {
                    SystemMessageBanner(
                        title = stringResource(R.string.card_expired_title),
                        body = stringResource(R.string.card_expired_body),
                        bannerState = SystemBannerState.Warning
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                // Both helper texts show in every state of the page.
                HelperText(text = stringResource(R.string.start_charge_info))
                Spacer(modifier = Modifier.height(8.dp))
                HelperText(text = stringResource(R.string.long_start))
                // Room for the start button drawn over the bottom of the page.
                Spacer(modifier = Modifier.height(88.dp))
            }
            // Sits in the same Box after the column, so the button stays on top of whatever
            // scrolls beneath it.
            FadeOutBox(modifier = Modifier.align(Alignment.BottomCenter)) {
                // Starting needs a connector and a card that has not expired.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = chargeInfo.connector != null && card != null && !card.expired,
                    text = stringResource(R.string.start_ev_charge),
                    onClick = viewModel::startCharge
                )
            }
        }
    }
}
