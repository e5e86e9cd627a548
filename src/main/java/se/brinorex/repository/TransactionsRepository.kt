/*
 * Wraps the transaction endpoints of PCPEndpoints in AsyncResult: each call returns Success with
 * the endpoint's result, or Error holding the caught exception. Unlike the stamp card calls, these
 * errors are not logged. Singleton scope shares one instance per injection component.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton

import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.transaction.DebugCreateTransactionRequest
import se.brinorex.network.data.transaction.Transaction
import se.brinorex.util.AsyncResult

@Singleton
class TransactionsRepository @Inject constructor(
    private val pcpEndpoints: PCPEndpoints
) {
    suspend fun getTransactions(itemsPerPage: Int, cardId: Long): AsyncResult<List<Transaction>> =
        try {
            // Queries one card, its id turned into a one-item string list, with no search term;
            // itemsPerPage is forwarded unchanged.
            AsyncResult.Success(
                pcpEndpoints.getTransactionByCardIds(itemsPerPage = itemsPerPage, search = null, cardIds = listOf(cardId.toString())))
        } catch (error: Exception) {
            AsyncResult.Error(error)
        }

    suspend fun getPaymentTransactionDetails(id: Long): AsyncResult<Transaction> =
        try {
            val paymentTransactions = pcpEndpoints.getTransactionById(id)
            AsyncResult.Success(paymentTransactions)
        } catch (error: Exception) {
            AsyncResult.Error(error)
        }

    suspend fun createDebugTransaction(transaction: DebugCreateTransactionRequest): AsyncResult<Unit> =
        try {
            val transactions = pcpEndpoints.createDebugTransaction(transaction)
            // Success carries Unit, so the caller learns only that the call finished without an
            // exception.
            AsyncResult.Success(transactions)
        } catch (error: Exception) {
            AsyncResult.Error(error)
        }

}
