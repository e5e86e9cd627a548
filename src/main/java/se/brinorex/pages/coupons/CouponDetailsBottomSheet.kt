/*
 * Shows one coupon in a modal bottom sheet. The entry composable gets a Hilt view model, asks it
 * to load the coupon by id, logs an open event once data arrives, and passes the coupon and redeem
 * states to a stateless content composable. The content shows a loading indicator, an error
 * dialog, or the coupon's QR code, image, texts and validity line, depending on each AsyncResult
 * state. Sheet dismissal, the close button and the error dialog all call the same onBack. The
 * preview feeds mocked data straight into the content without the view model.
 */
package se.brinorex.pages.coupons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import se.brinorex.components.BottomSheetWrapper
import se.brinorex.components.CloseImage
import se.brinorex.components.HtmlTextPrimary
import se.brinorex.components.Loading
import se.brinorex.components.BrinorexDragHandle
import se.brinorex.components.QrStack
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.di.logger.InsiderEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.network.data.offers.Coupon
import se.brinorex.network.data.offers.Reward
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult

@Composable
fun CouponDetailsBottomSheet(couponId: Long, onBack: () -> Unit) {
    val viewModel = hiltViewModel<CouponViewModel>()
    val couponState = viewModel.coupon.collectAsStateWithLifecycle()
    val redeemState = viewModel.redeem.collectAsStateWithLifecycle()

    // Keyed on couponId, so the load runs on first composition and again only when a different id
    // is passed; recompositions with the same id do not refetch.
    LaunchedEffect(couponId) {
        viewModel.getCoupon(couponId)
    }

    // Keyed on the whole coupon state, so the event is logged each time that state changes to a
    // new value that yields data; states where dataOrNull is null log nothing. A missing template
    // id is sent as "MISSING" instead of dropping the parameter.
    LaunchedEffect(key1 = couponState.value) {
        couponState.value.dataOrNull?.apply {
            LogItem.InsiderEventLog(
                eventType = InsiderEventType.OpenCoupon,
                params = mapOf(
                    "coupon_template_id" to (this.couponTemplate?.id?.toString() ?: "MISSING"),
                ),
            )
        }
    }

    // The sheet opens fully expanded with no half-open stop. Its own handle is hidden because the
    // content draws BrinorexDragHandle itself.
    BottomSheetWrapper(
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        ),
        hideHandle = true,
        onDismiss = onBack,
    ) {
        CouponDetailsBottomSheetContent(
            couponData = couponState.value,
            redeem = redeemState.value,
            onBack = onBack,
        )
    }
}

@Preview
@Composable
private fun CouponDetailsBottomSheetPreview() {
    // Uses a reward with neither code nor coupon and a null redeem, so the preview shows the image
    // and text layout without any QR stack.
    Surface(content = {
        CouponDetailsBottomSheetContent(
            couponData = AsyncResult.Success(Reward.mocked.copy(code = null, coupon = null)),
            redeem = null,
            onBack = {},
        )
    })
}

@Composable
fun CouponDetailsBottomSheetContent(
    couponData: AsyncResult<Reward>,
    redeem: AsyncResult<Coupon>?,
    onBack: () -> Unit,
) {
    // Caps the sheet at 90% of the available height and makes it scroll, leaving 120dp of empty
    // space below the content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f)
            .verticalScroll(rememberScrollState())
            .padding(bottom = 120.dp),
    ) {
        Column {
            when (couponData) {
                is AsyncResult.Loading, is AsyncResult.Refreshing -> Loading()
                is AsyncResult.Success -> {
                    // Inside the Success branch the data is taken as present; a Success holding
                    // null would throw here.
                    val coupon = couponData.dataOrNull!!
                    Box(
                        modifier = Modifier
                            .background(BrinorexTheme.customColorScheme.background.primaryElevated)
                            .padding(vertical = 24.dp),
                    ) {
                        // A null redeem hides this section entirely. A redeem failure shows inline
                        // error text rather than the dialog used for load errors.
                        if (redeem != null) {
                            when (redeem) {
                                is AsyncResult.Loading, is AsyncResult.Refreshing -> Loading()
                                is AsyncResult.Error -> TextPrimary(
                                    text = stringResource(R.string.something_went_wrong),
                                    color = BrinorexTheme.customColorScheme.label.error,
                                )

                                is AsyncResult.Success -> {
                                    // Expects the redeemed coupon to carry a code; a null coupon
                                    // or code throws.
                                    QrStack(redeem.dataOrNull!!.code!!)
                                }
                            }
                        }
                        // A reward that already has a code gets its own QR stack, so after a
                        // successful redeem two stacks can appear in this box.
                        coupon.code?.run {
                            QrStack(this)
                        }
                    }
                    // The template image appears only while there is no code. For example,
                    // imageUri set with code null shows the image, and once code is set the QR
                    // stack takes its place.
                    if (coupon.couponTemplate?.imageUri != null && coupon.code == null) {
                        Image(
                            painter = rememberAsyncImagePainter(
                                coupon.couponTemplate.imageUri,
                                placeholder = painterResource(id = R.drawable.stamp_card_placeholder),
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(230.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .padding(16.dp),
                            contentScale = ContentScale.FillHeight,
                        )
                    }
                    Column(modifier = Modifier.padding(16.dp)) {
                        Spacer(Modifier.height(16.dp))
                        TextPrimary(
                            text = coupon.title ?: "",
                            fontFamily = Fonts.mediumLG,
                        )
                        Spacer(Modifier.height(16.dp))
                        TextPrimary(text = coupon.summary ?: "")
                        // Falls back to the summary, then to an empty string. So with no
                        // description, the summary is shown twice: once as plain text and once as
                        // HTML.
                        HtmlTextPrimary(text = coupon.description ?: coupon.summary ?: "")
                        Spacer(Modifier.height(16.dp))
                        // A null expireAt shows the indefinite-validity text. Otherwise the
                        // formatted expiry date is inserted into the valid-thru string.
                        TextSecondary(
                            text = if (coupon.expireAt == null) {
                                stringResource(R.string.valid_indefinitely)
                            } else {
                                stringResource(R.string.valid_thru, coupon.formattedExpireDate())
                            },
                        )
                    }
                }

                is AsyncResult.Error -> {
                    // Dismissing this dialog calls onBack, so a failed load closes the sheet.
                    BrinorexErrorDialog(
                        onDismiss = onBack,
                    )
                }
            }
        }

        // Placed after the Column in the same Box, so the handle and close button are drawn on top
        // of the scrolling content at its top edge.
        BrinorexDragHandle(
            Modifier
                .align(Alignment.TopCenter),
        )
        CloseImage(
            Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp, 16.dp, 16.dp),
            onBack,
        )
    }
}
