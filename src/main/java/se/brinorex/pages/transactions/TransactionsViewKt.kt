/*
 * Shows a paged list of transaction rows from TransactionsViewModel inside BaseScaffold, with
 * pull-to-refresh, an info bottom sheet, error dialogs, an empty state and a dismissible error
 * banner. Rows flow from viewModel.pagingDataStateFlow through collectAsLazyPagingItems into a
 * LazyColumn, where each row's type picks the composable to draw and its neighbours decide its
 * rounded corners. The view model's debugState is tracked apart from the paging load state and
 * drives its own loading and error dialogs. Pull-to-refresh and the reload debug actions clear
 * systemBannerDismissed before loading, so an error row from the new load shows the banner again.
 */
package se.brinorex.pages.transactions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicIcon
import se.brinorex.components.ChargeListItem
import se.brinorex.components.EmptyState
import se.brinorex.components.LoadingDialog
import se.brinorex.components.MonthHeaderText
import se.brinorex.components.SystemMessageBanner
import se.brinorex.components.TextPrimary
import se.brinorex.components.TransactionListItem
import se.brinorex.components.UnpaidTransactionItem
import se.brinorex.data.ErrorText
import se.brinorex.data.SystemBannerState
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.pages.charging.summary.SummaryChargeInfoCard
import se.brinorex.pages.debug.debug_drawer.DebugAction
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult

@Composable
fun TransactionsView(
  onChargeClick: (String) -> Unit,
  onPaymentClick: (Long) -> Unit,
  onBack: () -> Unit,
  navHostController: NavHostController
) {

  val viewModel = hiltViewModel<TransactionsViewModel>()
  val debugState = viewModel.debugState.collectAsState()
  // Reading an item by index below also tells Paging which position is being viewed, which can
  // trigger loading of the next page.
  val lazyPagingItems = viewModel.pagingDataStateFlow.collectAsLazyPagingItems()
  // Held with plain remember, so the flag survives recomposition but is not saved to instance
  // state.
  var systemBannerDismissed by remember { mutableStateOf(false) }
  var showInfoSheet by remember { mutableStateOf(false) }

  // Only the refresh state counts here, so appending a later page does not show the pull
  // indicator.
  val isRefreshing = lazyPagingItems.loadState.refresh is LoadState.Loading
  // The banner flag is cleared before load() so that a failure in the new load is not hidden by an
  // earlier dismissal.
  val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh = {
    systemBannerDismissed = false
    viewModel.load()
  })

  // This dialog follows debugState only and stays up for as long as a debug request is loading.
  if (debugState.value is AsyncResult.Loading) {
    LoadingDialog("Ringer Kalle...")
  }

  if (showInfoSheet) {
    TransactionInfoBottomSheet(onBack = { showInfoSheet = false })
  }

  BaseScaffold(
    onBack = onBack,
    title = stringResource(id = R.string.my_transactions),
    navigationItem = NavigationItem.B2C.Transactions,
    navHostController = navHostController,
    rightAction = {
      BasicIcon(
        modifier = Modifier
          .clickable { showInfoSheet = true }
          .padding(16.dp),
        id = R.drawable.info
      )
    },
    debugActions = listOf(
      DebugAction("Ladda om") {
        systemBannerDismissed = false
        viewModel.load()
              },
      DebugAction("Elladdnings-transaktioner fel") {
        systemBannerDismissed = false
        viewModel.loadWithEmspError()
      },
      DebugAction("Betalnings-transaktioner fel") {
        systemBannerDismissed = false
        viewModel.loadWithPcpError()
      },
      DebugAction("Fel på allt") {
        systemBannerDismissed = false
        viewModel.loadWithAllError()
      },
      DebugAction("Skapa obetald") {
        // Unlike the other debug actions, this one leaves the banner flag unchanged.
        viewModel.createUnpaid()
      }
    )
  ) { paddings ->

    if (debugState.value is AsyncResult.Error) {
      // A null exception message becomes empty text through orEmpty.
      BrinorexErrorDialog(
        title = ErrorText(R.string.something_went_wrong),
        message = ErrorText((debugState.value as AsyncResult.Error).exception.message.orEmpty()),
        onClick = null,
        dismissable = true
      )
    }

    // Any paging load error opens this dialog, and its button leaves the screen through onBack.
    if (lazyPagingItems.loadState.hasError) {
      BrinorexErrorDialog(
        onClick = onBack
      )
    }

    // The empty state needs both an empty list and a finished refresh, so it does not flash while
    // the first load is still running.
    if (lazyPagingItems.itemCount == 0 && lazyPagingItems.loadState.refresh is LoadState.NotLoading) {
      EmptyState(
        icon = R.drawable.ic_receipt,
        title = R.string.empty_transactions,
        body = R.string.empty_transactions_info
      )
    }

    Box(
      modifier = Modifier
        .padding(paddings)
        .fillMaxSize(),
      contentAlignment = Alignment.TopStart
    ) {

      // During a refresh the whole list is removed, and only the pull indicator stays visible.
      if (lazyPagingItems.loadState.refresh !is LoadState.Loading) {
        LazyColumn(
          modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
        ) {
          items(lazyPagingItems.itemCount) { index ->
            val item = lazyPagingItems[index] ?: return@items
            // A card gets bottom corners when it is the last row or the next row starts a new
            // group. For example, in [MonthHeader, Payment A, Payment B, SectionTitle], B is last
            // because a SectionTitle follows it, while A is not.
            val isLast = (lazyPagingItems.itemCount - 1 == index) ||
              lazyPagingItems[index + 1] is MonthHeader ||
              lazyPagingItems[index + 1] is SectionTitle
            // Index 0 never counts as first because no row comes before it. A card only gets top
            // corners when a MonthHeader or SectionTitle is directly above it.
            val isFirst = if (index > 0) {
              lazyPagingItems[index - 1] is MonthHeader ||
                lazyPagingItems[index - 1] is SectionTitle
            } else {
              false
            }

            // Error rows draw nothing inside the list; the banner further down reacts to them
            // instead.
            when (item) {

              is ChargingTransaction ->
                ChargeListItem(
                  chargingSummary = item.chargingSummary,
                  topCorners = isFirst,
                  bottomCorners = isLast
                ) { onChargeClick(it.sessionId) }

              is InProgressChargingTransaction ->
                ChargeListItem(
                  chargingSummary = item.chargingSummary,
                  topCorners = isFirst,
                  bottomCorners = isLast
                ) { onChargeClick(it.sessionId) }

              is InfoCard ->
                SummaryChargeInfoCard(
                  icon = R.drawable.info,
                  text = stringResource(id = item.title)
                )

              is MonthHeader ->
                MonthHeaderText(monthHeaderText = item.title)

              is PaymentTransaction ->
                TransactionListItem(
                  transaction = item.transaction,
                  topCorners = isFirst,
                  bottomCorners = isLast,
                  onClick = { onPaymentClick(item.transaction.id) }
                )

              is SectionTitle ->
                TextPrimary(
                  text = stringResource(id = item.title),
                  modifier = Modifier.padding(
                    top = 24.dp,
                    bottom = 8.dp
                  ),
                  style = Fonts.mediumSM
                )

              is UnpaidChargingTransaction ->
                UnpaidTransactionItem(
                  chargingSummary = item.chargingSummary,
                ) { onChargeClick(item.chargingSummary.sessionId) }

              is Error -> {}
            }
          }

          when {
            // A loading row is appended while the next page is fetched.
            lazyPagingItems.loadState.refresh is LoadState.Loading ||
              lazyPagingItems.loadState.append is LoadState.Loading
            -> {
              item {
                LoadingRow()
              }
            }

            // After the refresh finishes, a spacer item ends the list.
            lazyPagingItems.loadState.refresh is LoadState.NotLoading -> {
              item {
                EmptyBottomItem()
              }
            }
          }
        }
      }

      // The banner only checks whether the first row is an Error, and it stays hidden after
      // dismissal until the next reload. Because it is declared after the list in the Box, it is
      // drawn on top of the list.
      if (lazyPagingItems.itemCount > 0 &&
        lazyPagingItems[0] is Error &&
        !systemBannerDismissed
      ) {
        SystemMessageBanner(
          title = stringResource(id = R.string.technical_error),
          body = stringResource(id = R.string.transacion_error_body),
          bannerState = SystemBannerState.Error,
          onDismiss = { systemBannerDismissed = true }
        )
      }

      // Declared last so it draws above both the list and the banner. It uses the same refresh
      // condition as isRefreshing.
      PullRefreshIndicator(
        refreshing = lazyPagingItems.loadState.refresh is LoadState.Loading,
        state = pullRefreshState,
        modifier = Modifier.align(Alignment.TopCenter),
        backgroundColor = BrinorexTheme.customColorScheme.background.primaryBase,
        contentColor = BrinorexTheme.customColorScheme.fill.accentGreen,
        scale = false,
      )
    }
  }
}
