/*
 * Feeds the transactions screen with a paged list, one charging session's details, and the outcome
 * of a debug action, each exposed as a StateFlow. Every list load goes through launchPager, which
 * cancels the running pager job and starts a fresh Pager; its cached PagingData is copied into the
 * list flow. Reloads come from init, from createUnpaid, and from the repository's
 * shouldReloadTransactions signal, which is reset to false after each reload. Detail requests work
 * the same way: the newest request cancels the older one. chargeCard pairs the loaded session with
 * the payment card list.
 */
package se.brinorex.pages.transactions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.brinorex.network.data.emsp.ChargingSummary
import se.brinorex.repository.ChargingTransactionRepository
import se.brinorex.repository.DebugRepository
import se.brinorex.repository.PaymentsRepository
import se.brinorex.util.AsyncResult
import timber.log.Timber

@HiltViewModel
@SuppressWarnings("LongParameterList")
class TransactionsViewModel @Inject constructor(
    private val paymentsRepository: PaymentsRepository,
    private val chargingTransactionRepository: ChargingTransactionRepository,
    private val transactionPagingSourceProvider: Provider<TransactionPagingSource>,
    private val debugRepository: DebugRepository
) : ViewModel() {

    private val _pagingDataMutableStateFlow: MutableStateFlow<PagingData<TransactionItemData>> =
        MutableStateFlow(PagingData.empty())
    var pagingDataStateFlow: StateFlow<PagingData<TransactionItemData>> =
        _pagingDataMutableStateFlow.asStateFlow()
    /**
     * Starts as Success(Unit), so no debug action appears pending before createUnpaid runs.
     */
    val debugState = MutableStateFlow<AsyncResult<Unit>>(AsyncResult.Success(Unit))
    /**
     * Null means no session details have been requested yet; Loading is set on each request.
     */
    private val _chargingTransactionFlow =
        MutableStateFlow<AsyncResult<ChargingSummary>?>(null)
    val chargingTransaction = _chargingTransactionFlow.asStateFlow()
    /**
     * Holds the running list job so the next load can cancel it before starting its own.
     */
    private var pagerJob: Job? = null
    private var detailsJob: Job? = null

    // Payment card whose id matches the loaded charging session's correlation id
    val chargeCard = _chargingTransactionFlow.combineTransform(paymentsRepository.paymentCards.flow) { chargingTransaction, paymentCards ->
        if (chargingTransaction?.dataOrNull != null && paymentCards?.dataOrNull != null) {
            // Emits only when both the session and the card list hold data; if no card id matches,
            // null is emitted, and while either side is loading or failed nothing is emitted.
            val finalPaymentCard = paymentCards.dataOrNull!!.firstOrNull {
                it.id == chargingTransaction.dataOrNull!!.paymentInfo?.swedbankCorrelationId
            }
            emit(finalPaymentCard)
        }
    }

    /**
     * The first load starts at once, and the collector below then handles any later reload
     * requests.
     */
    init {
        Timber.tag("TransactionsViewModel").d("ViewModel Init")
        load()
        viewModelScope.launch {
            // collectLatest cancels handling of an older signal when a newer value arrives.
            chargingTransactionRepository.shouldReloadTransactions.collectLatest {
                Timber.tag("TransactionsViewModel")
                    .d("Collecting shouldReload Transactions $it")
                if (it) {
                    load()
                    // Setting the signal back to false means another true is needed to reload
                    // again; the false value reaches this collector too but skips the branch.
                    chargingTransactionRepository.shouldReloadTransactions.emit(false)
                }
            }
        }
    }
    /**
     * The list is reloaded after the debug call whatever its result, and that result is stored in
     * debugState as returned.
     */
    fun createUnpaid() {
        viewModelScope.launch {
            debugState.update {
                AsyncResult.Loading
            }
            val result = debugRepository.createUnpaidCharge()
            debugState.update { result }
            load()
        }
    }

    fun load() = launchPager()

    /**
     * The error variants only pass flags to each new paging source, which decides how to use them.
     */
    fun loadWithEmspError() = launchPager(chargingError = true)

    fun loadWithPcpError() = launchPager(transactionError = true)

    fun loadWithAllError() = launchPager(transactionError = true, chargingError = true)

    // Each load replaces the one before it, so only the latest pager feeds the list.
    private fun launchPager(transactionError: Boolean = false, chargingError: Boolean = false) {
        pagerJob?.cancel()
        pagerJob = viewModelScope.launch {
            getPager(transactionError, chargingError)
        }
    }

    suspend fun getPager(transactionError: Boolean = false, chargingError: Boolean = false) {
        Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = {
                transactionPagingSourceProvider.get().apply {
                    // Each call makes a new source, so its pages, buffers and month start afresh,
                    // and gets the flags, including after invalidation.
                    transactionDebugError = transactionError
                    chargingDebugError = chargingError
                }
            }
        ).flow.cachedIn(CoroutineScope(currentCoroutineContext()))
            .collect {
                // Collection and the cache run in the calling coroutine, so they end together when
                // the next load cancels it; until then the coroutine stays suspended here.
                _pagingDataMutableStateFlow.value = it
            }
    }

    /**
     * Loading is published before the older request is cancelled, so the screen clears at once and
     * a cancelled request can never overwrite a newer result.
     */
    fun getChargingTransactionDetails(sessionId: String) {
        _chargingTransactionFlow.value = AsyncResult.Loading
        detailsJob?.cancel()
        detailsJob = viewModelScope.launch {
            val result = chargingTransactionRepository.getChargingTransaction(sessionId)
            _chargingTransactionFlow.emit(result)
        }
    }
}
