/*
 * Passes the ongoing-charge page's state and actions through to ChargingRepository. chargeInfo is
 * the repository's own flow, and stopCharge runs the suspending stop in viewModelScope, which is
 * cancelled if the view model is cleared first.
 */
package se.brinorex.pages.charging.ongoing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import se.brinorex.data.ChargeInfo
import se.brinorex.repository.ChargingRepository

@HiltViewModel
class OngoingChargeViewModel @Inject constructor(
    private val chargeRepository: ChargingRepository
) : ViewModel() {

    /**
     * Kept up to date by the repository's session poll and its timer.
     */
    val chargeInfo: StateFlow<ChargeInfo> = chargeRepository.chargeInfo

    fun stopCharge() {
        viewModelScope.launch {
            chargeRepository.stopCharge()
        }
    }

    fun errorReset() {
        chargeRepository.errorReset()
    }
}
