/*
 * Loads one payment transaction by id from TransactionsRepository and exposes the outcome as a
 * read-only StateFlow of AsyncResult, which starts and restarts at Loading before the repository
 * result replaces it.
 */
package se.brinorex.pages.transactions.transaction_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import se.brinorex.network.data.transaction.Transaction
import se.brinorex.repository.TransactionsRepository
import se.brinorex.util.AsyncResult

class TransactionDetailViewModel @Inject constructor(
    private val transactionsRepository: TransactionsRepository,
) : ViewModel() {

    private val _paymentTransactionFlow =
        MutableStateFlow<AsyncResult<Transaction>>(AsyncResult.Loading)
    val paymentTransaction: StateFlow<AsyncResult<Transaction>> = _paymentTransactionFlow.asStateFlow()

    fun getPaymentTransactionDetails(id: Long) {
        // Reset first, so a repeated call shows Loading instead of the previous transaction or
        // error.
        _paymentTransactionFlow.value = AsyncResult.Loading
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so the result is
        // then never written.
        viewModelScope.launch {
            val result = transactionsRepository.getPaymentTransactionDetails(id)
            _paymentTransactionFlow.value = result
        }
    }
}
