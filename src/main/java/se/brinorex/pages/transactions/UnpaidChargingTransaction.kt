/*
 * Wraps a ChargingSummary so an unpaid charging session can appear as a TransactionItemData.
 */
package se.brinorex.pages.transactions

import se.brinorex.network.data.emsp.ChargingSummary

data class UnpaidChargingTransaction(
    val chargingSummary: ChargingSummary
) : TransactionItemData
