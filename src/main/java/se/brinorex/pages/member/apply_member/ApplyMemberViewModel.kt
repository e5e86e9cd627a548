/*
 * Drives the member-application screen. It exposes the signed-in auth record, the draft member
 * data and two error flags as state, and turns user actions into repository calls. The toggle
 * methods edit the draft held by the repository. createMember and updateUser submit it, and on
 * success they pop the back stack and queue a snackbar and a card bottom sheet.
 */
package se.brinorex.pages.member.apply_member

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.brinorex.data.BottomSheetType
import se.brinorex.db.data.DbAuth
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.auth.MemberData
import se.brinorex.network.data.auth.SubjectType
import se.brinorex.privat.R
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.AuthRepository
import se.brinorex.repository.CreateMemberRepository
import se.brinorex.util.defaultStateIn

@HiltViewModel
class ApplyMemberViewModel @Inject constructor(
        internal val createMemberRepository: CreateMemberRepository,
        internal val appStateRepository: AppStateRepository,
        private val authRepository: AuthRepository
) : ViewModel() {

    private val tag = "ApplyMemberViewModel"
    val auth: StateFlow<DbAuth?> = defaultStateIn(authRepository.auth, viewModelScope, null)
    val memberData: StateFlow<MemberData> = defaultStateIn(createMemberRepository.memberData, viewModelScope, MemberData())
    /**
     * Set only when a non-skipping createMember fails while the terms are not accepted, and
     * cleared by updateTerms.
     */
    val missingApproveError: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val unauthorizedError: StateFlow<Boolean> = defaultStateIn(createMemberRepository.unauthorizedError, viewModelScope, false)

    /**
     * Asks the app state to stop loading under this tag as soon as the model is created.
     */
    init {
        appStateRepository.stopLoading(tag)
    }

    fun createMember(navHostController: NavHostController, skipping: Boolean) {
        viewModelScope.launch {

            // The intent event is logged before the call, so it is recorded whether or not
            // creation succeeds.
            if (skipping) {
                LogItem.FirebaseEvent(FirebaseEventType.MemberSkip)
            } else {
                LogItem.FirebaseEvent(FirebaseEventType.MemberApply)
            }

            val result = createMemberRepository.createMember(skipping)
            if (result) {
                if (!skipping) LogItem.FirebaseEvent(FirebaseEventType.MemberCreated)
                else LogItem.FirebaseEvent(FirebaseEventType.UserCreated)

                // Removes AddMail and every destination above it from the back stack.
                navHostController.popBackStack(route = NavigationItem.B2C.AddMail.route, inclusive = true)
                if (!skipping) appStateRepository.setSnackBar(R.string.membership_activated)

                // Show card push unless the subject type is C
                if (!skipping) {
                    if (auth.value?.subjectType != SubjectType.C) {
                        appStateRepository.setBottomSheet(BottomSheetType.CARD_PUSH)
                    }
                }
            } else {
                // A failure is blamed on the terms only when the user applied without accepting
                // them. A skip, or a failure with accepted terms, leaves the flag unchanged.
                if (memberData.value.acceptMemberTermsAndConditions || skipping) return@launch
                missingApproveError.update { true }
            }
        }
    }

    /**
     * Unlike createMember, this logs no event, pops MemberApply rather than AddMail, and shows the
     * card sheet for every subject type.
     */
    fun updateUser(navHostController: NavHostController) {
        viewModelScope.launch {
            val result = createMemberRepository.updateUserAsMember()
            if (result) {
                navHostController.popBackStack(route = NavigationItem.B2C.MemberApply.route, inclusive = true)
                appStateRepository.setSnackBar(R.string.membership_activated)
                appStateRepository.setBottomSheet(BottomSheetType.CARD_PUSH)
            }
            // On failure updateUserAsMember has set its own error (terms, server); a generic one
            // here would hide it.
        }
    }

    fun updateTerms(accept: Boolean) {
        // Any change to the terms hides the missing-approval error.
        missingApproveError.update { false }
        // Withdrawing terms acceptance also clears the partner opt-in, while accepting keeps the
        // earlier choice. For example, accepted with opt-in true and then unticked gives false for
        // both.
        createMemberRepository.memberData.update {
            it.copy(
                    acceptMemberTermsAndConditions = accept,
                    partnerOptIn = if (accept) it.partnerOptIn else false
            )
        }
    }

    /**
     * Sets the opt-in without checking whether the terms are accepted.
     */
    fun updateThirdPartyOptIn(accept: Boolean) {
        createMemberRepository.memberData.update { it.copy(partnerOptIn = accept) }
    }

    fun dismissError() {
        appStateRepository.dismissError()
    }
}
