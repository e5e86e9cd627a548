/*
 * Shows the detail sheet for the station currently selected on the map. It reads that station from
 * MapViewModel and the charging block state from StationDetailViewModel. A connector tap either
 * opens a block info sheet, when a block is set, or logs an event and passes the connector group
 * to onSelectOutlet. Both effects are declared before the early return on a missing location, and
 * the block sheet is driven by a local flag that only connector taps set.
 */
package se.brinorex.pages.map.bottom_sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemGesturesPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import se.brinorex.components.CloseImage
import se.brinorex.components.ConnectorsGroupItem
import se.brinorex.components.InfoBottomSheet
import se.brinorex.components.Loading
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.StationAction
import se.brinorex.components.TagsLazyColumn
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.data.BlockType
import se.brinorex.di.logger.InsiderEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.dialog.LoginForChargeBottomSheet
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.station.ChargingStation
import se.brinorex.pages.map.MapViewModel
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult
import se.brinorex.util.toDistanceText
import se.brinorex.util.tryCall
import se.brinorex.util.tryOpenLink

/**
 * onClose runs after the view model's station is cleared. onLogin and onNav are reached from the
 * block sheets and action rows. expandAfterLoading runs whenever the location id changes.
 */
@Composable
fun StationDetailBottomSheet(
    onClose: () -> Unit,
    onLogin: () -> Unit,
    expandAfterLoading: () -> Unit,
    onNav: (route: String) -> Unit,
    onSelectOutlet: (ChargingStation) -> Unit
) {
    // Two view models are in use: MapViewModel owns the selected station, and
    // StationDetailViewModel owns the block state, polling, saving and clearing.
    val mapViewModel = hiltViewModel<MapViewModel>()
    val context = LocalContext.current

    val vm = hiltViewModel<StationDetailViewModel>()
    // With a null initial value, a connector tap made before the flow emits skips the block sheet
    // and goes straight to onSelectOutlet.
    val block = vm.block.collectAsStateWithLifecycle(initialValue = null)

    val station = mapViewModel.currentStation.collectAsStateWithLifecycle()
    // This is null both when no station is selected and when the station has no location. In
    // either case the sheet draws nothing below the effects.
    val location = station.value?.location

    // Keyed on the location id, so it runs on first composition and again each time the id
    // changes, including a change to null.
    LaunchedEffect(location?.id) {
        expandAfterLoading()
    }

    // Keyed on the details object itself, so it restarts whenever MapViewModel publishes a new
    // details value, for example loading followed by loaded. It calls poll only when the loaded
    // data has at least one connector group.
    LaunchedEffect(
        station.value?.locationDetails
    ) {
        val hasCharger =
            station.value?.locationDetails?.dataOrNull?.connectorGroup?.isNotEmpty() == true
        if (hasCharger) {
            vm.poll()
        }
    }

    // The effects sit above this return so they stay registered and follow their keys even while
    // there is nothing to render.
    if(location == null) {
        return
    }

    // Only a connector tap made while a block is present sets this flag. Every dismiss callback in
    // the block sheets clears it.
    var showBlockInfo by remember {
        mutableStateOf(false)
    }
    if (showBlockInfo) {
        // A null block draws nothing here, even with the flag set.
        when (block.value) {
            null -> {}
            BlockType.sign_in -> {
                // The first callback only dismisses. The second starts login and then hides the
                // sheet.
                LoginForChargeBottomSheet({ showBlockInfo = false }, {
                    onLogin()
                    showBlockInfo = false
                })
            }

            BlockType.unpaid -> {
                // The action does not clear the flag. It navigates to the transaction details
                // route, using an empty id when the view model has no unpaid session.
                InfoBottomSheet(
                    titleRes = R.string.unpaid_ev_charge_title,
                    textRes = R.string.unpaid_ev_charge_body,
                    actionLabel = R.string.manage_payment,
                    iconRes = R.drawable.info,
                    onDismiss = { showBlockInfo = false },
                    onAction = {
                        val paymentSession = vm.getUnpaidSessionId()
                        onNav(NavigationItem.B2C.ChargeTransactionDetails.getRoute(paymentSession.orEmpty()))
                    }
                )
            }

            // The action navigates to the ongoing-charge route and leaves the flag unchanged.
            BlockType.ongoing_session -> {
                InfoBottomSheet(
                    titleRes = R.string.shortcut_ev_info,
                    textRes = R.string.charge_ongoing_body,
                    actionLabel = R.string.ok,
                    iconRes = R.drawable.ic_bolt_filled,
                    onDismiss = { showBlockInfo = false },
                    onAction = { onNav(NavigationItem.B2C.ChargeOngoing.route) }
                )
            }
        }
    }

    val windowInfo = LocalWindowInfo.current
    val density = LocalDensity.current

    // The maximum height is 80% of the window container. For example, a 2000 px container at
    // density 2.5 gives 800 dp, which caps the sheet at 640 dp, and content beyond that scrolls.
    // The background is applied before the scroll so it fills the capped box. The padding comes
    // after the scroll, so it lies inside the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(
                max = with(density) { windowInfo.containerSize.height.toDp() } * 0.8f
            )
            .background(BrinorexTheme.customColorScheme.background.primaryBase)
            .verticalScroll(
                rememberScrollState()
            )
            .padding(bottom = 16.dp, start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight lets the name take all the width left beside the close icon, wrapping to two
            // lines and then ellipsizing.
            TextPrimary(
                modifier = Modifier.weight(1f),
                text = location.displayName,
                fonts = Fonts.mediumLG,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // The view model's station is cleared before the caller's close handler runs.
            CloseImage(onClick = {
                vm.clearStation()
                onClose()
            })
        }
        // The distance is appended after a bullet only when toDistanceText returns non-null.
        // Otherwise the address stands alone.
        TextSecondary(
            text = location.displayAddress +
                    station.value?.distanceToStation.toDistanceText()?.let { " • $it" }.orEmpty(),
            fonts = Fonts.regularSM
        )
        Spacer(modifier = Modifier.height(8.dp))
        SeparatorNonOpaque()
        Spacer(modifier = Modifier.height(8.dp))
        // The spinner sits above any content still shown from the details, and is not a
        // replacement for it.
        if (station.value?.locationDetails is AsyncResult.Loading) {
            Loading()
        }
        // This is the same non-empty connector check that gates polling, so the charger section
        // and polling appear together.
        if (station.value?.locationDetails?.dataOrNull?.connectorGroup?.isNotEmpty() == true) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextPrimary(
                    text = stringResource(R.string.charger),
                    fonts = Fonts.mediumBase
                )
                Spacer(modifier = Modifier.height(2.dp))
                TextSecondary(
                    text = stringResource(R.string.select_plug_type),
                    fonts = Fonts.regularXS
                )
                Spacer(modifier = Modifier.height(8.dp))
                Column(
                    modifier = Modifier
                        .background(
                            BrinorexTheme.customColorScheme.background.primaryElevated,
                            RoundedCornerShape(8.dp)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Separators go only between groups, so n groups get n - 1 separators.
                    station.value?.locationDetails?.dataOrNull?.connectorGroup
                        ?.forEachIndexed { index, it ->
                            if (index > 0) {
                                SeparatorNonOpaque()
                            }
                            ConnectorsGroupItem(
                                chargingStation = it,
                                isLoading = station.value?.locationDetails is AsyncResult.Loading,
                                enabled = true
                            ) {
                                // The block is read at tap time, so the latest emitted block
                                // decides between the info sheet and selection.
                                if (block.value != null) {
                                    showBlockInfo = true
                                } else {
                                    // The connector standard and effect are logged before the
                                    // group is handed on. Nothing is logged when the tap is
                                    // blocked.
                                    LogItem.InsiderEventLog(
                                        InsiderEventType.SelectChargerType, mapOf(
                                            "connector_type" to it.standard,
                                            "effect" to it.effect
                                        )
                                    )
                                    onSelectOutlet(it)
                                }
                            }
                        }
                }
            }
        }
        // Services and fuels show only for details that carry a `brinorexStation`. The two lists
        // share the row width equally.
        station.value?.locationDetails?.dataOrNull?.brinorexStation?.let { brinorexStation ->
            Spacer(modifier = Modifier.height(32.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                TagsLazyColumn(
                    services = brinorexStation.services,
                    title = stringResource(R.string.services),
                    modifier = Modifier.weight(1f)
                )
                TagsLazyColumn(
                    services = brinorexStation.fuels,
                    title = stringResource(R.string.fuel_types),
                    modifier = Modifier.weight(1f)
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    BrinorexTheme.customColorScheme.background.primaryElevated,
                    RoundedCornerShape(8.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both branches call toggleSaved. Only the icon, label and test tag depend on
            // isFavorite.
            if (station.value?.isFavorite == true) {
                StationAction(
                    modifier = Modifier.testTag("un_save"),
                    iconRes = R.drawable.ic_star_filled,
                    labelRes = R.string.saved,
                    onClick = {
                        vm.toggleSaved(location)
                    }
                )

            } else {
                StationAction(
                    modifier = Modifier.testTag("save"),
                    iconRes = R.drawable.ic_star,
                    labelRes = R.string.save,
                    onClick = {
                        vm.toggleSaved(location)
                    }
                )
            }
            station.value?.locationDetails?.dataOrNull?.brinorexStation?.let { brinorexStation ->
                if (brinorexStation.phoneNumber != null) {
                    SeparatorNonOpaque()
                    StationAction(
                        iconRes = R.drawable.ic_call,
                        labelRes = R.string.call_station,
                        onClick = {
                            context.tryCall(brinorexStation.phoneNumber)
                        }
                    )
                }
            }
            SeparatorNonOpaque()
            // Directions open a Google Maps directions link whose destination is the location's
            // lat,lng pair, passed to tryOpenLink.
            StationAction(
                iconRes = R.drawable.ic_navigate,
                labelRes = R.string.get_directions,
                onClick = {
                    context.tryOpenLink(
                        "https://www.google.com/maps/dir/?api=1&destination=${location.lat},${location.lng}"
                    )
                }
            )
        }
        // This spacer takes its height from the system gesture insets, keeping the last action
        // clear of the gesture area when scrolled to the bottom.
        Spacer(modifier = Modifier.systemGesturesPadding())
    }
}
