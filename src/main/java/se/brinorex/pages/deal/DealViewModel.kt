/*
 * Gives the UI a stream of deal results from the repository and lets it start a refresh.
 */
package se.brinorex.pages.deal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import se.brinorex.network.data.offers.Offer
import se.brinorex.repository.DealRepository
import se.brinorex.util.AsyncResult

class DealViewModel @Inject constructor(
    private val dealRepository: DealRepository,
) : ViewModel() {

    /**
     * Null values from the repository are dropped, so collectors only ever receive an AsyncResult.
     */
    val currentDeals: Flow<AsyncResult<List<Offer>>> = dealRepository.deals.flow.filterNotNull()

    /**
     * The refresh runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun refreshDeals() {
        viewModelScope.launch {
            dealRepository.refreshDeal()
        }
    }
}
