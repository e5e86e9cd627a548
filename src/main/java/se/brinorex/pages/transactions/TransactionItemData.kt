/*
 * Declares an empty sealed interface whose implementers must share this module and package.
 */
package se.brinorex.pages.transactions

sealed interface TransactionItemData
