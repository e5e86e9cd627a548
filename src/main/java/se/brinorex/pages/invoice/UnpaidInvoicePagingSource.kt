/*
 * Loads unpaid invoices from the repository in pages of twenty, keyed by 1-based page numbers.
 * Keys step by one page in each direction.
 */
package se.brinorex.pages.invoice

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException
import se.brinorex.network.data.my_pages.Invoice
import se.brinorex.repository.InvoiceRepository

class UnpaidInvoicePagingSource @Inject constructor(
    private val invoiceRepository: InvoiceRepository
) : PagingSource<Int, Invoice>() {

    private val loadingPageSize = 20

    override fun getRefreshKey(state: PagingState<Int, Invoice>): Int? =
        state.anchorPosition?.let {
            // The anchor's page number is recovered from a neighbouring key: a page with prevKey 2
            // is page 3, and a first page with nextKey 2 is page 1.
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }

    override suspend fun load(
        params: LoadParams<Int>
    ) = try {
        val key = params.key ?: 1
        val result = invoiceRepository.getUnpaidInvoices(key, loadingPageSize)
        LoadResult.Page(
            data = result,
            prevKey = if (key == 1) null else key - 1,
            nextKey = if (result.isNotEmpty()) key + 1 else null
        )
    } catch (exception: IOException) {
        // Only I/O and HTTP failures become Error results; any other exception escapes load.
        LoadResult.Error(exception)
    } catch (exception: HttpException) {
        LoadResult.Error(exception)
    }
}
