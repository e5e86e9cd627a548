package se.brinorex.pages.invoice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Last list row while the next page of invoices loads.
 */
@Composable
fun LazyItemScope.LoadingState() = ComposableSingletonsInvoicePage.itemLoading(this)

/**
 * Last list row when a page could not be loaded.
 */
@Composable
fun LazyItemScope.ErrorState() = ComposableSingletonsInvoicePage.itemError(this)

/**
 * Last list row once every invoice is loaded.
 */
@Composable
fun LazyItemScope.EndOfListState() = ComposableSingletonsInvoicePage.itemSpacer(this)
