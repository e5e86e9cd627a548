/*
 * Backs the general more screen. It exposes the greeting, the login state and the user as state
 * flows that live in viewModelScope, and it has one action that asks the app state to open the
 * become-member bottom sheet.
 */
package se.brinorex.pages.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import se.brinorex.data.BottomSheetType
import se.brinorex.network.data.user.User
import se.brinorex.privat.R
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.AuthRepository
import se.brinorex.repository.UserRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn

@HiltViewModel
class MoreViewModel @Inject constructor(
    private val appStateRepository: AppStateRepository,
    userRepository: UserRepository,
    authRepository: AuthRepository
) : ViewModel() {

    /**
     * Starts from the evening greeting with no name until the repository emits.
     */
    val moreText: StateFlow<Pair<Int, String?>> = userRepository.moreText
        .defaultStateIn(viewModelScope, Pair(R.string.good_evening_name, null))

    /**
     * WhileSubscribed(5_000) keeps collecting for five seconds after the last collector leaves, so
     * a short gap in observers does not restart the upstream. Null stands for a login state that
     * is not yet known.
     */
    val isLoggedIn: StateFlow<Boolean?> = authRepository.isLoggedIn.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        null
    )

    val user: StateFlow<AsyncResult<User>?> = userRepository.user.flow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        null
    )

    /**
     * This only records the request in the app-state repository, and whatever observes that state
     * shows the sheet.
     */
    fun showBecomeMemberBottomSheet() {
        appStateRepository.setBottomSheet(BottomSheetType.BECOME_MEMBER)
    }
}
