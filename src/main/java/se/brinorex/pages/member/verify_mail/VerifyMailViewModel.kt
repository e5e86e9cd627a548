/*
 * Drives the email verification screen of member signup. Member data and the unauthorized flag
 * from CreateMemberRepository are exposed as state flows, and server errors keyed "Code" become a
 * text input error. Submitting a code reads the current auth once, asks the repository to verify
 * it, and on success navigates by subject type and shows a snackbar. Aborting logs out through
 * BankIdRepository while a loading indicator shows.
 */
package se.brinorex.pages.member.verify_mail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.auth.MemberData
import se.brinorex.network.data.auth.SubjectType
import se.brinorex.privat.R
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.AuthRepository
import se.brinorex.repository.BankIdRepository
import se.brinorex.repository.CreateMemberRepository
import se.brinorex.util.defaultStateIn

@HiltViewModel
class VerifyMailViewModel @Inject constructor(
    private val createMemberRepository: CreateMemberRepository,
    private val appStateRepository: AppStateRepository,
    private val bankIdRepository: BankIdRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {
    private val tag = "VerifyMailViewModel"

    val memberData = createMemberRepository
        .memberData
        .defaultStateIn(
            scope = viewModelScope,
            defaultValue = MemberData()
        )

    val inputError = MutableStateFlow<String?>(null)
    val unauthorizedError = createMemberRepository
        .unauthorizedError
        .defaultStateIn(scope = viewModelScope, defaultValue = false)

    init {
        appStateRepository.stopLoading(tag)

        // Show errors reported for the "Code" field as input error
        viewModelScope.launch {
            appStateRepository
                .error
                .collect { data ->
                    data?.errors?.get("Code")?.ifEmpty { null }?.let {
                        inputError.emit(it.joinToString())
                    }
                }
        }
    }

    fun verifyMail(navHostController: NavHostController, code: String) {
        viewModelScope.launch {
            // Auth is read once before verifying, so the route chosen below uses its value at
            // submit time.
            val auth = authRepository.auth.first()

            // A false result does nothing more here: there is no navigation and no snackbar.
            createMemberRepository.verifyMail(code)
                .takeIf { it }
                ?.let {
                    LogItem.FirebaseEvent(FirebaseEventType.MailVerified)

                    // Subject types C, A1 and A2 pop back to and including the AddMail route; any
                    // other type, or no auth, moves forward to MemberApply.
                    if (auth?.subjectType == SubjectType.C || auth?.subjectType == SubjectType.A1 || auth?.subjectType == SubjectType.A2) {
                        navHostController.popBackStack(NavigationItem.B2C.AddMail.route, true)
                        appStateRepository
                            .setSnackBar(R.string.membership_updated)
                    } else {
                        navHostController.navigate(NavigationItem.B2C.MemberApply.getRoute(false))
                        appStateRepository
                            .setSnackBar(R.string.email_verified)
                    }
                }
        }
    }

    fun onAbort() {
        viewModelScope.launch {
            // The loading indicator is cleared only after logOut returns.
            appStateRepository.setLoading()
            bankIdRepository.logOut()
            appStateRepository.stopLoading(tag)
        }
    }

    fun resetError() {
        inputError.value = null
    }
}
