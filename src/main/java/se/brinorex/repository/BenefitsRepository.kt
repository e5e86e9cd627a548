/*
 * Exposes the offer list as a load flow tied to the selected organization, and lets callers force
 * a reload. Every fetch goes through getBenefits, which turns any exception into an error result.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton

import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.offers.Offer
import se.brinorex.util.AsyncResult
import se.brinorex.util.MutableLoadFlow

import timber.log.Timber

@Singleton
class BenefitsRepository @Inject constructor(
    private val pcpEndpoints: PCPEndpoints,
    organizationRepository: OrganizationRepository
) {

    private val tag = "BenefitsRepository"

    /**
     * The flow loads through getBenefits. A non-null selected organization counts as a change and
     * a null one as a clear.
     */
    val benefits = MutableLoadFlow(
        load = {
            getBenefits()
        },
        changeCheck = { organization -> organization != null },
        clearCheck = { organization -> organization == null },
        changeFlow = organizationRepository.selectedOrganization,
        logTag = tag
    )

    suspend fun refreshBenefits() {
        Timber.tag(tag).d("refreshBenefits()")
        // Publishing Refreshing first lets observers show progress while the fetch runs; the fetch
        // result then replaces it.
        benefits.update { AsyncResult.Refreshing }
        val result = getBenefits()
        benefits.update { result }
    }

    private suspend fun getBenefits(): AsyncResult<List<Offer>> {
        Timber.tag(tag).d("getBenefits()")
        return try {
            AsyncResult.Success(pcpEndpoints.getBenefits())
        } catch (e: Exception) {
            AsyncResult.Error(e)
        }
    }
}
