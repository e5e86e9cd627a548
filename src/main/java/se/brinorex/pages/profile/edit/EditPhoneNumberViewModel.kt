/*
 * Backs a screen for editing the user's phone number. On start it loads the stored number into the
 * editable field and watches the shared error state for "PhoneNumber" messages. Typing clears any
 * shown error. Submitting sends the number, then either navigates to verification or publishes the
 * error, and always stops loading.
 */
package se.brinorex.pages.profile.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.brinorex.navigation.NavigationItem
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.UserRepository
import se.brinorex.util.defaultStateIn

class EditPhoneNumberViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val appStateRepository: AppStateRepository
) : ViewModel() {
    private val tag = "UpdatePhoneViewModel"

    /**
     * Stays null until the first user value loads, and submitNumber does nothing while it is null.
     */
    val phoneNumber = MutableStateFlow<String?>(null)

    /**
     * False before the first user value and whenever the user result or its number is null or
     * empty.
     */
    val hasNumber: StateFlow<Boolean> = flow {
        userRepository.user.flow.collect { result ->
            emit(!result?.dataOrNull?.phoneNumber.isNullOrEmpty())
        }
    }.defaultStateIn(viewModelScope, false)

    val inputError = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            val result = userRepository.user.flow
                .first()
                ?.dataOrNull

            // A missing number becomes "", so submitting works even for users without one.
            phoneNumber.emit(result?.phoneNumber ?: "")
        }

        // Show phone number validation errors from the shared error state on the input field
        viewModelScope.launch {
            appStateRepository.error.collect {
                val phoneErrors = it?.errors?.get("PhoneNumber")
                // An absent or empty list keeps the current error; ["Too short","Invalid"] shows
                // "Too short, Invalid".
                if (!phoneErrors.isNullOrEmpty()) {
                    inputError.emit(phoneErrors.joinToString())
                }
            }
        }
    }

    fun onUpdate(input: String) {
        // Only typing clears the error, because the collector above only ever sets it.
        inputError.update { null }
        phoneNumber.update { input }
    }

    fun submitNumber(
        navHostController: NavHostController,
    ) {
        val number = phoneNumber.value ?: return
        viewModelScope.launch {
            appStateRepository.setLoading()

            val error = userRepository.phoneUpdate(number)

            if (error == null) {
                navHostController.navigate(NavigationItem.B2C.VerifyEditPhone.getRoute(number))
            } else {
                appStateRepository.setError(error)
            }

            // Runs after both branches and passes this class's tag.
            appStateRepository.stopLoading(tag)
        }
    }
}
