/*
 * Shows a paged, searchable list of transactions, grouped under month headers, with
 * pull-to-refresh, a footer row that reflects the paging load state, and empty states.
 * TransactionPage gets the view model, starts a load for the given card and turns the paging flow
 * and the search word into Compose state. It passes these, with callbacks, to
 * TransactionPageContent, which only renders and keeps the open or closed state of the search bar.
 * Search input goes back to the view model with the same cardId, and refresh goes straight to the
 * paging items. TransactionPagePreview gives the content a fixed list so it can render without the
 * view model.
 */
package se.brinorex.pages.transaction_b2b

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import se.brinorex.pages.transaction_b2b.ComposableSingletonsTransactionPage.appendLoadingItem
import se.brinorex.pages.transaction_b2b.ComposableSingletonsTransactionPage.errorItem
import se.brinorex.pages.transaction_b2b.ComposableSingletonsTransactionPage.notLoadingItem
import se.brinorex.privat.R
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicIcon
import se.brinorex.components.EmptyState
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextSecondary
import se.brinorex.data.ThemeState
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.transaction.Transaction
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.getMonthHeader

// ============================================================================
// TransactionPage
// ============================================================================

@Composable
fun TransactionPage(
    cardId: Int?,
    onTransactionClick: (transactionId: Int) -> Unit,
    onBack: () -> Unit,
    navHostController: NavHostController,
) {
    val viewModel: TransactionViewModel = hiltViewModel()
    // Collecting here ties the paging flow to this composition, so reads of items and loadState
    // below recompose as pages arrive.
    val pagedTransactions = viewModel.pagingDataStateFlow.collectAsLazyPagingItems()
    val searchWord = viewModel.searchWord.collectAsStateWithLifecycle()

    // Keyed on cardId, so load runs once on first composition and again only when cardId changes
    // (null included), not on every recomposition.
    LaunchedEffect(cardId) {
        viewModel.load(cardId = cardId)
    }

    // Keyed on viewModel and cardId so the callback keeps the same identity across recompositions
    // yet captures the new cardId when it changes; without the cardId key, searches would go out
    // with the old card.
    val onSearchInput: (String) -> Unit = remember(viewModel, cardId) {
        { word -> viewModel.onSearch(input = word, cardId = cardId) }
    }

    // onRefresh is remembered per paging items instance; refresh() makes paging reload from the
    // start rather than append.
    TransactionPageContent(
        navHostController = navHostController,
        pagedTransactions = pagedTransactions,
        searchWord = searchWord.value,
        onTransactionClick = onTransactionClick,
        onSearchInput = onSearchInput,
        onRefresh = remember(pagedTransactions) { { pagedTransactions.refresh() } },
        onBack = onBack
    )
}

// ============================================================================
// TransactionPageContent
// ============================================================================

@Composable
private fun TransactionPageContent(
    navHostController: NavHostController,
    pagedTransactions: LazyPagingItems<Transaction>,
    searchWord: String,
    onTransactionClick: (transactionId: Int) -> Unit,
    onSearchInput: (String) -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
) {
    // Only the refresh load counts, so loading more pages while scrolling does not show the
    // pull-to-refresh spinner.
    val refreshing = pagedTransactions.loadState.refresh is LoadState.Loading
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh = onRefresh)
    // Kept in this composable, not the view model; it decides whether BaseScaffold shows the
    // search top bar.
    val searchSectionVisible: MutableState<Boolean> = remember { mutableStateOf(false) }

    // Keying only on onBack is enough because the lambda reads searchSectionVisible when it is
    // called, not when it is created.
    BaseScaffold(
        // Back closes the search section first, if it is open
        onBack = remember(onBack) { { if (searchSectionVisible.value) searchSectionVisible.value = false else onBack() } },
        navigationItem = NavigationItem.B2B.Transactions,
        onTextInput = onSearchInput,
        title = stringResource(id = R.string.transactions),
        showSearchTopBar = searchSectionVisible.value,
        navHostController = navHostController,
        rightAction = { BasicIcon(resId = R.drawable.ic_search, modifier = Modifier
            .clickable { searchSectionVisible.value = true }
            .padding(16.dp)) },
    ) { contentPadding ->

        if (pagedTransactions.itemCount == 0 && pagedTransactions.loadState.refresh !is LoadState.Loading && searchWord.isEmpty()) {
            // Shown when nothing is loaded, no refresh is running and there is no search word;
            // this also holds after a failed refresh, so the error footer row below can appear
            // with it.
            Box (modifier = Modifier.fillMaxSize()){
                EmptyState(
                    icon = R.drawable.ic_history,
                    resIDTitle = R.string.empty_transactions_title,
                    resIDBody = R.string.empty_transactions_body
                )
            }
        }

        if (pagedTransactions.itemCount == 0 && pagedTransactions.loadState.refresh !is LoadState.Loading && searchWord.isNotEmpty()) {
            // Same checks but with a search word: the search matched nothing, so the no-result
            // state without an icon is shown.
            Box (modifier = Modifier.fillMaxSize()){
                EmptyState(
                    resIDTitle = R.string.empty_result_card_title,
                    resIDBody = R.string.empty_result_card_body
                )
            }
        }

        // pullRefresh sits on this box so the drag gesture works over the whole list area, and the
        // indicator below is aligned to its top.
        Box ( modifier = Modifier
            .padding(contentPadding)
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .padding(horizontal = 16.dp)
        ) {

            LazyColumn {
                // Indexing into pagedTransactions also tells paging which items are being reached,
                // which drives loading of further pages; a null item is a placeholder and nothing
                // is drawn for it.
                items(pagedTransactions.itemCount) { index ->
                    val item = pagedTransactions[index]
                    item?.let {
                        // Months of neighbours decide the group edges; for months [Jun, May, May],
                        // index 1 is first (Jun differs) but not last, and index 2 is last as the
                        // final index. A null neighbour gives a null month, which also counts as a
                        // change.
                        val isFirstOfMonth = index == 0 || pagedTransactions[index-1]?.getMonth() != it.getMonth()
                        val isLastOfMonth = index == pagedTransactions.itemCount-1 || pagedTransactions[index+1]?.getMonth() != it.getMonth()
                        // The header is drawn only above the first item of each run of equal
                        // months, so each consecutive run gets one header.
                        if (isFirstOfMonth) {
                            val monthName = it.dateTime.getMonthHeader()
                            TextSecondary(
                                text = monthName,
                                modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
                                style = Fonts.regular2XS
                            )
                        }
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            // isFirst and isLast tell the item its place within its month group.
                            TransactionListItem(transaction = it, onClick = onTransactionClick, isFirst = isFirstOfMonth, isLast = isLastOfMonth)
                        }
                        // Separators go only between items of the same month; after a month's last
                        // item the next header follows instead.
                        if (!isLastOfMonth) {
                            SeparatorNonOpaque()
                        }
                    }
                }

                // when takes only the first branch that matches: an append in progress wins over
                // errors, and errors win over the idle footer. For example, refresh NotLoading
                // with append Error shows errorItem, not notLoadingItem.
                pagedTransactions.apply {
                    when {
                        loadState.append is LoadState.Loading -> {
                            item { appendLoadingItem() }
                        }
                        loadState.refresh is LoadState.Error || loadState.append is LoadState.Error -> {
                            item { errorItem() }
                        }
                        loadState.refresh is LoadState.NotLoading -> {
                            item { notLoadingItem() }
                        }
                    }
                }
            }

            // refreshing repeats the expression used for the pull-refresh state, so spinner and
            // gesture state agree.
            PullRefreshIndicator(
                refreshing = pagedTransactions.loadState.refresh is LoadState.Loading,
                state = pullRefreshState, modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = BrinorexTheme.customColorScheme.background.primaryBase,
                contentColor = BrinorexTheme.customColorScheme.fill.accentGreen)
        }
    }
}

// ============================================================================
// TransactionPagePreview
// ============================================================================

@Composable
private fun TransactionPagePreview() {
    // The dates form runs of 1, 4, 5, 1 and 2 items per month, so both single-item groups (first
    // and last at once) and longer groups with separators are rendered.
    val transactions = listOf(
        Transaction.getMocked(),
        Transaction.getMocked(LocalDateTime.now().minusMonths(1)),
        Transaction.getMocked(LocalDateTime.now().minusMonths(1)),
        Transaction.getMocked(LocalDateTime.now().minusMonths(1)),
        Transaction.getMocked(LocalDateTime.now().minusMonths(1)),
        Transaction.getMocked(LocalDateTime.now().minusMonths(2)),
        Transaction.getMocked(LocalDateTime.now().minusMonths(2)),
        Transaction.getMocked(LocalDateTime.now().minusMonths(2)),
        Transaction.getMocked(LocalDateTime.now().minusMonths(2)),
        Transaction.getMocked(LocalDateTime.now().minusMonths(2)),
        Transaction.getMocked(LocalDateTime.now().minusMonths(3)),
        Transaction.getMocked(LocalDateTime.now().minusMonths(4)),
        Transaction.getMocked(LocalDateTime.now().minusMonths(4))
    )
    // PagingData.from wraps a fixed list with no source behind it, so nothing loads and the items
    // show at once.
    val pagedTransactions = MutableStateFlow(PagingData.from(transactions)).collectAsLazyPagingItems()
    // The preview is pinned to the dark theme.
    BrinorexTheme(
        themeState = ThemeState.Dark
    ) {
        // An empty search word and no-op callbacks; with items present, neither empty state is
        // shown.
        TransactionPageContent(
            navHostController = rememberNavController(),
            searchWord = "",
            onTransactionClick = {},
            pagedTransactions = pagedTransactions,
            onSearchInput = {},
            onRefresh = {},
            onBack = {}
        )
    }
}
