/*
 * Wraps a payment transaction as a list item, with first and last flags that default to false.
 */
package se.brinorex.pages.transactions

import se.brinorex.network.data.transaction.Transaction

data class PaymentTransaction(
    val transaction: Transaction,
    val last: Boolean = false,
    val first: Boolean = false,
) : TransactionItemData
