/*
 * Holds the state of a card application list for a screen as a read-only StateFlow of AsyncResult
 * wrapping a list, starting in the Loading state.
 */
package se.brinorex.pages.card_apply

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import se.brinorex.network.data.cards.CardApplication
import se.brinorex.repository.CardRepository
import se.brinorex.util.AsyncResult

class CardApplyListViewModel @Inject constructor(
    private val cardApplyRepository: CardRepository
) : ViewModel() {
    private val _cardsApplicationFlow =
        MutableStateFlow<AsyncResult<List<CardApplication>>>(AsyncResult.Loading)
    /**
     * Read-only view of the private mutable flow, so collectors cannot emit into it.
     */
    val cardApplicationsStateFlow: StateFlow<AsyncResult<List<CardApplication>>> =
        _cardsApplicationFlow.asStateFlow()

}
