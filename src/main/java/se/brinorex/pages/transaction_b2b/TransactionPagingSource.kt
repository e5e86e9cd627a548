package se.brinorex.pages.transaction_b2b

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException
import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.transaction.Transaction

class TransactionPagingSource @Inject constructor(private val pcpEndpoints: PCPEndpoints) :
 PagingSource<Int, Transaction>() {
 var cardId : Int ?= null
 var searchTerm : String ?=null
 private val loadingPageSize= 20
 override fun getRefreshKey(state: PagingState<Int, Transaction>): Int? {
  // Try to find the page key of the closest page to anchorPosition, from
  // either the prevKey or the nextKey, but you need to handle nullability
  // here:
  //  * prevKey == null -> anchorPage is the first page.
  //  * nextKey == null -> anchorPage is the last page.
  //  * both prevKey and nextKey null -> anchorPage is the initial page, so
  //    just return null.
  return state.anchorPosition?.let { anchorPosition ->
   state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(
    anchorPosition )?.nextKey?.minus(1)
  }
 }

 override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Transaction> {
  // Page numbers start at 1, and a null key on the first load means page 1.
  val nextPageNumber = params.key ?: 1
  val response = try {
   // A null cardId is sent as a list holding one empty string.
   pcpEndpoints.getTransactionByCardIds( nextPageNumber , loadingPageSize,searchTerm, listOf(cardId?.toString() ?:"") )
  } catch (exception: IOException) {
   // Only IO and HTTP failures become LoadResult.Error; any other exception propagates out of
   // load.
   return LoadResult.Error(exception)
  } catch (exception: HttpException) {
   return LoadResult.Error(exception)
  }
  return LoadResult.Page(
   data = response,
   prevKey = if (nextPageNumber == 1) null else nextPageNumber -1,
   nextKey = if (response.isNotEmpty()) nextPageNumber+1 else null
  )
 }
}
