/*
 * Confirms a mail change with a code. submit sends the mail and code to the user repository. If an
 * error comes back, it is handed to the app state; otherwise the edit screen is left and a
 * confirmation snackbar is shown. Meanwhile, errors for the Code field that arrive on the shared
 * error flow are copied into inputError for the screen to show.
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
class VerifyMailViewModel @Inject constructor(
    val userRepository: UserRepository,
    private val appStateRepository: AppStateRepository
) : ViewModel() {
    private val tag = "VerifyMailUpdateViewModel"
    val inputError = MutableStateFlow(null as String?)

    init {
        // This collection stays active for as long as viewModelScope is, so field errors reach
        // inputError only while this view model is alive.
        viewModelScope.launch { appStateRepository.error.collect(MailErrorCollector(this@VerifyMailViewModel)) }
    }

    fun submit(mail: String, code: String, navHostController: NavHostController) {
        // Loading starts before the coroutine is launched. stopLoading at the end of either branch
        // ends it under this tag.
        appStateRepository.setLoading()
        viewModelScope.launch {
            val error = userRepository.mailUpdateVerify(mail, code)
            if (error != null) {
                appStateRepository.setError(error)
            } else {
                // Passing true also pops the EditMail destination itself, not just what sits above
                // it.
                navHostController.popBackStack(NavigationItem.B2C.EditMail.route, true)
                appStateRepository.setSnackBar(R.string.email_verified)
            }
            appStateRepository.stopLoading(tag)
        }
    }
}
