/*
 * Hands the repository's benefits to the UI as a StateFlow and lets the UI ask for a reload.
 * Results of a refresh arrive through benefitsFlow, not from refreshOffers.
 */
package se.brinorex.pages.benefits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import se.brinorex.network.data.offers.Offer
import se.brinorex.repository.BenefitsRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn

class BenefitsViewModel @Inject constructor(
    private val benefitsRepository: BenefitsRepository
) : ViewModel() {

    /**
     * The StateFlow holds AsyncResult.Loading until the repository flow emits, and it lives in
     * viewModelScope.
     */
    val benefitsFlow: StateFlow<AsyncResult<List<Offer>>?> = benefitsRepository.benefits.flow.defaultStateIn(
        scope = viewModelScope,
        defaultValue = AsyncResult.Loading
    )

    fun refreshOffers() {
        // The call returns at once. The refresh is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            benefitsRepository.refreshBenefits()
        }
    }

}
