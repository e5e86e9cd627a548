/*
 * Fetches company reward programs from the endpoint and wraps either the list or any thrown
 * Exception in AsyncResult, so callers branch on Success or Error instead of catching.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton
import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.my_pages.CompanyRewardProgram
import se.brinorex.util.AsyncResult

@Singleton
class MembershipRepository @Inject constructor(
    private val pcpEndpoints: PCPEndpoints
){
    suspend fun getMemberships(): AsyncResult<List<CompanyRewardProgram>> = try {
        AsyncResult.Success(
            pcpEndpoints.getCompanyRewardPrograms()
        )
    }catch (e: Exception) {
        AsyncResult.Error(e)
    }
}
