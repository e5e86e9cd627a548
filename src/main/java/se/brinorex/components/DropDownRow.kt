/*
 * Lets the user choose one of a product's articles and order it. DropDownRow keeps three pieces of
 * local state: whether the selection sheet is open, whether the error dialog is shown, and which
 * article is selected. When the product has more than one article, a card shows the current choice
 * and opens DropDownSelector, a bottom sheet of radio rows whose callbacks update that state. The
 * proceed button orders the only article directly, or else the selected one, and shows an error
 * dialog when nothing is selected.
 */
package se.brinorex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.brinorex.data.ErrorText
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.network.data.offers.Product
import se.brinorex.network.data.offers.ProductArticle
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme

/**
 * Renders DropDownRow with a mocked product and an order callback that does nothing.
 */
@Composable
fun PreviewDropDownRow() {
    val product = Product.getMocked()

    DropDownRow(
        product = product,
        onOrder = {}
    )
}

@Composable
fun DropDownRow(
    product: Product,
    onOrder: (ProductArticle) -> Unit
) {
    // These flags are kept with remember, so they survive recomposition but are reset when the
    // composable leaves the composition.
    var showDropDown by remember { mutableStateOf(false) }
    var showError by remember { mutableStateOf(false) }
    var selectedArticle by remember { mutableStateOf<ProductArticle?>(null) }

    // Shown after the button is pressed with no article chosen; dismissing it only clears the
    // flag, and the selection is left as it was.
    if (showError) {
        BrinorexErrorDialog(
            title = ErrorText(text = R.string.make_order_selection_title),
            body = ErrorText(text = R.string.make_order_selection_body),
            onDismiss = { showError = false }
        )
    }

    if (showDropDown) {
        // Choosing an article stores it and closes the sheet in one step, while backing out closes
        // the sheet and keeps the earlier selection.
        DropDownSelector(
            selectedArticle = selectedArticle,
            articles = product.productArticles,
            onSelect = {
                selectedArticle = it
                showDropDown = false
            },
            onBack = {
                showDropDown = false
            }
        )
    }

    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With zero articles the card is hidden too, and pressing the button then sets showError
        // because selectedArticle can never become non-null.
        if (product.productArticles.size > 1) {
            BasicCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        showDropDown = true
                    },
                backgroundColor = BrinorexTheme.customColorScheme.background.primaryElevated
            ) {
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Falls back to the placeholder string until an article has been picked.
                    TextPrimary(
                        text = selectedArticle?.name
                            ?: stringResource(id = R.string.select_option)
                    )

                    BasicIcon(
                        resId = R.drawable.ic_down
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
        }

        PrimaryButton(
            buttonText = stringResource(id = R.string.proceed_order_details),
            onClick = {
                // A single article is ordered directly; otherwise a selection is required
                if (product.productArticles.size == 1) {
                    onOrder(product.productArticles.first())
                } else {
                    // Only one of the two branches below runs, because both depend on whether
                    // selectedArticle is null.
                    if (selectedArticle == null) {
                        showError = true
                    }
                    selectedArticle?.let {
                        onOrder(it)
                    }
                }
            }
        )
    }
}

/**
 * Holds no state of its own: the caller passes in the current selection and decides what a pick or
 * a dismissal does.
 */
@Composable
fun DropDownSelector(
    selectedArticle: ProductArticle?,
    articles: List<ProductArticle>,
    onSelect: (ProductArticle) -> Unit,
    onBack: () -> Unit
) {
    BottomSheetWrapper(
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        ),
        title = stringResource(id = R.string.select_option),
        onDismiss = onBack
    ) {
        BasicCard(modifier = Modifier.padding(16.dp)) {
            // A separator goes before every row except the first, so three articles get two
            // separators.
            articles.forEachIndexed { index, article ->
                if (index != 0) {
                    SeparatorNonOpaque()
                }

                RadioRow(
                    null,
                    text = article.name,
                    selected = article == selectedArticle,
                    onClick = { onSelect(article) }
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}
