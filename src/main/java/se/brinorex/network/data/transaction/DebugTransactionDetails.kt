/*
 * Value holder pairing an integer product id with a double quantity and posAmount.
 */
package se.brinorex.network.data.transaction

data class DebugTransactionDetails(
    val productId: Int,
    val quantity: Double,
    val posAmount: Double
)
