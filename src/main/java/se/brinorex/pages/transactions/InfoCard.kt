/*
 * Transaction list item that holds only an integer title.
 */
package se.brinorex.pages.transactions

data class InfoCard(
    val title: Int,
) : TransactionItemData
