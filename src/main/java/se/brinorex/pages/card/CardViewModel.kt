/*
 * Exposes paged card data to the UI through one state flow, fed by a Pager built at start-up, on
 * refresh or for each accepted search. Each Pager is collected inside the coroutine held in
 * pagingJob, and every new load or search cancels that job first, so only one Pager writes to the
 * flow at a time. pagingSource tracks the latest source so a later search can invalidate it.
 */
package se.brinorex.pages.card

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
import se.brinorex.network.data.auth.OrganizationEmployee
import se.brinorex.network.data.transaction.Card
import se.brinorex.repository.OrganizationRepository

class CardViewModel @Inject constructor(
    organizationRepository: OrganizationRepository,
    private val cardPagingSourceProvider: Provider<CardPagingSource>
) : ViewModel() {

    var pagingSource: CardPagingSource? = null

    private var pagingJob: Job? = null

    private val _pagingDataMutableStateFlow: MutableStateFlow<PagingData<Card>> =
        MutableStateFlow(PagingData.empty())
    var pagingDataStateFlow: StateFlow<PagingData<Card>> = _pagingDataMutableStateFlow.asStateFlow()

    val employee: StateFlow<OrganizationEmployee?> = organizationRepository.employee

    /**
     * load
     * Loads page data with a predefined page size
     */
    fun load() {
        pagingJob?.cancel()
        pagingJob = viewModelScope.launch {
            // The source itself always asks the server for 20 items per call, whatever page size
            // this config sets.
            val config = PagingConfig(20, enablePlaceholders = false)
            val getCards =
                Pager(config, pagingSourceFactory = {
                    cardPagingSourceProvider.get().also { pagingSource = it }
                }).flow.cachedIn(this)
            // Suspends until pagingJob is cancelled, pushing every new PagingData into the shared
            // flow.
            getCards.collect { _pagingDataMutableStateFlow.value = it }
        }
    }

    /**
     * Initialised before init runs, so pagingSource is still null and this starts as the empty
     * string.
     */
    val searchWord = MutableStateFlow(pagingSource?.searchTerm ?: "")

    init {
        load()
    }

    fun search(input: String) {
        // For example, "ab" returns here, while "" and "abc" both go on to start a new search.
        if (input.length in 1..2) return
        searchWord.update { input }
        pagingJob?.cancel()
        pagingJob = viewModelScope.launch {
            val newPagingSource = cardPagingSourceProvider.get()
            newPagingSource.searchTerm = input
            // Invalidates the source from the previous load or search.
            pagingSource?.invalidate()
            val flow =
                Pager(PagingConfig(10, enablePlaceholders = false), pagingSourceFactory = { newPagingSource }).flow.cachedIn(
                    this
                )
            pagingSource = newPagingSource
            // Every Pager writes into the same state flow; the previous Pager's collection is
            // cancelled before a new one starts.
            flow.collect { _pagingDataMutableStateFlow.value = it }
        }
    }

    fun refresh() {
        load()
    }
}
