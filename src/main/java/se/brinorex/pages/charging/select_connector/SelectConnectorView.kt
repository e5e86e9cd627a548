/*
 * Shows a charging station's connectors and lets the user pick an available one to start charging.
 * The screen's state comes from the chargeInfo flow of SelectConnectorViewModel. On first
 * composition it pops back if no station is loaded, then starts polling. Each row shows the
 * station's charging-type icon, the connector's name, effect, price and a status badge. Tapping an
 * available connector records it in the view model before onStartCharge is called. Unavailable
 * rows ignore taps and use disabled colors, and separators appear only between rows.
 */
package se.brinorex.pages.charging.select_connector

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.BasicIcon
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.station.Availability
import se.brinorex.pages.map.components.StatusRow
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun SelectConnectorView(
    onStartCharge: () -> Unit,
    onClose: () -> Unit,
    navHostController: NavHostController
) {
    // Obtained through Hilt rather than constructed here, so the same instance is reused across
    // recompositions.
    val viewModel: SelectConnectorViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED; every read of state.value below
    // makes that part recompose when the flow emits.
    val state = viewModel.chargeInfo.collectAsStateWithLifecycle()

    // Keyed on Unit, so this runs once when the screen enters composition, not on each
    // recomposition; the null check sees only the state at that moment.
    LaunchedEffect(Unit) {
        if (state.value.chargingStation == null) {
            navHostController.popBackStack()
        }
        viewModel.poll()
    }

    BaseScaffold(
        onBack = onClose,
        navigationItem = NavigationItem.B2C.SelectCharger,
        title = state.value.chargingStation?.informationText ?: "-",
        navHostController = navHostController
    ) {
        Column(modifier = Modifier
            .padding(it)
            .padding(16.dp)
            .fillMaxWidth()) {
            TextPrimary(text = state.value.stationInfo?.location?.name ?: "")
            Spacer(modifier = Modifier.height(32.dp))
            TextPrimary(
                text = stringResource(id = R.string.plug),
                style = Fonts.mediumBase
            )
            Spacer(modifier = Modifier.height(2.dp))
            TextSecondary(
                text = stringResource(id = R.string.select_preferred_plug),
                style = Fonts.regularSM
            )
            Spacer(modifier = Modifier.height(8.dp))
            BasicCard {
                // A scrolling Column composes every connector at once, which suits a short list
                // per station.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    // The index drives both the test tag and the separator rule; a null connector
                    // list renders an empty card.
                    state.value.chargingStation?.connectors?.forEachIndexed { index, it ->
                        Column {
                            Row(
                                modifier = Modifier
                                    .testTag("connector_$index")
                                    .clickable(
                                        onClick = {
                                            if (it.isAvailable) {
                                                // The selection is stored before onStartCharge runs,
                                                // so whatever that callback opens can already read
                                                // the chosen connector from the view model.
                                                viewModel.selectCharger(it)
                                                onStartCharge()
                                            }
                                        }
                                    )
                                    .padding(16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon comes from the station's charging types, so every
                                // connector row shows the same icon; it is omitted when that
                                // drawable is null.
                                state.value.chargingStation?.chargingTypes?.drawable?.let { iconRef ->
                                    BasicIcon(
                                        icon = iconRef,
                                        color = if (it.isAvailable) {
                                            BrinorexTheme.customColorScheme.icon.primary
                                        } else {
                                            BrinorexTheme.customColorScheme.icon.disabled
                                        }
                                    )
                                }
                                Spacer(modifier = Modifier.width(8.dp))
                                Column {
                                    // The station-wide effect is appended after a bullet, for
                                    // example name "A" with a null effect gives "A • -".
                                    TextPrimary(
                                        text = it.name + " \u2022 ${state.value.chargingStation?.effect ?: "-"}",
                                        color = if (it.isAvailable)
                                            BrinorexTheme.customColorScheme.label.primary
                                        else
                                            BrinorexTheme.customColorScheme.label.disabled
                                    )
                                    Spacer(modifier = Modifier.height(2.dp))
                                    TextSecondary(
                                        text = it.price,
                                        color = if (it.isAvailable)
                                            BrinorexTheme.customColorScheme.label.secondary
                                        else
                                            BrinorexTheme.customColorScheme.label.disabled
                                    )
                                }
                                // Inside the Row, the weighted spacer takes the leftover width,
                                // pushing the status badge to the trailing edge.
                                Spacer(modifier = Modifier.weight(1F))
                                StatusRow {
                                    Image(
                                        painter = painterResource(
                                            id = when (it.status) {
                                                // OutOfOrder and Unknown share one icon but get
                                                // different labels below. Both when expressions are
                                                // exhaustive without an else, so a new Availability
                                                // value must be added to each.
                                                Availability.Available -> R.drawable.ic_charging_available
                                                Availability.Charging -> R.drawable.ic_charging_in_use
                                                Availability.OutOfOrder -> R.drawable.ic_charging_not_available
                                                Availability.Unknown -> R.drawable.ic_charging_not_available
                                            }
                                        ), contentDescription = null
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    // The label is converted to uppercase after the string
                                    // resource is resolved.
                                    TextPrimary(
                                        text = stringResource(
                                            id = when (it.status) {
                                                Availability.Available -> R.string.state_available
                                                Availability.Charging -> R.string.state_in_use
                                                Availability.OutOfOrder -> R.string.state_offline
                                                Availability.Unknown -> R.string.state_unknown
                                            }
                                        ).uppercase(),
                                        style = Fonts.regular2XS
                                    )
                                }
                            }
                            // A separator follows each row except the last: with three connectors,
                            // lastIndex is 2, so separators follow indices 0 and 1 only. A null
                            // list falls back to 0, which draws none.
                            state.value.chargingStation?.let { chargingStation ->
                                if (index < (chargingStation.connectors?.lastIndex ?: 0)) {
                                    SeparatorNonOpaque()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
