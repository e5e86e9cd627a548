package se.brinorex.repository

import javax.inject.Inject

import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.auth.Page
import se.brinorex.util.AsyncResult

/**
 * Fetches dynamic pages (e.g. Terms and Conditions) from the API.
 */
class ConditionsRepository @Inject constructor(
    private val pcpEndpoints: PCPEndpoints
) {
    /**
     * Fetches a page via its page ID.
     */
    suspend fun getPage(pageId: Int): AsyncResult<Page> {
        // Any exception becomes an Error result, so callers never need a try block.
        return try {
            AsyncResult.Success(
                pcpEndpoints.getPage(pageId)
            )
        } catch (e: Exception) {
            AsyncResult.Error(e)
        }
    }
}
