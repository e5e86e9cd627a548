/*
 * Wraps system banner data as an item in the transaction list.
 */
package se.brinorex.pages.transactions

import se.brinorex.data.SystemBannerData

data class Error(
    val data: SystemBannerData,
) : TransactionItemData
