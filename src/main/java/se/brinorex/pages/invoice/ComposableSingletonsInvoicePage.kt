/*
 * Holds fixed composable lambdas that a lazy list can use as item content for its loading, error,
 * spacing and empty states. Each is a val with LazyItemScope as receiver, so it is built once and
 * the same instance is passed on every use rather than a new lambda per recomposition. None takes
 * parameters, so each suits content whose look never changes; text comes from string resources.
 */
package se.brinorex.pages.invoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import se.brinorex.components.BasicIcon
import se.brinorex.components.Loading
import se.brinorex.components.TextPrimary
import se.brinorex.privat.R
import se.brinorex.theme.Fonts

internal object ComposableSingletonsInvoicePage {
    val itemLoading: @Composable LazyItemScope.() -> Unit = {
        Loading()
    }

    /**
     * Error item centres its message horizontally and aligns it to the top of the full-width row.
     */
    val itemError: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            TextPrimary(text = stringResource(id = R.string.something_went_wrong))
        }
    }

    /**
     * A blank item with a fixed 32 dp height, used for spacing within the list.
     */
    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(32.dp)
        )
    }

    /**
     * Empty state starts 128 dp below the top, with the icon, a 16 dp gap and the text all centred
     * horizontally.
     */
    val itemEmpty: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 128.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BasicIcon(
                id = R.drawable.ic_draft,
                size = 40.dp
            )
            
            Spacer(modifier = Modifier.height(16.dp))
            
            TextPrimary(
                text = stringResource(id = R.string.empty_in_here),
                style = Fonts.mediumLG
            )
        }
    }
}
