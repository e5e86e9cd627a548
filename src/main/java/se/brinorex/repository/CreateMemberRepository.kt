/*
 * Drives member sign-up. It keeps the form state in memberData and the identity in subject, and
 * its suspend calls send the verification mail, check the mailed code, create the member or turn
 * an existing user into a member. Each call turns on the shared loading state in
 * appStateRepository and turns it off again on every exit path. An HTTP 401 sets unauthorizedError
 * instead of showing an error, and other failures are pushed to appStateRepository as error data.
 * The usual order is setSubject, onMailInput, mailApply, verifyMail, and then createMember, which
 * verifyMail may call itself.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import retrofit2.HttpException
import se.brinorex.data.ErrorData
import se.brinorex.data.ErrorText
import se.brinorex.data.BrinorexError
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.network.EMobilityEndpoints
import se.brinorex.network.data.auth.MemberData
import se.brinorex.network.data.auth.MemberMailRequest
import se.brinorex.network.data.auth.Subject
import se.brinorex.network.data.auth.SubjectType
import se.brinorex.network.data.auth.UserMemberOpt
import se.brinorex.network.data.auth.UserMemberUpdate
import se.brinorex.network.data.auth.VerifyMailRequest
import se.brinorex.privat.R
import se.brinorex.util.parseBrinorexError
import timber.log.Timber

@Singleton
class CreateMemberRepository @Inject constructor(
  private val eMobilityEndpoints: EMobilityEndpoints,
  private val bankIdRepository: BankIdRepository,
  private val authRepository: AuthRepository,
  private val appStateRepository: AppStateRepository,
  private val userRepository: UserRepository
) {
  private val tag = "CreateMemberRepository"

  /**
   * Filled only by setSubject; its first name is sent with the verification mail.
   */
  val subject = MutableStateFlow<Subject?>(null)

  /**
   * Every network call reads this form state, and the writers here replace it with copies.
   */
  val memberData = MutableStateFlow(
    MemberData()
  )

  /**
   * Only ever set to true in this class, by a 401 response from any of the four network calls.
   */
  val unauthorizedError = MutableStateFlow(false)
  /**
   * Returns null once the verification mail is requested, TermsNotApproved for a type C subject
   * that has not accepted the terms, InvalidMail for an empty address, and Other on any failure.
   */
  suspend fun mailApply(): BrinorexError? {
    try {
      appStateRepository.setLoading()
      // Only type C subjects must accept the terms before the mail is sent; other types and a null
      // user go on.
      val user = authRepository.auth.first()
      if (user?.subjectType == SubjectType.C &&
        !memberData.value.acceptMemberTermsAndConditions
      ) {
        appStateRepository.setError(
          ErrorData(
            title = ErrorText(R.string.before_you_continue),
            body = ErrorText(R.string.accept_terms)
          )
        )
        appStateRepository.stopLoading(tag)
        return BrinorexError.TermsNotApproved
      }

      // Rejects a null or empty address, such as onMailInput(""); the address format is not
      // checked here.
      if (memberData.value.emailAddress.isNullOrEmpty()) {
        appStateRepository.stopLoading(tag)
        return BrinorexError.InvalidMail
      }
      // A missing first name is sent as an empty string, not rejected here.
      val memberMailRequest = MemberMailRequest(
        emailAddress = memberData.value.emailAddress ?: "",
        firstName = subject.value?.firstName ?: ""
      )
      // Sends the temp token and the BankID environment flag, the same pair that verifyMail and
      // createMember send.
      eMobilityEndpoints.requestEmailVerification(
        memberMailRequest,
        authRepository.tempToken.first()!!,
        bankIdRepository.useProdBankID
      )
      appStateRepository.stopLoading(tag)
      return null
    } catch (e: HttpException) {
      Timber.e(e)
      // A 401 is reported through unauthorizedError so that no error dialog is shown for it.
      if (e.code() == 401) {
        unauthorizedError.update { true }
      } else {
        appStateRepository.setError(e.parseBrinorexError())
      }
      appStateRepository.stopLoading(tag)
      return BrinorexError.Other
    } catch (e: Exception) {
      appStateRepository.stopLoading(tag)
      appStateRepository.setError()
      Timber.e(e)
      return BrinorexError.Other
    }
  }

  /**
   * The terms check runs before loading starts, so that early return needs no stopLoading. The
   * terms update and the contact preferences are two calls in sequence, and if the second fails
   * the first is already applied while false is returned.
   */
  suspend fun updateUserAsMember(): Boolean {
    if (!memberData.value.acceptMemberTermsAndConditions) {
      appStateRepository.setError(
        ErrorData(
          title = ErrorText(R.string.before_you_continue),
          body = ErrorText(R.string.accept_terms)
        )
      )
      return false
    }

    try {
      appStateRepository.setLoading()
      val userMemberUpdate = UserMemberUpdate(
        acceptMemberTermsAndConditions = memberData.value.acceptMemberTermsAndConditions
      )
      eMobilityEndpoints.updateUser(userMemberUpdate)

      val userMemberOpt = UserMemberOpt(
        partner = memberData.value.partnerOptIn
      )
      eMobilityEndpoints.setContactPreferences(userMemberOpt)
      // Reloads the user so that later reads see the new membership.
      userRepository.updateUser()
      appStateRepository.stopLoading(tag)
      return true
    } catch (e: HttpException) {
      Timber.e(e)
      if (e.code() == 401) {
        unauthorizedError.update { true }
      } else {
        appStateRepository.setError(
          e.parseBrinorexError()
        )
        appStateRepository.stopLoading(tag)
      }
      appStateRepository.stopLoading(tag)
      return false
    } catch (e: Exception) {
      Timber.e(e)
      appStateRepository.setError()
      appStateRepository.stopLoading(tag)
      return false
    }
  }

  /**
   * Returns true once the code is accepted and the follow-up step finishes without throwing; the
   * Boolean from createMember is not used.
   */
  suspend fun verifyMail(code: String): Boolean {
    try {
      appStateRepository.setLoading()
      eMobilityEndpoints.verifyMail(
        VerifyMailRequest(memberData.value.emailAddress ?: "", code),
        authRepository.tempToken.first()!!,
        bankIdRepository.useProdBankID
      )
      val user = authRepository.auth.first()
      Timber.tag(tag).d("User verify mail $user")
      // For C, A1 and A2 subjects the flow goes on to create the member, and createMember then
      // stops the loading state itself.
      if (user?.subjectType == SubjectType.C || user?.subjectType == SubjectType.A1 || user?.subjectType == SubjectType.A2) {
        // Marks the terms as accepted so that createMember(false) passes its check.
        memberData.emit(memberData.value.copy(acceptMemberTermsAndConditions = true))
        Timber.tag(tag).d("Create member")
        createMember(false)
      } else {
        appStateRepository.stopLoading(tag)
      }
      return true
    } catch (e: HttpException) {
      Timber.e(e)
      if (e.code() == 401) {
        unauthorizedError.update { true }
      } else {
        appStateRepository.setError(
          e.parseBrinorexError()
        )
      }
      appStateRepository.stopLoading(tag)
      return false
    } catch (e: Exception) {
      appStateRepository.stopLoading(tag)
      appStateRepository.setError(
        errorData = ErrorData()
      )
      Timber.e(e)
      return false
    }
  }

  suspend fun createMember(
    skipping: Boolean
  ): Boolean {
    // With skipping set to true the terms check is bypassed.
    if (!skipping && !memberData.value.acceptMemberTermsAndConditions) {
      appStateRepository.setError(
        ErrorData(
          title = ErrorText(R.string.before_you_continue),
          body = ErrorText(R.string.accept_terms)
        )
      )
      return false
    }
    try {
      appStateRepository.setLoading()
      // Skipping sends a copy with both flags set to false and leaves the stored state untouched.
      // For example, a stored partnerOptIn of true is sent as false.
      val memberData = if (skipping) this.memberData.value.copy(
        partnerOptIn = false,
        acceptMemberTermsAndConditions = false
      ) else this.memberData.value
      eMobilityEndpoints.createMember(
        memberData,
        authRepository.tempToken.first()!!,
        bankIdRepository.useProdBankID
      )
      // Values come from the stored state, not the copy that was sent, so a skipped creation with
      // stored terms set to true reports "true".
      LogItem.FirebaseEvent(
        eventId = FirebaseEventType.SubmitRegistrationSuccess,
        mapOf(
          "is_member" to this.memberData.value.acceptMemberTermsAndConditions.toString(),
          "accept_terms" to this.memberData.value.acceptMemberTermsAndConditions.toString(),
          "partner_opt_in" to this.memberData.value.partnerOptIn.toString()
        )
      )
      // Runs only after creation succeeds, using the same temp token.
      bankIdRepository.collectBankId(
        authRepository.tempToken.first()!!
      )
      appStateRepository.stopLoading(tag)
      return true
    } catch (e: HttpException) {
      if (e.code() == 401) {
        unauthorizedError.update { true }
      } else {
        appStateRepository.setError(
          e.parseBrinorexError()
        )
      }
      appStateRepository.stopLoading(tag)
      return false
    } catch (e: Exception) {
      appStateRepository.setError()
      appStateRepository.stopLoading(tag)
      Timber.e(e)
      return false
    }
  }

  fun onMailInput(text: String) {
    Timber.tag(tag).d("onMailInput $text")
    // Replaces the address on every input, so the last text typed is what gets sent.
    memberData.update {
      it.copy(
        emailAddress = text
      )
    }
  }

  suspend fun setSubject(input: Subject) {
    // Overwrites any address already typed, and a null partnerOptInFromInsider counts as false.
    memberData.update {
      it.copy(
        emailAddress = input.email,
        partnerOptIn = input.partnerOptInFromInsider == true
      )
    }
    this.subject.emit(input)
  }
}
