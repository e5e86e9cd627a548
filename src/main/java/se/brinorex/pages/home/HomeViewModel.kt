/*
 * Exposes home screen state as flows built from the injected repositories and passes user actions
 * on to them. Most repository flows become state flows in viewModelScope with a starting value, so
 * the screen has something to show before data arrives. reloadHomePageData refreshes user and deal
 * data at the same time and wraps that work in refreshState. The other methods each make a single
 * repository call.
 */
package se.brinorex.pages.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import se.brinorex.data.AppState
import se.brinorex.data.BottomSheetType
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.AuthRepository
import se.brinorex.repository.ChargingRepository
import se.brinorex.repository.DealRepository
import se.brinorex.repository.MessagesRepository
import se.brinorex.repository.UserRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val messagesRepository: MessagesRepository,
    private val appStateRepository: AppStateRepository,
    private val dealRepository: DealRepository,
    private val userRepository: UserRepository,
    chargingRepository: ChargingRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {

    /**
     * Emits the data of each status result, and null when the result is null or holds no data.
     */
    val systemMessage = messagesRepository.systemStatus.flow.transform { result ->
        emit(result?.dataOrNull)
    }.defaultStateIn(viewModelScope, null)

    val appState = appStateRepository.appState.defaultStateIn(viewModelScope, AppState())

    val offers = dealRepository.deals.flow.defaultStateIn(viewModelScope, null)

    /**
     * Set to true when reloadHomePageData starts and back to false once both refreshes have been
     * awaited.
     */
    val refreshState = MutableStateFlow(false)

    /**
     * Exposed as the charging repository provides it, without the state conversion the other
     * properties get here.
     */
    val currentChargingSession = chargingRepository.chargeInfo

    /**
     * Keeps collecting the login flow for five seconds after the last subscriber leaves, so short
     * gaps such as a configuration change don't restart it. Reads false until the first value
     * arrives.
     */
    val isLoggedIn = authRepository.isLoggedIn.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = false,
    )

    val user = userRepository.user.flow.defaultStateIn(viewModelScope, AsyncResult.Loading)

    fun closeStatusMessage() {
        messagesRepository.dismissSystemStatusMessage()
    }

    fun closeNetworkPrompt() {
        appStateRepository.closeNetworkPrompt()
    }

    fun reloadHomePageData() {
        viewModelScope.launch {
            refreshState.emit(true)

            // The user is only refreshed when an access token is stored
            val userRefresh = async {
                val auth = authRepository.getAuth()
                if (auth?.accessToken != null) {
                    userRepository.refreshUser()
                }
            }
            val dealRefresh = async { dealRepository.refreshDeal() }
            // Both refreshes start before either is awaited, so they run concurrently. Awaiting
            // both keeps refreshState true until the slower one finishes.
            userRefresh.await()
            dealRefresh.await()

            refreshState.emit(false)
        }
    }

    fun closeMemberErrorMessage() = userRepository.resetError()

    fun closeOfferErrorMessage() = dealRepository.resetOffer()

    // Debug functions
    fun setOfferToError() = dealRepository.setOfferToError()

    fun setOfferToEmpty() = dealRepository.setOfferToEmpty()

    fun setOfferToMocked() = dealRepository.setOfferToMocked()

    fun setDebugMessage() = messagesRepository.setDebugMessage()

    fun showBecomeMemberBottomSheet() = appStateRepository.setBottomSheet(BottomSheetType.BECOME_MEMBER)
}
