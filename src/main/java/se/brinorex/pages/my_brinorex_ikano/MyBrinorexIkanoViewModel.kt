/*
 * Exposes the user's loyalty cards as state flows for a screen, plus an action that opens the
 * become-member bottom sheet. The repository's card flow feeds cards. PMCCards and PPKCards each
 * collect cards and keep one card class, so they change whenever cards does. Every flow starts as
 * Loading.
 */
package se.brinorex.pages.my_brinorex_ikano

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import se.brinorex.data.BottomSheetType
import se.brinorex.network.data.cards.LoyaltyAccountCard
import se.brinorex.network.data.cards.LoyaltyAccountCardType
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.CardRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn

class MyBrinorexIkanoViewModel @Inject constructor(
    private val cardRepository: CardRepository,
    private val appStateRepository: AppStateRepository
) : ViewModel() {
    val cards: StateFlow<AsyncResult<List<LoyaltyAccountCard>>> = defaultStateIn<AsyncResult<List<LoyaltyAccountCard>>>(
        flow = flow {
            cardRepository.cards.flow.collect {
                // A null from the repository is emitted as Loading, so collectors only receive
                // non-null results.
                emit(it ?: AsyncResult.Loading)
            }
        }, viewModelScope, default = AsyncResult.Loading
    )
    val PMCCards: StateFlow<AsyncResult<List<LoyaltyAccountCard>>> = defaultStateIn<AsyncResult<List<LoyaltyAccountCard>>>(
        flow = flow {
            // Each update from cards is re-filtered by comparing cardClassInternal with the PMC
            // type's value.
            cards.collect { cardsReq ->
                emit(cardsReq.mapData { cardsList ->
                    cardsList.filter { card -> card.cardClassInternal == LoyaltyAccountCardType.PMC.cardClassInternal }
                })
            }
        }, viewModelScope, default = AsyncResult.Loading
    )
    /**
     * Same derivation as PMCCards, but keeping PPK cards.
     */
    val PPKCards: StateFlow<AsyncResult<List<LoyaltyAccountCard>>> = defaultStateIn<AsyncResult<List<LoyaltyAccountCard>>>(
        flow = flow {
            cards.collect { cardsReq ->
                emit(cardsReq.mapData { cardsList ->
                    cardsList.filter { card -> card.cardClassInternal == LoyaltyAccountCardType.PPK.cardClassInternal }
                })
            }
        }, viewModelScope, default = AsyncResult.Loading
    )

    fun showBecomeMemberBottomSheet() {
        // The sheet is requested through shared app state, not shown directly here.
        appStateRepository.setBottomSheet(BottomSheetType.BECOME_MEMBER)
    }
}
