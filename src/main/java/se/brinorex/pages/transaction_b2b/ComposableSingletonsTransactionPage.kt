/*
 * Shared composable lambdas for lazy-list items: an error message from a string resource, a 32 dp
 * spacer and a loading indicator.
 */
package se.brinorex.pages.transaction_b2b

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.brinorex.components.Loading
import se.brinorex.components.TextPrimary
import se.brinorex.privat.R

/**
 * Because these are vals on an object, each lambda is one instance reused by every caller instead
 * of being rebuilt.
 */
internal object ComposableSingletonsTransactionPage {
  val errorItem: @Composable LazyItemScope.() -> Unit =
    { TextPrimary(stringResource(id = R.string.something_went_wrong)) }

  val notLoadingItem: @Composable LazyItemScope.() -> Unit =
    { Spacer(Modifier.height(32.dp)) }

  val appendLoadingItem: @Composable LazyItemScope.() -> Unit =
    { Loading() }
}
