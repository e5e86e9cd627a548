/*
 * Fetches offers from the network, caches them in the local DAO, and exposes them through a
 * MutableLoadFlow that uses changeFlow as its change signal. changeFlow merges user and auth
 * state, ignores loading states, and emits a membership flag. Callers can refresh, clear both
 * memory and database, or set the value to error, empty or mocked lists.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform

import se.brinorex.db.dao.DealDao
import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.offers.Offer
import se.brinorex.util.AsyncResult
import se.brinorex.util.MutableLoadFlow

import timber.log.Timber

@Singleton
class DealRepository @Inject constructor(
    private val pcpEndpoints: PCPEndpoints,
    private val dealDao: DealDao,
    userRepository: UserRepository,
    organizationRepository: OrganizationRepository,
    authRepository: AuthRepository,
) {

    private val tag: String = "OfferRepository"

    // Tells the deals flow to reload: emits the user's membership, or false when no user is loaded.
    val changeFlow = userRepository.user.flow.combineTransform(authRepository.auth) { result, auth ->
        if (result is AsyncResult.Loading || result is AsyncResult.Refreshing) return@combineTransform

        // A temp token with no user emits false. A null user with non-null auth and no temp token
        // matches no branch and emits nothing.
        if (auth?.tempAuthToken != null && result == null) {
            Timber.tag(tag).d("changeFlow Emit false, userIsNull and tempAuthToken != null")
            emit(false)
        } else if (result == null && auth == null) {
            Timber.tag(tag).d("changeFlow Emit false, userIsNull and authIsNull")
            emit(false)
        } else if (result != null) {
            Timber.tag(tag).d("changeFlow Emit user = $result")
            Timber.tag(tag).d("changeFlow Emit isMember = ${result.dataOrNull?.isMember ?: false}")
            // If dataOrNull is null, membership defaults to false.
            emit(result.dataOrNull?.isMember ?: false)
        }
    }

    val deals = MutableLoadFlow(
        load = this::getDeals,
        changeFlow = changeFlow,
        logTag = tag,
    )

    suspend fun refreshDeal() {
        deals.refresh(AsyncResult.Refreshing)
    }

    /**
     * The DAO is written only after the fetch succeeds. An exception from either call is returned
     * as AsyncResult.Error, not thrown.
     */
    private suspend fun getDeals(): AsyncResult<List<Offer>> {
        Timber.tag(tag).d("getOffers()")
        return try {
            val offers = pcpEndpoints.getOffers()
            dealDao.insertAll(offers.map { it.toDbOffer() })
            Timber.tag(tag).d("getOffers() Success")

            AsyncResult.Success(offers)
        } catch (e: Exception) {
            AsyncResult.Error(e)
        }
    }

    private fun <T : Any> T?.isPresent() = this != null
    private fun <T : Any> T?.isAbsent() = this == null

    fun resetOffer() {
        Timber.tag(tag).d("resetOffer()")
        deals.update { null }
        // The delete runs on an IO coroutine that is not awaited, so deals is already null before
        // the rows are removed.
        CoroutineScope(Dispatchers.IO).launch {
            dealDao.deleteAll()
        }
    }

    fun setOfferToError() {
        // Overwrites the current value directly without running getDeals.
        deals.update { AsyncResult.Error(Exception("TESTERROR")) }
    }

    fun setOfferToEmpty() {
        deals.update { AsyncResult.Success(emptyList()) }
    }

    fun setOfferToMocked() {
        deals.update { AsyncResult.Success(listOf(Offer.getMocked(), Offer.getMocked())) }
    }
}
