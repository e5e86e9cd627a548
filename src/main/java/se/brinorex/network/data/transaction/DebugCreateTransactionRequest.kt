/*
 * Groups a card id, a station id, a date string and a list of transaction details.
 */
package se.brinorex.network.data.transaction

data class DebugCreateTransactionRequest(
    val cardId: Long,
    val stationId: Int,
    val transactionDate: String,
    val transactionDetails: List<DebugTransactionDetails>
)
