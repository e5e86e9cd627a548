/*
 * Section heading item for the transaction list, holding an integer title.
 */
package se.brinorex.pages.transactions

data class SectionTitle(
    val title: Int,
) : TransactionItemData
