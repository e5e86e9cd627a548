package se.brinorex.pages.invoice

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException
import se.brinorex.network.data.my_pages.Invoice
import se.brinorex.repository.InvoiceRepository

class PaidInvoicePagingSource @Inject constructor(
    private val invoiceRepository: InvoiceRepository
) : PagingSource<Int, Invoice>() {
    private val loadingPageSize = 20

    override fun getRefreshKey(state: PagingState<Int, Invoice>): Int? {
        // try to find the page key of the closest page to anchorPosition from either
        // the prevKey or the nextKey, but you need to handle nullability here
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey are null -> anchorPage is the only page
        // In this case we'll return just the prevKey + 1, practically just returning the page where
        // the anchor position is at

        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { page ->

                page.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Invoice> {
        // Pages are 1-based; the initial load has no key and starts at page 1.
        val page = params.key ?: 1

        return try {
            val invoice = invoiceRepository.getInvoices(page, loadingPageSize)
            LoadResult.Page(
                data = invoice,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (invoice.isNotEmpty()) page + 1 else null
            )
        } catch (exception: IOException) {
            // Network and HTTP failures become an error state that Paging can retry. Any other
            // exception is not caught here.
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }

    }
}
