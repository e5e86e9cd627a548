/*
 * Shows a debug screen for an insider user, with the user's SSN and mail, five on/off switches and
 * a save-and-restart button. DebugInsiderPage gets the view model from Hilt, collects its
 * insiderData flow into Compose state and passes the current value to DebugInsiderContent. Each
 * switch change goes back to one of the model's setters. The button calls resetAndNuke with the
 * navigation controller.
 */
package se.brinorex.pages.debug.debug_insider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BrinorexSwitchRow
import se.brinorex.components.PrimaryButton
import se.brinorex.components.TextPrimary
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.user.DebugInsiderUser

@Composable
fun DebugInsiderPage(
    navHostController: NavHostController
) {
    val model = hiltViewModel<DebugInsiderViewModel>()

    // Collection pauses while the lifecycle is below STARTED, and reading state.value during
    // composition makes the screen recompose whenever the flow emits.
    val state = model.insiderData.collectAsStateWithLifecycle()

    // The back lambda is remembered with navHostController as its key, so it keeps the same
    // instance across recompositions.
    BaseScaffold(
        onBack = remember(navHostController) { { navHostController.popBackStack() } },
        navigationItem = NavigationItem.B2C.DebugInsider,
        title = "Insider uppdatering",
        navHostController = navHostController,
    ) {
        Box(
            modifier = Modifier
                .padding(it)
                .systemBarsPadding()
        ) {
            // The method references are remembered per model, so DebugInsiderContent gets the same
            // function instances on every recomposition.
            val handlePmc = remember(model) { model::setPmc }
            val handleAbk = remember(model) { model::setABK }
            val handlePPK = remember(model) { model::setPpk }
            val handleEv = remember(model) { model::setEv }
            val handleEuro = remember(model) { model::setEuro }

            DebugInsiderContent(
                data = state.value,
                setPmc = handlePmc,
                setABK = handleAbk,
                setPPK = handlePPK,
                setEv = handleEv,
                setEuro = handleEuro,
                reset = remember(model, navHostController) {
                    { model.resetAndNuke(navHostController) }
                }
            )
        }
    }
}

/**
 * Holds no state of its own: each switch shows the value from data, so a toggle only shows up once
 * the model emits an updated DebugInsiderUser.
 */
@Composable
fun DebugInsiderContent(
    data: DebugInsiderUser,
    setPmc: (Boolean) -> Unit,
    setABK: (Boolean) -> Unit,
    setPPK: (Boolean) -> Unit,
    setEv: (Boolean) -> Unit,
    setEuro: (Boolean) -> Unit,
    reset: () -> Unit
) {

    Column(
        modifier = Modifier.padding(16.dp)
    ) {

        TextPrimary("SSn ${data.identifiers.custom.ssn}")
        TextPrimary("Mail ${data.identifiers.mail}")

        BrinorexSwitchRow(
            checked = data.attributes.custom.hasPmc,
            text = "Har PMC",
            onCheckedChange = setPmc
        )

        BrinorexSwitchRow(
            checked = data.attributes.custom.hasAbk,
            text = "Har ABK",
            onCheckedChange = setABK
        )

        BrinorexSwitchRow(
            checked = data.attributes.custom.hasPpk,
            text = "Har PPK",
            onCheckedChange = setPPK
        )

        BrinorexSwitchRow(
            checked = data.attributes.custom.isEvCustomer,
            text = "Är EV kund",
            onCheckedChange = setEv,
        )

        BrinorexSwitchRow(
            checked = data.attributes.custom.memberEuroBonus,
            text = "Har EuroBonus",
            onCheckedChange = setEuro
        )

        // Calls reset, which the page wires to resetAndNuke.
        PrimaryButton(
            text = "Spara och starta om",
            onClick = reset
        )

    }

}
