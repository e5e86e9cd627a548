/*
 * Holds two composable lambdas as fixed values. The first renders CardDetailsPageContent with a
 * mocked card, a nav controller, null, an empty successful result and empty callbacks. The second
 * draws an uppercased blocked label and needs a column receiver.
 */
package se.brinorex.pages.card_details

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController

import se.brinorex.components.TextPrimary
import se.brinorex.network.data.transaction.Card
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult

@Suppress("ktlint:standard:function-naming")
internal object CardDetailViewSingletons {
    /**
     * Every callback argument is an empty lambda, so interactions in this rendering change
     * nothing.
     */
    val lambda1046608651 = @Composable {
        val card = Card.getMocked(false)
        CardDetailsPageContent(
            rememberNavController(),
            card,
            null,
            AsyncResult.Success(emptyList()),
            {},
            {},
            {},
            {},
            {}
        )
    }

    /**
     * The ColumnScope receiver means this can only be invoked inside a Column-like layout;
     * uppercase() is locale-invariant, so the label's casing ignores the device locale.
     */
    val lambda737685621: @Composable ColumnScope.() -> Unit = {
        TextPrimary(
            text = stringResource(id = R.string.blocked).uppercase(),
            modifier = Modifier.padding(8.dp),
            color = BrinorexTheme.customColorScheme.system.black
        )
    }
}
