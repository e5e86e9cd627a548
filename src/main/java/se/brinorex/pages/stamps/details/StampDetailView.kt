/*
 * Shows the detail screen for one stamp card and lets the user redeem the card's reward coupon.
 * StampDetailView gets a Hilt view model and asks it to load the card. It collects the card and
 * redeem flows and passes them, with callbacks, to StampDetailsPageContent. That content draws
 * only from its inputs plus local flags for a confirm dialog and a coupon bottom sheet. Tapping a
 * pending reward goes through the dialog, whose approval calls onRedeem and opens the sheet;
 * tapping an active reward opens the sheet directly.
 */
package se.brinorex.pages.stamps.details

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
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.navigation.compose.rememberNavController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BottomSheetWrapper
import se.brinorex.components.HtmlTextPrimary
import se.brinorex.components.Loading
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.dialog.RedeemCouponDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.offers.Coupon
import se.brinorex.network.data.stamps.StampCard
import se.brinorex.pages.coupons.CouponDetailsBottomSheetContent
import se.brinorex.pages.coupons.CouponListItem
import se.brinorex.pages.stamps.StampComponent
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.util.AsyncResult

/**
 * Screen entry point that wires the view model's state and actions to the content composable;
 * stampCardId and stampCardType are used only to start the load.
 */
@Composable
fun StampDetailView(
    stampCardId: Long,
    stampCardType: String,
    onBack: () -> Unit,
    navHostController: NavHostController,
) {
    val viewModel = hiltViewModel<StampsDetailViewModel>()
    // Keyed on Unit, so the load runs once when this enters composition and not on each
    // recomposition; a new stampCardId passed while it stays composed does not trigger a reload.
    LaunchedEffect(Unit) {
        viewModel.getStampDetails(stampCardId,stampCardType)
    }
    // Both flows are collected only while the lifecycle is at least STARTED, and each new emission
    // recomposes the content below.
    val cardState by viewModel.cardStateFlow.collectAsStateWithLifecycle()
    val redeemState by viewModel.redeem.collectAsStateWithLifecycle()
    StampDetailsPageContent(
        cardState,
        redeemState,
        navHostController,
        onRedeem = {
            (cardState.dataOrNull)?.reward?.let {
                // This runs only when the loaded card has a reward; the reward id and the coupon
                // id, as its string form, go to the view model, whose redeem flow then feeds the
                // bottom sheet.
                viewModel.redeemCoupon(it.id, (cardState.dataOrNull)?.reward?.coupon?.id.toString())
            }
        },
        onBack = onBack
    )
}

/**
 * Preview of a loaded card using the mocked data, with no redeem result and no-op callbacks.
 */
@Composable
private fun StampDetailsPreviewPage() {
    StampDetailsPageContent(
        AsyncResult.Success(StampCard.mocked),
        redeem = null,
        navHostController = rememberNavController(),
        {},
        {}
    )
}

/**
 * Same as the preview above but with the mocked card that carries a reward, so the reward section
 * is drawn.
 */
@Composable
private fun StampDetailsRewardPreviewPage() {
    StampDetailsPageContent(
        AsyncResult.Success(StampCard.mockedWithReward),
        redeem = null,
        navHostController = rememberNavController(),
        {},
        {}
    )
}

/**
 * Renders the card state and owns the dialog and sheet visibility. redeem is null until a redeem
 * result exists, and the sheet shows it as given.
 */
@Composable
fun StampDetailsPageContent(
    stamps: AsyncResult<StampCard>,
    redeem: AsyncResult<Coupon>?,
    navHostController: NavHostController,
    onRedeem: () -> Unit,
    onBack: () -> Unit
) {
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both flags are held with remember, so they last across recompositions only while this
    // content stays composed.
    var showBottomSheet by remember { mutableStateOf(false) }
    var showRedeemDialog by remember { mutableStateOf(false) }

    if (showRedeemDialog) {
        // On approval the order matters: onRedeem starts the redeem first, then the dialog closes
        // and the sheet opens, so the sheet can show the redeem while it is still loading. With no
        // reward the expiry text is empty.
        RedeemCouponDialog(
            onDismissRequest = { showRedeemDialog = false },
            onApprove = {
                onRedeem()
                showRedeemDialog = false
                showBottomSheet = true
            },
            expireDate = stamps.dataOrNull?.reward?.formattedExpireDate() ?: "",
        )
    }

    if (showBottomSheet) {
        // The sheet state is created inside the if, so each opening starts from a fresh state.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Dismissing the sheet calls onBack and leaves the screen, while the content's own close
        // callback only hides the sheet. reward!! holds because the sheet opens only from the
        // reward item or the redeem dialog, and both exist only when a reward is shown.
        BottomSheetWrapper(
            sheetState = sheetState,
            onDismissRequest = onBack,
            sheetContent = {
                CouponDetailsBottomSheetContent(
                    stamps.mapData { it.reward!! },
                    redeem,
                    { showBottomSheet = false },
                )
            }
        )
    }

    BaseScaffold(
        onBack,
        navigationItem = NavigationItem.B2C.StampDetails,
        title = stringResource(id = R.string.loyalty_cards),
        navHostController = navHostController
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Refreshing and Loading both show only the spinner. An Error shows a dialog whose
            // dismissal navigates back.
            when (stamps) {
                is AsyncResult.Refreshing -> {
                    Loading()
                }
                is AsyncResult.Loading -> {
                    Loading()
                }
                is AsyncResult.Error -> {
                    BrinorexErrorDialog(
                        onDismiss = onBack
                    )
                }
                is AsyncResult.Success -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Success carries data, so the non-null assertion relies on that branch.
                        val card = stamps.dataOrNull!!
                        // weight(1f) gives the scrolling column all the height the outer column
                        // has left.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .verticalScroll(rememberScrollState())
                                .padding(16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,

                            ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 16.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Progress as current over total, for example 3/10.
                                TextPrimary(
                                    "${card.currentStamps}/${card.totalStamps}",
                                    font = Fonts.mediumBase
                                )
                                // The checks run in order, so an active card shows the active text
                                // even when gotReward is also true. Only a card that is neither
                                // active nor rewarded shows the count of stamps left.
                                TextPrimary(
                                    when {
                                        card.isActive -> {
                                            stringResource(id = R.string.voucher_active)
                                        }

                                        card.gotReward -> {
                                            stringResource(id = R.string.voucher_to_redeem)
                                        }

                                        else -> {
                                            stringResource(
                                                R.string.stamps_left,
                                                card.stampsLeft
                                            )
                                        }
                                    },
                                    font = Fonts.regularXS
                                )
                            }

                            // A missing current count counts as zero filled stamps.
                            val filledStamps = card.currentStamps ?: 0
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 16.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Draws one stamp per slot, filling slot i when at least i stamps
                                // are collected. For total 10 and current 3, slots 1 to 3 are
                                // filled and 4 to 10 empty. A missing total gives the empty range
                                // 1..0, so no stamps are drawn.
                                for (i in 1..(card.totalStamps ?: 0)) {
                                    StampComponent(i, filledStamps >= i)
                                }
                            }
                            Spacer(Modifier.height(16.dp))
                            // The reward section appears only when gotReward is true; inside it
                            // the reward is asserted non-null.
                            if (card.gotReward) {
                                SeparatorNonOpaque()

                                TextSecondary(
                                    text = if (card.isActive) {
                                        /* COUPON ACTIVE */
                                        stringResource(R.string.voucher_state_active).uppercase()
                                    } else {
                                        /* COUPON PENDING */
                                        stringResource(R.string.voucher_state_pending).uppercase()
                                    },
                                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
                                    font = Fonts.regular2XS
                                )
                                //Reward available section
                                CouponListItem(
                                    reward = card.reward!!
                                ) {
                                    // An active coupon opens the details sheet directly. A pending
                                    // one asks for confirmation first through the redeem dialog.
                                    if (card.isActive) {
                                        showBottomSheet = true
                                    } else {
                                        showRedeemDialog = true
                                    }
                                }
                                Spacer(Modifier.height(16.dp))
                            }
                            SeparatorNonOpaque()
                            Spacer(Modifier.height(16.dp))
                            // A missing description renders as empty HTML text, so the layout
                            // below keeps its place.
                            HtmlTextPrimary(style = Fonts.regularSM, text = card.description ?: "")
                            Spacer(Modifier.height(16.dp))
                            // Validity line, filled with the card's own formatted valid date.
                            TextPrimary(
                                text = stringResource(
                                    id = R.string.valid_thru, card.formattedValidDate()
                                ),
                                font = Fonts.regularBase
                            )
                        }
                    }
                }
            }
        }
    }
}
