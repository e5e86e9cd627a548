/*
 * Shows one offer's details in a modal bottom sheet with a drag handle and a close icon.
 * DealDetailBottomSheet opens the sheet at full height, keeps the top tenth of the screen clear,
 * and passes the offer and callbacks to DealDetailBottomSheetContent. The content logs an open
 * event for each offer it receives. It then lays out a scrollable column: a QR code or image
 * header, category, title, summary, an optional product row, the HTML description, a
 * call-to-action, a validity line and bulleted terms. Ordering goes back to the caller through
 * onOrder with an article and the offer, and closing goes through onBack.
 */
package se.brinorex.pages.deal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import java.util.Locale
import se.brinorex.components.BottomSheetWrapper
import se.brinorex.components.CloseImage
import se.brinorex.components.DropDownRow
import se.brinorex.components.HtmlTextPrimary
import se.brinorex.components.BrinorexDragHandle
import se.brinorex.components.PrimaryButton
import se.brinorex.components.QrStack
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.di.logger.InsiderEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.network.data.offers.Offer
import se.brinorex.network.data.offers.ProductArticle
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.tryOpenLink

@Composable
fun DealDetailBottomSheet(
    offer: Offer?,
    onOrder: (article: ProductArticle, offer: Offer) -> Unit,
    onBack: () -> Unit
) {
    // With skipPartiallyExpanded set to true the sheet has no half-open state, so it opens
    // straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Ten percent of the screen height in dp. For example, an 800 dp tall screen gives 80 dp of
    // top padding, so that strip above the sheet stays uncovered.
    val topPadding = LocalConfiguration.current.screenHeightDp.dp * 0.1f
    // onBack goes to the wrapper and also, through the content, to the close icon.
    BottomSheetWrapper(
        sheetState,
        false,
        Modifier
            .padding(top = topPadding),
        true,
        onBack
    ) {
        DealDetailBottomSheetContent(offer, onOrder, onBack)
    }
}

@Composable
fun DealDetailBottomSheetContent(
    offer: Offer?,
    onOrder: (article: ProductArticle, offer: Offer) -> Unit,
    onBack: () -> Unit
) {
    // Keyed on offer, so recompositions with an equal offer do not log again. A different offer
    // logs once more, and a null offer logs nothing.
    LaunchedEffect(offer) {
        offer?.let {
            LogItem.InsiderEventLog(
                InsiderEventType.OpenDeal,
                mapOf("id" to offer.id.toString(), "category" to offer.mainCategory.name)
            )
        }
    }
    // The handle and close icon are declared after the column in this Box, so they draw over the
    // top of the scrolling content.
    Box(Modifier.fillMaxSize()) {
        // When offer is null, only the handle and close icon appear. The 100 dp bottom padding
        // leaves empty space below the last item when scrolled to the end.
        offer?.let { offer ->
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .padding(bottom = 100.dp)
            ) {
                // A non-null code takes precedence: it is shown as a QR stack on the elevated
                // background. Otherwise the image loads detailImageUri, falling back to imageUri,
                // and shows a placeholder while loading. It scales to full width with its aspect
                // ratio kept.
                if (offer.code != null) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .background(BrinorexTheme.customColorScheme.background.primaryElevated),
                        contentAlignment = Alignment.Center
                    ) {
                        QrStack(code = offer.code)
                    }
                } else {
                    Image(
                        painter = rememberAsyncImagePainter(
                            offer.detailImageUri ?: offer.imageUri,
                            placeholder = painterResource(R.drawable.stamp_card_placeholder)
                        ),
                        contentDescription = null,
                        Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Locale.ROOT keeps the uppercasing independent of the device language.
                TextSecondary(
                    offer.mainCategory.name.uppercase(Locale.ROOT),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    font = Fonts.medium2XS,
                )
                Spacer(modifier = Modifier.height(8.dp))
                TextPrimary(
                    offer.title,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    font = Fonts.mediumLG
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The summary's trailing spacer sits inside the let, so a missing summary adds no
                // extra gap.
                offer.summary?.let { excerpt ->
                    TextPrimary(
                        excerpt,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        font = Fonts.mediumBase
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // The product row needs both haveProduct true and a non-null product. Its order
                // callback is wrapped so that the current offer is added as onOrder's second
                // argument.
                if (offer.haveProduct) {
                    offer.product?.let { DropDownRow(it, onOrder = { onOrder(it, offer) }) }
                }

                offer.description?.let {
                    HtmlTextPrimary(Modifier.padding(horizontal = 16.dp), text = it)
                }
                Spacer(modifier = Modifier.height(16.dp))
                // showCTA is nullable, and comparing with true treats null the same as false, so
                // nothing is shown.
                if (offer.showCTA == true) {
                    val ctx = LocalContext.current
                    // A link CTA renders as green clickable text. Any other case, including a null
                    // cta, renders a primary button with an outward-arrow icon and empty text when
                    // cta is null.
                    if (offer.cta?.isLink == true) {
                        TextPrimary(
                            offer.cta.text,
                            modifier = Modifier
                                .clickable(
                                    onClick = remember(ctx, offer) {
                                        {
                                            ctx.tryOpenLink(
                                                offer.cta.linkUrl
                                            )
                                        }
                                    }
                                )
                                .padding(16.dp),
                            font = Fonts.regularBase,
                            color = BrinorexTheme.customColorScheme.label.accentGreen
                        )
                    } else {
                        // This branch also runs when cta is null, so the text and link are read
                        // with safe calls.
                        PrimaryButton(
                            Modifier
                                .padding(horizontal = 16.dp),
                            text = offer.cta?.text ?: "",
                            icon = R.drawable.arrow_outward,
                            onClick = remember(ctx, offer) {
                                {
                                    ctx.tryOpenLink(
                                        offer.cta?.linkUrl
                                    )
                                }
                            }
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }

                SeparatorNonOpaque(Modifier.height(1.dp).padding(horizontal = 16.dp))
                Spacer(modifier = Modifier.height(8.dp))
                // A null endDate shows the indefinite-validity string. Otherwise the valid_thru
                // string is filled with formattedExpireDate().
                TextSecondary(
                    if (offer.endDate == null) {
                        stringResource(R.string.valid_indefinitely)
                    } else {
                        stringResource(R.string.valid_thru, offer.formattedExpireDate())
                    },
                    modifier = Modifier.padding(horizontal = 16.dp),
                    font = Fonts.mediumXS,
                    textAlign = TextAlign.Start
                )
                // isNullOrEmpty skips both the spacer and the list when terms are null or empty.
                if (!offer.contentTerms.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // Each term becomes one row with 4 dp of vertical padding, so the terms list
                    // adds 8 dp between rows.
                    offer.contentTerms.forEach { text ->
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 4.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The bullet is a separate text with end padding, and the row is
                            // aligned to the top. So wrapped lines of a term line up with the
                            // term's text, and the bullet stays beside its first line.
                            TextSecondary(
                                "•",
                                modifier = Modifier.padding(end = 8.dp),
                                font = Fonts.regularXS,
                            )
                            TextSecondary(
                                text,
                                font = Fonts.regularXS,
                            )
                        }
                    }
                }
            }
        }
        // Pinned to the top center over the content. It stays in place while the column scrolls
        // beneath it.
        BrinorexDragHandle(modifier = Modifier.align(Alignment.TopCenter))
        // The close icon sits in the top-end corner with 16 dp of padding and calls onBack
        // directly.
        CloseImage(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            onClick = onBack
        )
    }
}
