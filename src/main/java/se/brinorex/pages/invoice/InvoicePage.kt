/*
 * Shows a paged, pull-to-refresh list of invoices. InvoicePage gets its view model from Hilt,
 * collects the view model's paging flow into LazyPagingItems and hands it, with the view model's
 * refresh, to InvoicePageContent, which does all the drawing. The preview feeds the same content
 * composable a fixed list. While rendering, each row checks its neighbours to decide whether it
 * opens or closes a group, and the current load states choose one trailing item for loading,
 * error, end-of-list or empty.
 */
package se.brinorex.pages.invoice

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.LazyPagingItems
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import se.brinorex.components.BaseScaffold
import se.brinorex.components.EmptyState
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextSecondary
import se.brinorex.data.ThemeState
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.my_pages.Invoice
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.getMonthHeader

@Preview
@Composable
private fun InvoicePagePreview() {
    // The mocked invoices are spread over several months, some sharing a month, so the preview
    // shows groups of one and of several rows.
    val invoices = listOf(
        Invoice.getMocked(),
        Invoice.getMocked(time = LocalDateTime.now().minusMonths(1)),
        Invoice.getMocked(time = LocalDateTime.now().minusMonths(1)),
        Invoice.getMocked(time = LocalDateTime.now().minusMonths(1)),
        Invoice.getMocked(time = LocalDateTime.now().minusMonths(2)),
        Invoice.getMocked(time = LocalDateTime.now().minusMonths(2)),
        Invoice.getMocked(time = LocalDateTime.now().minusMonths(3)),
        Invoice.getMocked(time = LocalDateTime.now().minusMonths(4)),
        Invoice.getMocked(time = LocalDateTime.now().minusMonths(6)),
        Invoice.getMocked(time = LocalDateTime.now().minusMonths(6)),
        Invoice.getMocked(time = LocalDateTime.now().minusMonths(10)),
        Invoice.getMocked(time = LocalDateTime.now().minusMonths(19)),
    )
    // Wrapping the static list in one PagingData lets the content composable run without a view
    // model or a pager.
    val items = MutableStateFlow(PagingData.from(invoices)).collectAsLazyPagingItems()
    BrinorexTheme(themeState = ThemeState.Dark) {
        InvoicePageContent(
            onBack = { },
            invoices = items,
            onRefresh = { },
            onShowDetails = { },
            navHostController = rememberNavController(),
        )
    }
}

@Composable
fun InvoicePage(
    onBack: () -> Unit,
    onShowDetails: (Long) -> Unit,
    navHostController: NavHostController
) {
    // hiltViewModel returns the same instance across recompositions for the current
    // ViewModelStoreOwner, so the paging flow is not recreated on each recomposition.
    val invoiceViewModel: InvoiceViewModel = hiltViewModel()
    val items = invoiceViewModel
        .invoicePagingDataStateFlow
        .collectAsLazyPagingItems()

    InvoicePageContent(
        onBack = onBack,
        onRefresh = invoiceViewModel::refresh,
        onShowDetails = onShowDetails,
        invoices = items,
        navHostController = navHostController
    )
}

@Composable
fun InvoicePageContent(
    onBack: () -> Unit,
    navHostController: NavHostController,
    onRefresh: () -> Unit,
    onShowDetails: (Long) -> Unit,
    invoices: LazyPagingItems<Invoice>
) {
    // The refreshing flag follows the refresh load state, so the indicator stays visible for the
    // whole first load or reload, not only for the pull gesture.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = invoices.loadState.refresh is LoadState.Loading,
        onRefresh = onRefresh
    )

    BaseScaffold(
        onBack = onBack,
        navigationItem = NavigationItem.B2B.Invoice,
        title = stringResource(id = R.string.invoices),
        navHostController = navHostController
    ) { innerPadding ->

        if (invoices.itemCount == 0 && invoices.loadState.refresh !is LoadState.Loading) {
            // Shown only when there are no items and no refresh is running. It does not use
            // innerPadding, unlike the list box below.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                EmptyState(iconId = R.drawable.ic_draft, title = R.string.empty_in_here)
            }
        }

        // The innerPadding from the scaffold is applied before pullRefresh, and the 16dp
        // horizontal inset after it, so the gesture area covers the full width inside the
        // scaffold.
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
                .padding(horizontal = 16.dp)
        ) {
            LazyColumn {
                // Reading invoices[i] tells Paging which index is in view and can start loading
                // the next page. A null placeholder draws nothing for that slot.
                items(invoices.itemCount) { i ->
                    val item = invoices[i] ?: return@items
                    // Unpaid invoices form one group, paid invoices are grouped by month
                    val currentItemIsHeader = when (item.isPaid) {
                        // An unpaid invoice opens a group only at index 0, so unpaid rows are
                        // expected to lead the list.
                        false -> i == 0
                        // Example: paid invoices in March, March, February give headers at index 0
                        // and index 2, because index 1 has the same month as index 0.
                        true -> i == 0 || invoices[i - 1]?.getMonth() != item.getMonth()
                    }
                    val currentItemIsFooter = when (item.isPaid) {
                        // A null next item gives null == true as false, so the row is not a
                        // footer. Compare the paid branch, where null != month makes it one.
                        false -> i == invoices.itemCount - 1 || invoices[i + 1]?.isPaid == true
                        true -> i == invoices.itemCount - 1 || invoices[i + 1]?.getMonth() != item.getMonth()
                    }

                    // Only paid groups get a month title. The unpaid group is marked only through
                    // isFirst.
                    if (currentItemIsHeader && item.isPaid) {
                        TextSecondary(
                            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
                            text = item.dueDate.getMonthHeader(),
                        )
                    }
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // The group boundary flags go to InvoiceRow as isFirst and isLast. The row
                        // receives the invoice's Long id callback unchanged.
                        InvoiceRow(
                            invoice = item,
                            isFirst = currentItemIsHeader,
                            isLast = currentItemIsFooter,
                            onClick = onShowDetails,
                        )
                    }
                    // A separator is drawn only between rows of the same group, never after a
                    // group's last row.
                    if (!currentItemIsFooter) SeparatorNonOpaque()
                }
                invoices.apply {
                    // The first matching branch wins. An append in progress hides any error, and
                    // an error hides the end-of-list marker.
                    when {
                        loadState.append is LoadState.Loading -> {
                            item { LoadingState() }
                        }
                        loadState.refresh is LoadState.Error || loadState.append is LoadState.Error -> {
                            item { ErrorState() }
                        }
                        itemCount > 0 && loadState.refresh is LoadState.NotLoading -> {
                            item { EndOfListState() }
                        }
                        // This branch is reached only when no branch above matched, with both
                        // refresh and append idle and no items.
                        itemCount == 0 &&
                                loadState.append is LoadState.NotLoading &&
                                loadState.refresh is LoadState.NotLoading -> {
                            item {
                                EmptyState(
                                    iconId = R.drawable.ic_draft,
                                    title = R.string.no_invoices_title,
                                )
                            }
                        }
                    }
                }
            }
            // The indicator is drawn after the LazyColumn inside the same Box, so it sits on top
            // of the list at the top centre.
            PullRefreshIndicator(
                refreshing = invoices.loadState.refresh is LoadState.Loading,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = BrinorexTheme.customColorScheme.background.primaryBase,
                contentColor = BrinorexTheme.customColorScheme.fill.accentGreen
            )
        }
    }
}
