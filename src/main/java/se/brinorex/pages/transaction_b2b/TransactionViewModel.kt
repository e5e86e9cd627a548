/*
 * Exposes a paged transaction list for one card to the UI, rebuilding the pager whenever a card is
 * loaded or a search runs. Both load and onSearch cancel the previous collecting job, build a new
 * Pager whose sources come from the injected provider, and push each PagingData into one shared
 * state flow. The latest source is kept in pagingSource so the next search can invalidate it.
 */
package se.brinorex.pages.transaction_b2b

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import se.brinorex.network.data.transaction.Transaction

class TransactionViewModel @Inject constructor(private val transactionPagingSourceProvider : Provider<TransactionPagingSource> ) :
                                                                                       ViewModel() { var pagingSource: TransactionPagingSource ? = null
 internal val _pagingDataMutableStateFlow: MutableStateFlow<PagingData<Transaction>> =
  MutableStateFlow(PagingData.empty())

 var pagingDataStateFlow: StateFlow<PagingData<Transaction>> = _pagingDataMutableStateFlow.asStateFlow()

 private var pagingJob: Job? = null

 fun load(cardId:Int ?) {
  // cachedIn(this) ties the cache to the launched coroutine, so cancelling the job also drops the
  // old pager's cached pages.
  pagingJob?.cancel()
  pagingJob = viewModelScope.launch {
   Pager(
    PagingConfig(
     pageSize = 20,
     enablePlaceholders = false
    ),
    pagingSourceFactory = {
     val source = transactionPagingSourceProvider.get()
     source.cardId = cardId
     pagingSource=source
     source
    }
   ).flow.cachedIn(this)
     .collect{
      // load and onSearch both feed this flow; only the stream of the latest call stays active.
      _pagingDataMutableStateFlow.emit(it)
     }

  }
 }

 val searchWord = MutableStateFlow<String>("")

 fun onSearch(input :String , cardId:Int? ) {
  // Inputs of one or two characters change nothing; an empty input passes and reloads without a
  // term, as does "abc".
  if(input.length in 1 ..2 ){
   return
  }
  searchWord.update { input }
  pagingJob?.cancel()
  pagingJob = viewModelScope.launch {
   val source = transactionPagingSourceProvider.get()
     .also {
      it.searchTerm=input
      it.cardId=cardId
     }

   // Marks the previous call's source invalid before this search's source replaces it.
   pagingSource?.invalidate()
   pagingSource = source

   // The factory reuses the prepared source only while it is valid; after invalidation a refresh
   // needs a fresh instance with the same term and card.
   Pager(
    PagingConfig(
     pageSize = 10,
     enablePlaceholders = false
    ),
    pagingSourceFactory = {
     if (!source.invalid) source else transactionPagingSourceProvider.get().also {
      it.searchTerm=input
      it.cardId=cardId
      pagingSource=it
     }
    }
   ).flow.cachedIn(this).collect{
    _pagingDataMutableStateFlow.value=it
   }
  }
 }
}
