/*
 * Wraps a charging summary as a transaction list item, with first and last flags that default to
 * false.
 */
package se.brinorex.pages.transactions

import se.brinorex.network.data.emsp.ChargingSummary

data class ChargingTransaction(
    val chargingSummary: ChargingSummary,
    val last: Boolean = false,
    val first: Boolean = false,
) : TransactionItemData
