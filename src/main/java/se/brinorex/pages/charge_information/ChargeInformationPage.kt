/*
 * Shows the EV charging information screen inside the shared BaseScaffold, passing through the
 * caller's back handler and nav controller and marking the B2B ChargeInformation navigation item.
 */
package se.brinorex.pages.charge_information

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R

/**
 * The value the scaffold hands to its content lambda is forwarded unchanged to the content.
 */
@Composable
fun ChargeInformationPage(navHostController: NavHostController, onBack: () -> Unit) {
  // The questions and answers are the content lambda kept in ComposableSingletonsChargeInformationPage.
  BaseScaffold(
    onBack = onBack,
    navigationItem = NavigationItem.B2B.ChargeInformation,
    title = stringResource(R.string.ev_charging_title),
    navHostController = navHostController,
  ) { ComposableSingletonsChargeInformationPage.`lambda$319392875`(it) }
}
