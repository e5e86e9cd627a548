/*
 * Holds a paged invoice list and one invoice's detail state for the UI. Construction calls load,
 * which builds a Pager fed by PaidInvoicePagingSource instances from the provider and copies each
 * PagingData emission into a state flow. refresh reruns load. getDetails fills a separate detail
 * flow on its own.
 */
package se.brinorex.pages.invoice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.brinorex.network.data.my_pages.Invoice
import se.brinorex.repository.InvoiceRepository
import se.brinorex.util.AsyncResult

class InvoiceViewModel @Inject constructor(
    private val invoiceRepository: InvoiceRepository,
    private val paidInvoicePagingSourceProvider: Provider<PaidInvoicePagingSource>,
) : ViewModel() {

    /**
     * Starts as empty PagingData, so collectors have a value before the first page arrives.
     */
    internal val _invoicePagingDataMutableStateFlow: MutableStateFlow<PagingData<Invoice>> =
        MutableStateFlow<PagingData<Invoice>>(PagingData.empty())

    var invoicePagingDataStateFlow: StateFlow<PagingData<Invoice>> =
        _invoicePagingDataMutableStateFlow.asStateFlow()

    /**
     * Starts as Loading, so the detail view shows loading until the first getDetails result.
     */
    val invoiceDetails = MutableStateFlow<AsyncResult<Invoice>>(AsyncResult.Loading)

    private var loadJob: Job? = null

    init {
        load()
    }

    suspend fun getDetails(id: Int) {
        // Reset to Loading first, so a previous invoice's result is not shown while the new one is
        // fetched.
        invoiceDetails.update { AsyncResult.Loading }
        val result = invoiceRepository.getInvoice(id = id)
        invoiceDetails.update { result }
    }

    fun load() {
        // Collection runs in viewModelScope until the next load or until the ViewModel is cleared.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Page size 20 equals loadingPageSize in the paging source. With placeholders off, the
            // list holds only loaded items.
            val pageConfig = PagingConfig(pageSize = 20, enablePlaceholders = false)
            val pager = Pager(
                config = pageConfig,
                pagingSourceFactory = { paidInvoicePagingSourceProvider.get() }
            )
            // cachedIn keeps loaded pages in this load's scope, so new collectors get them without
            // reloading.
            pager.flow.cachedIn(this).collect {
                _invoicePagingDataMutableStateFlow.value = it
            }
        }
    }

    /**
     * Starts a fresh pager. Cancelling the old job also cancels its cachedIn scope, so its cached
     * pages are dropped.
     */
    public fun refresh() {
        load()
    }
}
