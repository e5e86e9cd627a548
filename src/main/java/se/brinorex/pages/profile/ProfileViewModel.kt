/*
 * Exposes the user repository's user result as a state flow in the view model's scope, holding
 * null until the repository's flow first emits.
 */
package se.brinorex.pages.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import se.brinorex.network.data.user.User
import se.brinorex.repository.UserRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn

class ProfileViewModel @Inject constructor(
    val userRepository: UserRepository
) : ViewModel() {
    val user: StateFlow<AsyncResult<User>?> =
        userRepository.user.flow.defaultStateIn(viewModelScope, null)
}
