package se.brinorex.pages.card

import androidx.paging.PagingSource
import androidx.paging.PagingState
import javax.inject.Inject
import retrofit2.HttpException
import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.transaction.Card
import java.io.IOException

/**
 * CardPagingSource
 * Paging 3 source to fetch card data through [pcpEndpoints]
 *
 * @property pcpEndpoints used to fetch card data
 * @property searchTerm used to search amongst cards
 * @property loadingPageSize defines the number of items to load per page
 */
class CardPagingSource @Inject constructor(
    private val pcpEndpoints: PCPEndpoints
) : PagingSource<Int, Card>() {

    var searchTerm: String? = null

    private val loadingPageSize = 20

    /**
     * getRefreshKey
     * Get the refresh key
     *
     * @param state
     * @return The key for the previous or next page closest to the provided anchor position Int?
     */
    override fun getRefreshKey(state: PagingState<Int, Card>): Int? {
        // Refresh restarts at the page holding the anchor: a neighbour's prevKey plus one or
        // nextKey minus one, so prevKey 2 or nextKey 4 both give 3. Without an anchor, the key is
        // null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state
                .closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    /**
     * load
     * Retrieves card data from server
     *
     * @param params loading parameters including key for current page
     * @return the result of the loading operation, this can be an error or a page with card items
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Card> {
        return try {
            // Pages are 1-based, and a null key marks the initial load, which starts at page 1.
            val currentPage = params.key ?: 1

            // The first parameter of getCards keeps its default value
            val response = pcpEndpoints.getCards(
                page = currentPage,
                search = searchTerm,
                itemsPerPage = loadingPageSize
            )

            // Page 1 has no previous page. An empty response ends paging, so no further page is
            // requested after it.
            LoadResult.Page(
                data = response,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (response.isNotEmpty()) currentPage + 1 else null
            )
        } catch (exception: IOException) {
            // Network and HTTP failures become an error result instead of propagating. Any other
            // exception still throws.
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }
}
