/*
 * Shows a paged list of payment cards, with an optional search top bar and, for company
 * signatories, a header with remaining and total organization credit. CardPage takes the paging
 * flow, the employee and the search word from a Hilt-provided CardViewModel and passes them, with
 * navigation callbacks, to the stateless CardPageContent, which the preview also drives with
 * mocked data. Text typed in the search bar goes to the view model's search, and the search word
 * that flows back keeps the bar visible and decides when the empty-result state appears.
 */
package se.brinorex.pages.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.MutableStateFlow
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicIcon
import se.brinorex.components.EmptyState
import se.brinorex.components.TextPrimary
import se.brinorex.data.ThemeState
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.auth.OrganizationEmployee
import se.brinorex.network.data.auth.PositionType
import se.brinorex.network.data.transaction.Card
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.toAmountKrString

@Composable
fun CardPage(onBack: () -> Unit, onCardNav: (Card) -> Unit, navHostController: NavHostController) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so paging state
    // outlives recompositions of this function.
    val cardViewModel: CardViewModel = hiltViewModel()
    val cards = cardViewModel.pagingDataStateFlow.collectAsLazyPagingItems()
    // The employee is null until the flow first emits, so the credit header stays hidden until
    // then.
    val employee by cardViewModel.employee.collectAsStateWithLifecycle(initialValue = null)
    val searchWord by cardViewModel.searchWord.collectAsStateWithLifecycle()

    CardPageContent(
        navHostController = navHostController,
        cards = cards,
        employee = employee,
        searchWord = searchWord,
        onTransactionNav = onCardNav,
        onSearchText = cardViewModel::search,
        onBack = onBack,
    )
}

@Preview
@Composable
private fun CardPagePreview() {
    // PagingData.from yields a fixed list of three mocked cards, collected through the same
    // collectAsLazyPagingItems path as live data.
    val cards = MutableStateFlow(
        PagingData.from(listOf(Card.getMocked(), Card.getMocked(), Card.getMocked()))
    ).collectAsLazyPagingItems()
    BrinorexTheme(themeState = ThemeState.Dark) {
        val navController = rememberNavController()
        CardPageContent(
            navHostController = navController,
            cards = cards,
            employee = OrganizationEmployee.mocked,
            searchWord = "",
            onTransactionNav = {},
            onSearchText = {},
            onBack = {},
        )
    }
}

@Composable
private fun CardPageContent(
    navHostController: NavHostController,
    cards: LazyPagingItems<Card>,
    employee: OrganizationEmployee?,
    searchWord: String,
    onTransactionNav: (Card) -> Unit,
    onSearchText: (String) -> Unit,
    onBack: () -> Unit,
) {
    // Whether the user opened search with the icon; this is local UI state and is lost when the
    // page leaves composition.
    var searchEnabled by remember { mutableStateOf(false) }
    // Back first closes search, but with a non-empty search word the bar stays shown because
    // showSearchTopBar also checks the word, so a second back then calls onBack.
    BaseScaffold(
        onBack = { if (searchEnabled) searchEnabled = false else onBack() },
        navigationItem = NavigationItem.B2B.Card,
        onTextInput = onSearchText,
        title = stringResource(R.string.card),
        searchWord = searchWord,
        showSearchTopBar = searchEnabled || searchWord.isNotEmpty(),
        navHostController = navHostController,
        rightAction = {
            BasicIcon(
                icon = R.drawable.ic_search,
                modifier = Modifier
                    .clickable { searchEnabled = true }
                    .padding(16.dp),
            )
        },
        content = {
            if (cards.itemCount == 0 && cards.loadState.refresh !is LoadState.Loading && searchWord.isNotEmpty()) {
                // Shown only when the list is empty, the refresh has finished loading, and a
                // search word is set; an empty list without a search word shows no empty state. It
                // is drawn in the same slot before the LazyColumn.
                Box(modifier = Modifier.fillMaxSize()) {
                    EmptyState(
                        icon = null,
                        title = R.string.empty_result_card_title,
                        body = R.string.empty_result_card_body,
                    )
                }
            }
            LazyColumn(
                modifier = Modifier
                    .padding(it)
                    .padding(horizontal = 16.dp)
                    .fillMaxSize(),
            ) {
                // The header row is added only for CompanySignature positions; after this
                // null-safe check the compiler treats employee as non-null inside the block.
                if (employee?.position?.positionType == PositionType.CompanySignature) {
                    item {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                TextPrimary(
                                    text = stringResource(R.string.remaining_credit),
                                    textStyle = Fonts.regularXS,
                                )
                                // A missing credit limit is shown as "-" inside the total string
                                // rather than as an amount.
                                TextPrimary(
                                    text = stringResource(
                                        R.string.of_total, employee.organization.creditLimit?.toAmountKrString() ?: "-"
                                    ),
                                    textStyle = Fonts.regularXS,
                                )
                            }
                            // The remaining credit sits at the row's right end because of
                            // SpaceBetween; a null value falls back to "-".
                            TextPrimary(
                                text = employee.organization.remainingCredit?.toAmountKrString() ?: "-",
                                textStyle = Fonts.regularSM,
                            )
                        }
                    }
                }
                // Reading cards[index] lets paging load further pages as the list scrolls; null
                // entries are skipped. With three cards, index 0 gets isFirst and index 2 gets
                // isLast.
                items(cards.itemCount) { index ->
                    cards[index]?.let { card ->
                        CardListItem(
                            card = card,
                            onClick = onTransactionNav,
                            isFirst = index == 0,
                            isLast = index == cards.itemCount - 1,
                        )
                    }
                }

                when {
                    // Branches are tested in order, so an append in progress takes precedence over
                    // an earlier refresh or append error.
                    cards.loadState.append is LoadState.Loading -> {
                        item {
                        }
                    }

                    cards.loadState.refresh is LoadState.Error || cards.loadState.append is LoadState.Error -> {
                        item {
                        }
                    }

                    cards.loadState.refresh is LoadState.NotLoading -> {
                        item {
                        }
                    }
                }
                item {}
            }
        },
    )
}
