/*
 * Supplies a stamps screen with the list of stamp cards and a flag for whether the user has no
 * cards. stampsFlow shares the repository's stamp stream as a StateFlow that starts at Loading,
 * and reloadStamps asks the repository to refresh in the background.
 */
package se.brinorex.pages.stamps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import se.brinorex.network.data.stamps.StampCard
import se.brinorex.repository.CardRepository
import se.brinorex.repository.StampCardRepository
import se.brinorex.util.AsyncResult

class StampViewModel @Inject constructor(
    private val stampCardRepository: StampCardRepository,
    cardRepository: CardRepository
) : ViewModel() {
    /**
     * filterNotNull drops null values from the repository so the state keeps its last real result,
     * and WhileSubscribed(5_000) keeps the upstream alive for five seconds after the last
     * collector leaves.
     */
    val stampsFlow: StateFlow<AsyncResult<List<StampCard>>> = stampCardRepository.stamps.flow.filterNotNull().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        AsyncResult.Loading
    )

    // True once the cards have loaded and the list is empty
    val connectedCards: Flow<Boolean> = cardRepository.cards.flow.transform {
        // A null value or a result without data (dataOrNull is null) gives false, not true.
        emit(it?.dataOrNull?.isEmpty() == true)
    }

    fun reloadStamps() {
        // The return value of refreshStamps is not used, and the work is cancelled along with
        // viewModelScope.
        viewModelScope.launch { stampCardRepository.refreshStamps() }
    }
}
