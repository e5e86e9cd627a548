package se.brinorex.pages.debug.debug_charger

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import se.brinorex.repository.ChargingRepository

/**
 * The view model of the debug charger route (`debug_charge`), which has no page: only its factory
 * builds it.
 */
@HiltViewModel
class DebugChargerViewModel @Inject constructor(
    chargingRepository: ChargingRepository
) : ViewModel()
