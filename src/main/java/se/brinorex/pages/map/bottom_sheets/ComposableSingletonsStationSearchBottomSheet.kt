/*
 * Supplies fixed composable lambdas that a station search list can emit as single items for the
 * loading, failed, empty and end-of-list states. Each is a top-level value, so every use shares
 * one lambda instance. The three status items share a 54 dp top gap, so their content starts at
 * the same height.
 */
package se.brinorex.pages.map.bottom_sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import se.brinorex.components.Loading
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.privat.R

/**
 * List item shown while stations are loading.
 */
val loadingItem: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(Modifier.height(54.dp))
    Loading()
}
/**
 * List item shown when the search failed.
 */
val errorItem: @Composable LazyItemScope.() -> Unit = @Composable {
    // Fully qualified names resolve to the same Spacer, Modifier and Column imported above, so
    // this item matches noSuggestionsItem with one text line.
    androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(54.dp))
    androidx.compose.foundation.layout.Column(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        TextPrimary(androidx.compose.ui.res.stringResource(R.string.something_went_wrong))
    }
}
/**
 * List item shown when the search returned no suggestions.
 */
val noSuggestionsItem: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(Modifier.height(54.dp))
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Heading and hint stack top-down, centred across the full width.
        TextPrimary(stringResource(R.string.no_suggestions))
        TextSecondary(stringResource(R.string.try_another_term))
    }
}
/**
 * Trailing spacer at the end of the list.
 */
val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = @Composable {
    // Adds 400 dp of scroll range after the last row, letting final rows scroll well above the
    // list's bottom edge.
    Spacer(Modifier.height(400.dp))
}
