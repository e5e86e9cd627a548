/*
 * Shows a user's vouchers as two lists, active then pending, each from its own AsyncResult flow on
 * a Hilt-provided CouponsViewModel. CouponsPage collects both flows, wires pull-to-refresh to the
 * view model's refresh, and passes the states and the redeem action to CouponsPageContent. That
 * composable keeps local selection state deciding what a tap opens: an activation dialog for a
 * reward without a coupon, whose confirm calls redeem, or a details bottom sheet for one that has
 * a coupon.
 */
package se.brinorex.pages.coupons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseDialog
import se.brinorex.components.BaseScaffold
import se.brinorex.components.EmptyState
import se.brinorex.components.Loading
import se.brinorex.components.TextSecondary
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.offers.Reward
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult

@Composable
fun CouponsPage(
    onBack: () -> Unit,
    navHostController: NavHostController,
) {
    // The view model is scoped to the current navigation entry by Hilt, so both flows and the
    // refresh action below come from the same instance.
    val viewModel: CouponsViewModel = hiltViewModel()
    // Loading is only the initial value used until the flow emits, so the page starts in its
    // loading branch.
    val activeCoupons by viewModel.activeCoupons.collectAsStateWithLifecycle(
        AsyncResult.Loading
    )
    val inactiveCoupons by viewModel.inactiveCoupons.collectAsStateWithLifecycle(
        AsyncResult.Loading
    )
    // The pull gesture's refreshing flag follows the pending list's state, and a pull calls
    // refreshCoupons.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = inactiveCoupons is AsyncResult.Refreshing,
        onRefresh = viewModel::refreshCoupons,
    )

    val title = stringResource(R.string.vouchers)
    BaseScaffold(
        onBack = onBack,
        navigationItem = NavigationItem.SHARED.Coupons,
        title = title,
        navHostController = navHostController
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .pullRefresh(pullRefreshState)
        ) {
            // Everything CouponsPageContent emits at its top level lands directly in this Box, so
            // the sheet, dialog, loader, empty state and list are layered over one another.
            CouponsPageContent(activeCoupons, inactiveCoupons, viewModel::redeem)
            // The indicator's own refreshing flag follows the active list's state.
            PullRefreshIndicator(
                refreshing = activeCoupons is AsyncResult.Refreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = BrinorexTheme.customColorScheme.background.primaryBase,
                contentColor = BrinorexTheme.customColorScheme.fill.accentGreen,
                scale = false
            )
        }
    }
}

@Composable
fun CouponsPageContent(
    active: AsyncResult<List<Reward>>,
    inactive: AsyncResult<List<Reward>>,
    onRedeem: (Reward) -> Unit,
) {
    // Holds the reward id whose details sheet is open; null means no sheet, and the sheet's
    // dismiss callback resets it.
    var selectedCouponId by remember {
        mutableStateOf<Long?>(null)
    }

    // Holds the reward awaiting activation; non-null shows the confirmation dialog.
    var selectedReward by remember {
        mutableStateOf<Reward?>(null)
    }

    selectedCouponId?.let {
        CouponDetailsBottomSheet(it) {
            selectedCouponId = null
        }
    }

    // The dialog body formats the reward's expiry date into the string resource.
    selectedReward?.let { reward ->
        BaseDialog(
            title = stringResource(id = R.string.activate_voucher_title),
            text = stringResource(id = R.string.activate_voucher_body, reward.formattedExpireDate()),
            onDismissRequest = { selectedReward = null },
            confirmButton = {
                Text(
                    text = stringResource(id = R.string.activate),
                    modifier = Modifier.clickable {
                        // Redeem runs with the current value before the dialog is closed; clearing
                        // first would make the let skip.
                        selectedReward?.let(onRedeem)
                        selectedReward = null
                    },
                    color = BrinorexTheme.customColorScheme.label.accent
                )
            },
            dismissButton = {
                Text(
                    text = stringResource(id = R.string.cancel),
                    modifier = Modifier.clickable {
                        selectedReward = null
                    },
                    color = BrinorexTheme.customColorScheme.label.accent
                )
            }
        )
    }

    // The loading indicator and error dialog depend only on the pending list's state.
    if (inactive is AsyncResult.Loading) {
        Loading()
    }

    if (inactive is AsyncResult.Error) {
        BrinorexErrorDialog(dismissable = true)
    }

    // The empty state shows only when both lists report data and both are empty; if one is still
    // loading, nothing is shown here.
    if (inactive.dataOrNull?.isEmpty() == true && active.dataOrNull?.isEmpty() == true) {
        EmptyState(
            icon = R.drawable.ic_coupon,
            title = R.string.vouchers_empty,
            body = R.string.vouchers_info,
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A list without data adds nothing to the column, and a list with data but no items adds
        // no heading.
        if (active.dataOrNull != null) {
            val coupons = active.dataOrNull ?: emptyList()
            if (coupons.isNotEmpty()) {
                TextSecondary(
                    text = stringResource(R.string.voucher_state_active).uppercase(),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                    fonts = Fonts.regular2XS
                )
            }

            // For example, a reward whose coupon is null opens the activation dialog, while one
            // with a coupon opens the details sheet keyed by the reward's id.
            coupons.forEach { coupon ->
                CouponListItem(reward = coupon, onClick = {
                    // A reward without a coupon has to be activated first
                    if (coupon.coupon == null) {
                        selectedReward = coupon
                    } else {
                        selectedCouponId = coupon.id
                    }
                })
            }
        }

        // Pending rewards appear below active ones under their own heading.
        if (inactive.dataOrNull != null) {
            val coupons = inactive.dataOrNull ?: emptyList()
            if (coupons.isNotEmpty()) {
                TextSecondary(
                    stringResource(R.string.voucher_state_pending).uppercase(),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                    fonts = Fonts.regular2XS
                )
            }

            // Taps follow the same rule as the active list: no coupon means activation, otherwise
            // details.
            coupons.forEach { coupon ->
                CouponListItem(reward = coupon, onClick = {
                    if (coupon.coupon == null) {
                        selectedReward = coupon
                    } else {
                        selectedCouponId = coupon.id
                    }
                })
            }
        }
    }
}
