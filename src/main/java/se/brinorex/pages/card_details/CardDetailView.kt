/*
 * Shows a payment card's detail screen: the card image with blocked and PIN overlays, a PIN button
 * and a settings button, the 30-day spend, and the latest transactions. CardDetailView gets a Hilt
 * view model, collects its pin, transactions, card details and QR flows, and starts loading with
 * getCardData when the card argument changes. CardDetailsPageContent draws from the values and
 * callbacks it is given and holds only local UI flags: image loading, PIN view on, and
 * signing-method sheet open. A PIN request goes from the button, through the sheet choice, to
 * getPin in the view model. A non-null QR value from the model opens a QR sheet whose login action
 * calls getPin again.
 */
package se.brinorex.pages.card_details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.BasicIcon
import se.brinorex.components.BottomSheetWrapper
import se.brinorex.components.LoadingBalls
import se.brinorex.components.Loading
import se.brinorex.components.QRBottomSheet
import se.brinorex.components.SecondaryButton
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.VerticalRowRich
import se.brinorex.data.ButtonSize
import se.brinorex.data.ThemeState
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.transaction.Card
import se.brinorex.network.data.transaction.Transaction
import se.brinorex.pages.transaction_b2b.TransactionListItem
import se.brinorex.privat.R
import se.brinorex.theme.ColorPalette
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult
import timber.log.Timber

/**
 * Links the view model to the content. The card argument is used only as the load trigger and for
 * its id. Everything on screen comes from the model's flows, and the content stays absent until
 * cardDetails is non-null.
 */
@Composable
fun CardDetailView(
  card: Card,
  onTransactionDetails: (transactionId: Int) -> Unit,
  onShowAllTransactions: (cardId: Long) -> Unit,
  startBankId: (String) -> Unit,
  onBack: () -> Unit,
  navHostController: NavHostController,
) {
  // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so recomposition reuses
  // the same model and its state.
  val model: CardDetailViewModel = hiltViewModel()

  // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
  // otherwise keeps the last value.
  val pin by model.pin.collectAsStateWithLifecycle()
  val transactions by model.transactionsFlow.collectAsStateWithLifecycle()
  val cardDetails by model.cardDetailsFlow.collectAsStateWithLifecycle()
  val qr by model.qr.collectAsStateWithLifecycle()

  // Keyed on card, so the load runs once on entry and again only when a card that is not equal to
  // the previous one is passed. The old effect is cancelled first.
  LaunchedEffect(card) {
    model.getCardData(card)
  }

  // The sheet stays in composition for as long as the model holds a non-null QR value. Both
  // callbacks act through the model, and the login path always passes false for the mobile flag.
  qr?.let {
    QRBottomSheet(
        it,
        onAbortLogin = { model.onAbortSign() },
        onLogin = { model.getPin(card.id, false, startBankId) }
    )
  }

  // The content receives the loaded details rather than the argument, so blocked state, images,
  // hasPin and the amount reflect the fetched data.
  cardDetails?.let {
    CardDetailsPageContent(
        navHostController = navHostController,
        card = it,
        pin = pin,
        transactions = transactions,
        onTransactionDetails = onTransactionDetails,
        onShowAllTransactions = onShowAllTransactions,
        onShowPin = { mobile -> model.getPin(card.id, mobile, startBankId) },
        onClearPin = { model.clearPin() },
        onBack = onBack
    )
  }
}

@PreviewLightDark
@Composable
private fun CardDetailsPagePreview() {
  BrinorexTheme(ThemeState.Dark) {}
}

/**
 * Renders the card screen from given data. PIN display needs two things together: the local
 * showThumbnail flag set by the user, and a non-null pin supplied from outside.
 */
@Composable
internal fun CardDetailsPageContent(
  navHostController: NavHostController,
  card: Card,
  pin: String?,
  transactions: AsyncResult<List<Transaction>>,
  onTransactionDetails: (transactionId: Int) -> Unit,
  onShowAllTransactions: (cardId: Long) -> Unit,
  onShowPin: (mobile: Boolean) -> Unit,
  onClearPin: () -> Unit,
  onBack: () -> Unit,
) {
  // Starts true so the spinner shows from the first frame until the painter reports success or
  // error.
  val imageIsLoading = remember { mutableStateOf(true) }
  // True while the user has the PIN view switched on. A sheet option sets it, and the PIN button
  // flips it.
  val showThumbnail = remember { mutableStateOf(false) }
  // Controls whether the signing-method sheet is composed at all.
  val showSignMethod = remember { mutableStateOf(false) }

  // Clearing the flag in onDismiss or in an option removes the sheet from composition.
  if (showSignMethod.value) {
    // skipPartiallyExpanded opens the sheet fully instead of stopping at a half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    BottomSheetWrapper(
        sheetState = sheetState,
        showCloseIcon = true,
        onDismiss = { showSignMethod.value = false },
        title = stringResource(R.string.pin_signing_method_title),
    ) {
      Column(
          modifier = Modifier.padding(16.dp).padding(bottom = 64.dp),
          verticalArrangement = Arrangement.Top,
      ) {
        BasicCard {
          // Closes the sheet, turns the PIN view on, then requests the PIN with mobile set to
          // false.
          VerticalRowRich(
              title = stringResource(R.string.mobile_bankid),
              subtitle = stringResource(R.string.on_this_unit),
              false,
              false,
              onClick = {
                showSignMethod.value = false
                showThumbnail.value = true
                onShowPin.invoke(false)
              }
          )
          SeparatorNonOpaque()
          // Same steps as the first option, but requests the PIN with mobile set to true.
          VerticalRowRich(
              title = stringResource(R.string.bankid),
              subtitle = stringResource(R.string.on_other_unit),
              false,
              false,
              onClick = {
                showSignMethod.value = false
                showThumbnail.value = true
                onShowPin.invoke(true)
              }
          )
        }
      }
    }
  }

  BaseScaffold(
      onBack = onBack,
      navigationItem = NavigationItem.B2B.CardDetails,
      title = stringResource(R.string.card),
      navHostController = navHostController
  ) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(it)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
      // The 1.6 ratio fixes height from width, so a 320dp-wide box is 200dp tall whether or not
      // the image has loaded.
      Box(
          modifier = Modifier
              .background(ColorPalette.neutral200, RoundedCornerShape(16.dp))
              .fillMaxWidth()
              .aspectRatio(1.6f),
          contentAlignment = Alignment.TopStart,
      ) {
        // Drawn first in the Box, so the image and overlays stack above the spinner.
        if (imageIsLoading.value) {
          LoadingBalls(modifier = Modifier.align(Alignment.Center))
        }
        // The thumbnail is chosen only once the PIN view is on and the pin has arrived. Between
        // choosing a method and receiving the pin, the full image stays. A changed URI makes the
        // painter load again, which sets the loading flag back to true.
        val imageUri = if (showThumbnail.value && pin != null) card.thumbnailUri else card.imageUri
        // On error the failure is logged and the spinner cleared, which leaves the box showing its
        // grey background.
        val painter = rememberAsyncImagePainter(
            model = imageUri,
            onLoading = { imageIsLoading.value = true },
            onSuccess = { imageIsLoading.value = false },
            onError = {
              Timber.e(it.result.toString())
              imageIsLoading.value = false
            }
        )

        Image(
            painter = painter,
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.FillWidth,
            contentDescription = null,
        )
        // For a blocked card, a thick backdrop covers the whole card area, with a centred block
        // icon and a "blocked" label at the bottom end.
        if (card.blocked) {
          Box(
              modifier = Modifier
                  .matchParentSize()
                  .align(Alignment.Center)
                  .background(
                      BrinorexTheme.customColorScheme.backdrop.overlayThick,
                      RoundedCornerShape(8.dp)
                  ),
              contentAlignment = Alignment.TopStart
          ) {
            BasicIcon(
                R.drawable.block,
                modifier = Modifier.align(Alignment.Center),
                color = ColorPalette.neutral200,
                size = 120.dp
            )
            BasicCard(
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                backgroundColor = ColorPalette.neutral00Trans66
            ) {
              TextPrimary(
                  text = stringResource(R.string.blocked)
              )
            }
          }
        }
        // hasPin is compared with true, so a null hasPin hides the overlay just as false does.
        if (showThumbnail.value && pin != null && card.hasPin == true) {
          Box(
              modifier = Modifier
                  .matchParentSize()
                  .align(Alignment.Center),
              contentAlignment = Alignment.TopStart
          ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
              TextPrimary(
                  text = "PIN",
                  style = Fonts.regularSM,
                  color = BrinorexTheme.customColorScheme.system.white
              )
              Spacer(modifier = Modifier.height(4.dp))
              TextPrimary(
                  text = pin,
                  style = Fonts.regularXL,
                  modifier = Modifier
                      .background(
                          BrinorexTheme.customColorScheme.system.black50,
                          RoundedCornerShape(8.dp)
                      )
                      .border(
                          1.dp,
                          BrinorexTheme.customColorScheme.system.white,
                          RoundedCornerShape(8.dp)
                      )
                      .padding(horizontal = 16.dp, vertical = 8.dp),
                  color = BrinorexTheme.customColorScheme.system.white
              )
            }
          }
        }
      }
      // The two padding calls add up to 32dp on top and 40dp below.
      Row(
          modifier =
              Modifier
                  .padding(vertical = 16.dp)
                  .padding(top = 16.dp, bottom = 24.dp)
                  .fillMaxWidth(),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.Top,
      ) {
        // Blocked cards get no PIN button, only settings.
        if (!card.blocked) {
          // The lock icon shows while the PIN view is on, and the open lock shows otherwise.
          val buttonIcon = if (showThumbnail.value) R.drawable.ic_lock else R.drawable.ic_lock_open

          SecondaryButton(
              modifier = Modifier.weight(1f),
              text = "PIN-kod",
              iconRes = buttonIcon,
              size = ButtonSize.M,
              onClick = {
                if (showThumbnail.value) {
                  // Switching off asks the model to drop the pin, so a later reveal has to fetch
                  // it again.
                  onClearPin.invoke()
                } else {
                  // Switching on only opens the sheet, and the flip below already sets
                  // showThumbnail to true. If the sheet is dismissed without a choice, the flag
                  // stays true, so the next press takes the clear branch.
                  showSignMethod.value = true
                }
                showThumbnail.value = !showThumbnail.value
              },
          )
        }
        // Stores the card under key "card" in the current entry's SavedStateHandle before
        // navigating, so it stays on the back stack beneath CardSettings. SavedStateHandle.set
        // throws for types it cannot store.
        SecondaryButton(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.settings),
            iconRes = R.drawable.ic_cog,
            size = ButtonSize.M,
            onClick = {
              navHostController.currentBackStackEntry?.savedStateHandle?.set("card", card)
              navHostController.navigate(NavigationItem.B2B.CardSettings.getRoute())
            },
        )
      }

      SeparatorNonOpaque()

      Row(
          modifier =
              Modifier.padding(vertical = 16.dp).fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.Top,
      ) {
        // The label and the card's preformatted amount sit at opposite ends of the row.
        TextPrimary(stringResource(R.string.spend_30_days), style = Fonts.regularXS)
        TextPrimary(card.displayAmount, style = Fonts.regularSM)
      }
      SeparatorNonOpaque()
      Spacer(modifier = Modifier.height(24.dp))
      TextPrimary(stringResource(R.string.latest_transaction), style = Fonts.mediumSM)
      Spacer(modifier = Modifier.height(8.dp))
      BasicCard {
        // The spinner is drawn only in the Loading state. Items render from whatever data is
        // present.
        if (transactions is AsyncResult.Loading) Loading()
        // Index 0 is marked first. Every item, the last included, is followed by a separator.
        transactions.dataOrNull?.forEachIndexed { index, transaction ->
          TransactionListItem(
              transaction = transaction,
              onClick = onTransactionDetails,
              isFirst = index == 0,
              isLast = false
          )
          SeparatorNonOpaque()
        }

        // Five or more items show the "show all" link, so 5 gives the link and 4 gives nothing
        // extra. The empty message needs data that is present and empty, so loading or error
        // states show neither.
        if ((transactions.dataOrNull?.size ?: 0) >= 5) {
          TextPrimary(
              text = stringResource(R.string.show_all_transactions),
              modifier =
                  Modifier.fillMaxWidth()
                      .clickable { onShowAllTransactions(card.id) }
                      .padding(16.dp),
              style = Fonts.regularSM,
              textAlign = TextAlign.Center,
              color = BrinorexTheme.customColorScheme.label.accent
          )
        } else if (transactions.dataOrNull != null && transactions.dataOrNull?.isEmpty() == true) {
          TextPrimary(
              text = stringResource(R.string.no_transactions),
              modifier = Modifier.fillMaxWidth().padding(16.dp),
              style = Fonts.regularXS,
              textAlign = TextAlign.Center
          )
        }
      }
    }
  }
}
