/*
 * Exposes the user and their member opt setting to the communication screen as state flows, and
 * sends opt changes through the user repository while setting the shared app loading and error
 * state. toggle marks loading, runs the update, then stops loading.
 */
package se.brinorex.pages.communication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import se.brinorex.network.data.auth.UserMemberOpt
import se.brinorex.network.data.user.User
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.UserRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn

@HiltViewModel
class CommunicationViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val appStateRepository: AppStateRepository,
) : ViewModel() {

    private val tag: String = "CommunicationViewModel"

    /**
     * Holds null until the repository emits, as that is the start value given to defaultStateIn.
     */
    val user: StateFlow<AsyncResult<User>?> =
        userRepository.user.flow.defaultStateIn(viewModelScope, null)

    // A missing value upstream is shown as loading.
    val opt: StateFlow<AsyncResult<UserMemberOpt?>> =
        userRepository.opt.flow.transform { result ->
            emit(result ?: AsyncResult.Loading)
        }.defaultStateIn(viewModelScope, AsyncResult.Loading)

    fun toggle(userMemberOpt: UserMemberOpt) {
        viewModelScope.launch {
            appStateRepository.setLoading()
            val result = userRepository.optUpdate(userMemberOpt)
            // A false result from optUpdate sets the error state, and loading is still stopped
            // below.
            if (!result) {
                appStateRepository.setError()
            }
            // The tag is passed so this view model can be identified when loading stops.
            appStateRepository.stopLoading(tag)
        }
    }

}
