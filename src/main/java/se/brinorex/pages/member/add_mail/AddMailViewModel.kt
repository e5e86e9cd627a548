/*
 * Backs the e-mail step of member registration by turning repository flows into StateFlows and
 * keeping its own inputError for the mail field. Typing clears that error and passes text to
 * CreateMemberRepository. Submitting calls mailApply and then either navigates to mail
 * verification or shows an invalid-mail message. Server errors keyed "EmailAddress" also feed
 * inputError.
 */
package se.brinorex.pages.member.add_mail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.brinorex.data.ErrorText
import se.brinorex.data.BrinorexError
import se.brinorex.db.data.DbAuth
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.auth.MemberData
import se.brinorex.network.data.auth.Subject
import se.brinorex.privat.R
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.AuthRepository
import se.brinorex.repository.BankIdRepository
import se.brinorex.repository.CreateMemberRepository
import se.brinorex.util.defaultStateIn

@HiltViewModel
class AddMailViewModel @Inject constructor(
	private val createMemberRepository: CreateMemberRepository,
	private val bankIdRepository: BankIdRepository,
	private val appStateRepository: AppStateRepository,
	authRepository: AuthRepository
) :
	ViewModel() {

	private val tag = "AddMailViewModel"

	val memberData: StateFlow<MemberData> = createMemberRepository.memberData
		.defaultStateIn(viewModelScope, MemberData())

	val subject: StateFlow<Subject?> = createMemberRepository.subject
		.defaultStateIn(viewModelScope, null)

	val auth: StateFlow<DbAuth?> = authRepository.auth.defaultStateIn(viewModelScope, null)

	val inputError = MutableStateFlow<ErrorText?>(null)

	val unauthorizedError: StateFlow<Boolean> = createMemberRepository.unauthorizedError
		.defaultStateIn(viewModelScope, false)

	init {
		// Ends any loading state under this ViewModel's tag as soon as it is created.
		appStateRepository.stopLoading(tag = tag)
		// Show server-side validation errors for the e-mail field as input errors
		viewModelScope.launch {
			appStateRepository.error.collect {
				// All messages for the field are joined, so ["a", "b"] becomes "a, b"; a null or
				// empty list leaves inputError unchanged.
				val errorData = it?.errors?.get("EmailAddress")
				if (errorData?.isNotEmpty() == true) {
					inputError.emit(ErrorText(errorData.joinToString()))
				}
			}
		}
	}

	fun addMail(navHostController: NavHostController) {
		// Both flags are read from memberData.value at call time and sent as "true" or "false"
		// strings.
		LogItem.FirebaseEvent(
			eventId = FirebaseEventType.StartRegistration,
			map = mapOf(
				"accept_terms" to memberData.value.acceptMemberTermsAndConditions.toString(),
				"partner_opt_in" to memberData.value.partnerOptIn.toString()
			)
		)
		viewModelScope.launch {
			val result = createMemberRepository.mailApply()
			// A null result means the application succeeded; errors other than InvalidMail get no
			// handling here.
			if(result == null){
				navHostController.navigate(NavigationItem.B2C.VerifyMail.route)
			}
			if(result == BrinorexError.InvalidMail){
				inputError.update { ErrorText(R.string.enter_valid_mail) }
			}
		}
	}

	fun onMailInput(text: String) {
		// Clearing first removes a stale error as soon as the user edits the address.
		inputError.update { null }
		createMemberRepository.onMailInput(text)
	}

	fun updateTerms(input: Boolean) {
		val member = createMemberRepository.memberData
		// Writes straight into the repository's flow, so the memberData StateFlow above picks up
		// the change.
		member.update {
			it.copy(
				acceptMemberTermsAndConditions = input
			)
		}
	}

	fun updateThirdParty(input: Boolean) {
		val member = createMemberRepository.memberData
		member.update {
			it.copy(
				partnerOptIn = input
			)
		}
	}

	fun onAbort() {
		viewModelScope.launch {
			// Loading stays shown until logOut returns, then stops under the same tag.
			appStateRepository.setLoading()
			bankIdRepository.logOut()
			appStateRepository.stopLoading(tag)
		}
	}
}
