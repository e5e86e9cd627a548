/*
 * Gives the bottom navigation UI a network-availability flow taken from the app state, and the
 * charging repository's charge info.
 */
package se.brinorex.components

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.transform
import se.brinorex.data.ChargeInfo
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.ChargingRepository

class BottomNavigationViewModel @Inject constructor(
	chargingRepository: ChargingRepository,
	appStateRepository: AppStateRepository
) : ViewModel() {

	/**
	 * Emits once per app state emission, even when haveNetwork has not changed, because transform
	 * does not drop repeated values.
	 */
	val haveNetwork: Flow<Boolean> =
		appStateRepository.appState.transform { state ->
			emit(state.haveNetwork)
		}

	val chargeInfo: StateFlow<ChargeInfo> = chargingRepository.chargeInfo
}
