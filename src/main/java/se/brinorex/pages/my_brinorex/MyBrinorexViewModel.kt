/*
 * Exposes the user's greeting text and loyalty cards as state flows for the My Brinorex screen and
 * forwards the screen's actions to the app-state and card repositories. The card repository's flow
 * feeds cards, and three flows derived from it split that list by card class. Card removal drives
 * the shared app-state loading and error flags around the delete call.
 */
package se.brinorex.pages.my_brinorex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import se.brinorex.data.BottomSheetType
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.InsiderEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.network.data.cards.LoyaltyAccountCard
import se.brinorex.network.data.cards.LoyaltyAccountCardType
import se.brinorex.privat.R
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.CardRepository
import se.brinorex.repository.UserRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn

class MyBrinorexViewModel @Inject constructor(
    private val appStateRepository: AppStateRepository,
    private val cardRepository: CardRepository,
    userRepository: UserRepository
) : ViewModel() {

    private val tag = "MyBrinorexViewModel"

    /**
     * Starts as the good-evening string resource paired with null until the user repository emits.
     */
    val moreText = userRepository.moreText
        .defaultStateIn(
            viewModelScope,
            R.string.good_evening_name to null
        )

    val cards = cardRepository.cards.flow.map {
        // A null from the card repository is shown as Loading, so the screen gets Loading rather
        // than an absent value.
        it ?: AsyncResult.Loading
    }.defaultStateIn(
        viewModelScope,
        AsyncResult.Loading
    )

    /**
     * Each filtered flow applies its filter through mapData on cards, keeping only cards whose
     * internal class equals that type's class; for example, a list with two ABK cards and one PMC
     * card gives two cards here.
     */
    val ABKCards = cards.map {
        it.mapData { cards ->
            cards.filter { card ->
                card.cardClassInternal == LoyaltyAccountCardType.ABK.cardClassInternal
            }
        }
    }.defaultStateIn(
        viewModelScope,
        AsyncResult.Loading
    )

    val PMCCards = cards.map {
        it.mapData { cards ->
            cards.filter { card ->
                card.cardClassInternal == LoyaltyAccountCardType.PMC.cardClassInternal
            }
        }
    }.defaultStateIn(
        viewModelScope,
        AsyncResult.Loading
    )

    val PPKCards = cards.map {
        it.mapData { cards ->
            cards.filter { card ->
                card.cardClassInternal == LoyaltyAccountCardType.PPK.cardClassInternal
            }
        }
    }.defaultStateIn(
        viewModelScope,
        AsyncResult.Loading
    )

    fun removeCard(card: LoyaltyAccountCard) {
        viewModelScope.launch {
            // The shared loading flag is raised before the delete call, and stopLoading with this
            // tag clears it after either outcome.
            appStateRepository.setLoading()
            val result = cardRepository.deleteCard(card)
            if (result) {
                // Local card data is removed only after deleteCard returns true; a false result
                // keeps that data and sets the shared error state instead.
                cardRepository.deleteCardData(card)
                LogItem.Event(
                    InsiderEventType.CardDisconnect,
                    FirebaseEventType.CardDisconnect,
                    emptyMap()
                )
            } else {
                appStateRepository.setError()
            }
            appStateRepository.stopLoading(tag)
        }
    }

    fun showMemberQR() {
        appStateRepository.setBottomSheet(BottomSheetType.MEMBER_QR)
    }

    fun refresh() {
        viewModelScope.launch {
            // Runs in viewModelScope, so the refresh is cancelled if the view model is cleared.
            cardRepository.refreshCards()
        }
    }

    /**
     * Unlike refresh, these helpers call the card repository directly without launching a
     * coroutine.
     */
    fun setCardsToError() {
        cardRepository.setCardsError()
    }

    fun setCardsToLoading() {
        cardRepository.setCardsLoading()
    }

    fun addMockedABK() {
        cardRepository.addMockedABK()
    }

    fun addMockedPMC() {
        cardRepository.addMockedPMC()
    }

    fun addMockedPPK() {
        cardRepository.addMockedPPK()
    }
}
