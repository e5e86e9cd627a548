package se.brinorex.pages.transactions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import se.brinorex.components.Loading

// Shared item contents for the transactions list: a loading indicator and a bottom spacer.
internal object ComposableSingletons {
  /**
   * Object properties are built once, so every list reuses the same lambda instance.
   */
  internal val loadingItem: @Composable LazyItemScope.() -> Unit = { Loading() }
  /**
   * Adds a fixed 32 dp of empty space at the bottom of the list.
   */
  internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(32.dp))
  }
}

/**
 * Last list row while a page is loading.
 */
@Composable
fun LazyItemScope.LoadingRow() = ComposableSingletons.loadingItem(this)

/**
 * Last list row once everything is loaded.
 */
@Composable
fun LazyItemScope.EmptyBottomItem() = ComposableSingletons.bottomSpacerItem(this)
