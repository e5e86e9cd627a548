/*
 * Holds an editable email address and its field error as state flows. On creation it seeds the
 * address from the user's first emitted value and collects app-wide errors keyed "EmailAddress".
 * Submitting rejects blank input, otherwise sends the address to the repository and navigates to
 * verification on success.
 */
package se.brinorex.pages.profile.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.brinorex.data.ErrorData
import se.brinorex.data.ErrorText
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.UserRepository

class EditMailViewModel @Inject constructor(
  val userRepository: UserRepository,
  val appStateRepository: AppStateRepository,
) : ViewModel() {

  private val tag = "EditMailViewModel"
  /**
   * Null until init fills it with the stored address, or "" if none.
   */
  val mail = MutableStateFlow<String?>(null)

  val inputError = MutableStateFlow<ErrorText?>(null)

  init {
    viewModelScope.launch {
      mail.emit(userRepository.user.flow.first()?.dataOrNull?.emailAddress ?: "")
    }

    viewModelScope.launch {
      appStateRepository.error.collect {
        val emailErrors = it?.errors?.get("EmailAddress")

        // Errors without EmailAddress entries leave inputError unchanged.
        if(emailErrors.isNullOrEmpty()) return@collect
        inputError.emit(ErrorText(emailErrors.joinToString()))
      }
    }
  }

  fun onUpdate(input: String) {
    // Clears a stale error once the user types.
    inputError.update { null }
    mail.update { input }
  }

  fun onSubmit(navHostController: NavHostController) {
    val newMail = mail.value
    // Null or empty input never reaches the repository.
    if (newMail.isNullOrEmpty()){
      inputError.update { ErrorText(R.string.enter_valid_mail) }
      appStateRepository.setError(
        ErrorData(
          body = ErrorText(R.string.enter_valid_mail)
        )
      )
      return
    }
    viewModelScope.launch {

      appStateRepository.setLoading()

      val error = userRepository.mailUpdate(newMail)

      if(error == null){
        navHostController.navigate(NavigationItem.B2C.VerifyEditMail.getRoute(newMail))
      } else {
        appStateRepository.setError(error)
      }

      // Runs after both branches, so loading stops on success and failure.
      appStateRepository.stopLoading(tag)
    }
  }
}
