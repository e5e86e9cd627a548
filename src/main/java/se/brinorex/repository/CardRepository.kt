/*
 * Keeps the loyalty account card list in one shared load flow, `cards`, and runs card operations
 * against the e-mobility endpoints. The flow loads through getCards and is given the auth flow as
 * its change source. refreshCards, deleteCardData and the setter helpers all write to it through
 * update. The unlink and connect-link calls catch exceptions and return false or null instead.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton

import se.brinorex.network.EMobilityEndpoints
import se.brinorex.network.data.cards.LoyaltyAccountCard
import se.brinorex.network.data.cards.LoyaltyAccountCardType
import se.brinorex.network.data.cards.UnlinkRequest
import se.brinorex.util.AsyncResult
import se.brinorex.util.MutableLoadFlow
import se.brinorex.util.networkCall

import timber.log.Timber

@Singleton
class CardRepository @Inject constructor(
    private val eMobilityEndpoints: EMobilityEndpoints,
    private val authRepository: AuthRepository,
) {

    private val tag = "CardRepository"

    /**
     * Loads through getCards; clearCheck is a predicate that is true for null values.
     */
    val cards: MutableLoadFlow<AsyncResult<List<LoyaltyAccountCard>>> =
        MutableLoadFlow(
            this::getCards,
            clearCheck = { it == null },
            changeFlow = authRepository.auth,
            logTag = "CardRepository",
        )

    suspend fun refreshCards() {
        Timber.tag(tag).d("refreshCards()")
        // Refreshing is set before the fetch so observers see progress; the result then replaces
        // it, whether success or error.
        cards.update { AsyncResult.Refreshing }
        val result = getCards()
        cards.update { result }
    }

    fun deleteCardData(loyaltyAccountCard: LoyaltyAccountCard) {
        // Removes locally every card whose encryptedCardNumber equals the given card's; no network
        // call is made, and a null value stays null.
        cards.update { result ->
            result?.mapData {
                it.filter { it.encryptedCardNumber != loyaltyAccountCard.encryptedCardNumber }
            }
        }
    }

    private suspend fun getCards(): AsyncResult<List<LoyaltyAccountCard>> =
        networkCall {
            eMobilityEndpoints.getLoyaltyAccountCards()
        }

    suspend fun deleteCard(loyaltyAccountCard: LoyaltyAccountCard): Boolean {
        return try {
            // With no encrypted number there is nothing to unlink, so this returns false before
            // any call; a thrown failure is logged and also gives false.
            loyaltyAccountCard.encryptedCardNumber ?: return false
            eMobilityEndpoints.unlinkCard(UnlinkRequest(loyaltyAccountCard.encryptedCardNumber))
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    suspend fun getApplyCardConnectUrl(): String? {
        return try {
            eMobilityEndpoints.getConnectCardLink().redirectUri
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    fun setCardsLoading() {
        cards.update { AsyncResult.Loading }
    }

    fun setCardsError() {
        cards.update { AsyncResult.Error("Fel") }
    }

    fun addMockedABK() {
        // Appends to the current data, or to an empty list when there is none, and always writes
        // Success, so a value without data becomes Success holding only the mocked cards.
        val existingList = cards.value?.dataOrNull ?: emptyList()
        val list = existingList.toMutableList()
        list.addAll(LoyaltyAccountCard.getMockedList())
        cards.update { AsyncResult.Success(list) }
    }

    fun addMockedPMC() {
        val existingList = cards.value?.dataOrNull ?: emptyList()
        val list = existingList.toMutableList()
        list.add(
            LoyaltyAccountCard.getMocked(
                cardClassInternal = LoyaltyAccountCardType.PMC.cardClassInternal,
            )
        )
        cards.update { AsyncResult.Success(list) }
    }

    fun addMockedPPK() {
        val existingList = cards.value?.dataOrNull ?: emptyList()
        val list = existingList.toMutableList()
        list.add(
            LoyaltyAccountCard.getMocked(
                cardClassInternal = LoyaltyAccountCardType.PPK.cardClassInternal,
            )
        )
        cards.update { AsyncResult.Success(list) }
    }
}
