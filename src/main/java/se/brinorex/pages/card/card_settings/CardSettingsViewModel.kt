/*
 * Holds the card settings screen state in three state flows: the chosen card, its charging status,
 * and the result of a block request. Call setCard first; it stores the card and loads its status.
 * toggleCharge reads that status, so it does nothing until a status with canActivate true has
 * loaded.
 */
package se.brinorex.pages.card.card_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.network.data.transaction.Card
import se.brinorex.network.data.transaction.CardStatus
import se.brinorex.repository.CardPcpRepository
import se.brinorex.util.AsyncResult

class CardSettingsViewModel @Inject constructor(
    private val cardRepository: CardPcpRepository
) : ViewModel() {
    /**
     * Null means no block request is pending or shown; onErrorDismiss resets it to null.
     */
    val cardDeleteFlow = MutableStateFlow<AsyncResult<Unit>?>(null)
    val cardDetailsFlow = MutableStateFlow<Card?>(null)
    /**
     * Starts as Loading, so the status reads as loading until setCard's request returns.
     */
    val cardStatusFlow = MutableStateFlow<AsyncResult<CardStatus>>(AsyncResult.Loading)

    fun setCard(card: Card) {
        cardDetailsFlow.update { card }
        viewModelScope.launch {
            getCardStatus(card.id.toString())
        }
    }

    suspend fun getCardStatus(cardId: String) {
        cardStatusFlow.update { AsyncResult.Loading }
        val result = cardRepository.getCardStatus(cardId)
        cardStatusFlow.update { result }
    }

    fun blockCard(cardId: Long) {
        LogItem.FirebaseEvent(FirebaseEventType.BlockCard, emptyMap())
        viewModelScope.launch {
            cardDeleteFlow.emit(AsyncResult.Loading)
            val result = cardRepository.blockCard(cardId)
            if (result is AsyncResult.Success) {
                // Only the blocked field changes; if no card was set, the value stays null.
                cardDetailsFlow.update { it?.copy(blocked = true) }
            }
            cardDeleteFlow.emit(result)
        }
    }

    fun toggleCharge(cardId: String) {
        val cardStatus = cardStatusFlow.value.dataOrNull
        // Returns without change when no status data is held or canActivate is false or null.
        if (cardStatus?.canActivate != true) {
            return
        }
        // Set before the launch, so the status reads as loading at once until the repository
        // result replaces it.
        cardStatusFlow.update { AsyncResult.Loading }
        viewModelScope.launch {
            // Uses the status read before the launch: an active card is deactivated, an inactive
            // one activated.
            val result = if (cardStatus.isActive) {
                LogItem.FirebaseEvent(FirebaseEventType.DeactivateCardCharging, emptyMap())
                cardRepository.deactivateCardCharging(cardId)
            } else {
                LogItem.FirebaseEvent(FirebaseEventType.ActivateCardCharging, emptyMap())
                cardRepository.activateCardCharging(cardId)
            }
            cardStatusFlow.update { result }
        }
    }

    fun onErrorDismiss() {
        cardDeleteFlow.update { null }
    }
}
