/*
 * Wraps a charging summary as a separate in-progress list item type, with first and last flags
 * that default to false.
 */
package se.brinorex.pages.transactions

import se.brinorex.network.data.emsp.ChargingSummary

data class InProgressChargingTransaction(
    val chargingSummary: ChargingSummary,
    val last: Boolean = false,
    val first: Boolean = false,
) : TransactionItemData
