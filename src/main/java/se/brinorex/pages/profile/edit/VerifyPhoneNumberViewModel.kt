/*
 * Confirms a phone number change with a code. submitCode asks the user repository to verify the
 * code. If an error comes back, it is given to the app state; otherwise the edit screen is popped
 * and a snackbar is shown. Errors for the PhoneNumber field on the shared error flow are copied
 * into inputError, and onChange clears it again whenever the user edits the input.
 */
package se.brinorex.pages.profile.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.UserRepository

@HiltViewModel
class VerifyPhoneNumberViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val appStateRepository: AppStateRepository
) : ViewModel() {
    private val tag = "VerifyPhoneUpdateViewModel"
    val inputError = MutableStateFlow(null as String?)

    init {
        // This runs once per view model, in init, and ends when viewModelScope is cancelled.
        viewModelScope.launch {
            appStateRepository.error.collect(PhoneErrorCollector(this@VerifyPhoneNumberViewModel))
        }
    }

    fun submitCode(navHostController: NavHostController, code: String, phoneNumber: String) {
        viewModelScope.launch {
            // Unlike the mail flow, loading starts inside the coroutine, and stopLoading with this
            // tag ends it once either branch has run.
            appStateRepository.setLoading()
            val error = userRepository.phoneUpdateVerify(code)
            if (error != null) {
                appStateRepository.setError(error)
            } else {
                // With inclusive set to true, EditPhone is removed together with everything above
                // it, so the user lands on the screen that opened it.
                navHostController.popBackStack(NavigationItem.B2C.EditPhone.route, true)
                appStateRepository.setSnackBar(R.string.phone_verified)
            }
            appStateRepository.stopLoading(tag)
        }
    }

    /**
     * The input text is ignored. Any change clears the shown error until a new PhoneNumber error
     * arrives.
     */
    fun onChange(input: String) {
        inputError.value = null
    }
}
