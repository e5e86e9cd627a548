package se.brinorex.pages.card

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
 * ComposableSingletonsCardPage
 *
 * Used to provide different states of the Composable CardPage
 *
 * @property lambda-464540565 provides single loading identifier
 * @property lambda-1966450334 provides error state identifier
 * @property lambda2097254243 provides a 32 dp spacer
 * @property lambda296417123 provides a 400 dp spacer
 */
internal object ComposableSingletonsCardPageKt {
  /**
   * These contents are created once and shared by every recomposition instead of being rebuilt
   * each time.
   */
  val `lambda-464540565`: @Composable LazyItemScope.() -> Unit = { Loading() }

  /**
   * The error text comes from a string resource, so it follows the device locale.
   */
  val `lambda-1966450334`: @Composable LazyItemScope.() -> Unit = { TextPrimary(stringResource(R.string.something_went_wrong)) }

  val `lambda2097254243`: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(32.dp)) }

  val `lambda296417123`: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(400.dp)) }
}
