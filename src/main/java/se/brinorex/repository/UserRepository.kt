/*
 * Loads and caches the signed-in user's profile and contact preferences from the e-mobility
 * endpoints, and runs account changes such as mail, phone, membership, insider and impersonation.
 * The user and opt states are MutableLoadFlows that reload through loadUser and getOpt, tied to
 * the refresh-token and access-token flows of AuthDao. canImpersonate, moreText and isMember are
 * derived from those flows. Mutating calls catch their exceptions and report the outcome as
 * ErrorData or a Boolean. Calls that change server-side profile data then run updateUser, which
 * makes user emit Loading and then the fresh result.
 */
package se.brinorex.repository

import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transform
import retrofit2.HttpException
import se.brinorex.data.ErrorData
import se.brinorex.db.dao.AuthDao
import se.brinorex.network.EMobilityEndpoints
import se.brinorex.network.data.auth.ImpersonateRequest
import se.brinorex.network.data.auth.MemberMailRequest
import se.brinorex.network.data.auth.MemberPhoneUpdate
import se.brinorex.network.data.auth.UserMemberOpt
import se.brinorex.network.data.auth.UserMemberUpdate
import se.brinorex.network.data.auth.VerifyMailRequest
import se.brinorex.network.data.auth.VerifyPhoneRequest
import se.brinorex.network.data.user.DebugInsiderUser
import se.brinorex.network.data.user.DebugInsiderUsers
import se.brinorex.network.data.user.User
import se.brinorex.privat.R
import se.brinorex.util.AsyncResult
import se.brinorex.util.JWTUtils
import se.brinorex.util.MutableLoadFlow
import se.brinorex.util.networkCall
import se.brinorex.util.parseBrinorexError
import timber.log.Timber

@Singleton
class UserRepository @Inject constructor(
	private val eMobilityEndpoints: EMobilityEndpoints,
	private val authDao: AuthDao
) {

	private val tag = "UserRepository"

	// Falls back to a plain user request when the extended one fails
	suspend fun loadUser(
	): AsyncResult<User> {

		// The first request asks for the extra fields as one comma-separated value; if it returns
		// Error, the plain request's result is returned as it is, even when that is an Error too.
		return networkCall { eMobilityEndpoints.getUser("hasCoupons,hasPmcCard,hasPpkCard") }.let {
			if (it is AsyncResult.Error) {
				return@let networkCall { eMobilityEndpoints.getUser(null) }
			}
			return@let it
		}

	}

	fun clearUserData() {
		user.update { null }
	}

	/**
	 * The reload is driven by the refresh-token flow, and the two check lambdas split its values
	 * into non-null and null tokens.
	 */
	val user: MutableLoadFlow<AsyncResult<User>> = MutableLoadFlow({ loadUser() },
		changeCheck = { m -> m != null },
		clearCheck = { m -> m == null },
		changeFlow = authDao.refreshTokenFlow(), logTag = tag)

	val opt: MutableLoadFlow<AsyncResult<UserMemberOpt>> = MutableLoadFlow(
		{ getOpt() },
		clearCheck = { m -> m == null },
		changeFlow = authDao.accessTokenFlow(), logTag = tag)

	// True when the access token carries the impersonation role
	val canImpersonate = authDao.accessTokenFlow().transform {
		// A null token, a token that does not decode, or a missing roles claim all end as false.
		val canImpersonate = it?.let { token ->
			(JWTUtils.decoded(token)?.get("roles") as List<*>?)?.any { role -> role == "Can.Impersonate" }
		} ?: false
		emit(canImpersonate)
	}

	/**
	 * The greeting uses the device's local hour each time user emits: at hour 9 it picks
	 * good_morning_name, at 14 good_afternoon_name, and at 18 or later good_evening_name, paired
	 * with the first name or null.
	 */
	val moreText = user.flow.transform {
		val now = LocalDateTime.now()
		emit((if (now.hour < 12) R.string.good_morning_name
		else if (now.hour < 18) R.string.good_afternoon_name
		else R.string.good_evening_name) to it?.dataOrNull?.firstName)
	}

	/**
	 * A null state, a non-success state and a null isMember all give false.
	 */
	val isMember = user.flow.transform { emit(it?.dataOrNull?.isMember == true) }

	suspend fun forceRefresh() {
		authDao.updateAccessToken("null")
		updateUser()
	}

	/**
	 * Loading is emitted first so observers see the reload. The loadUser result then replaces it,
	 * whether it is a success or an error.
	 */
	suspend fun updateUser() {
		user.emit(AsyncResult.Loading)
		val newState = loadUser()

		user.emit(newState)
	}

	suspend fun refreshUser() {
		user.refresh(AsyncResult.Refreshing)
	}

	/**
	 * A null result means success. An HttpException is turned into ErrorData parsed from the
	 * response, and any other exception gives a default ErrorData. The other mail and phone calls
	 * follow the same pattern.
	 */
	suspend fun mailUpdate(mail: String): ErrorData? =
		try {
			val firstName = user.flow.first()?.dataOrNull?.firstName ?: ""
			eMobilityEndpoints.requestEmailUpdateVerification(MemberMailRequest(mail, firstName))
			null
		} catch (httpError: HttpException) {
			Timber.e(httpError)
			httpError.parseBrinorexError()
		} catch (error: Exception) {
			Timber.e(error)
			ErrorData()
		}

	suspend fun mailUpdateVerify(mail: String, code: String): ErrorData? = try {
		eMobilityEndpoints.verifyMailUpdate(VerifyMailRequest(mail, code))
		updateUser()
		null
	} catch (httpError: HttpException) {
		Timber.e(httpError)
		httpError.parseBrinorexError()
	} catch (error: Exception) {
		Timber.e(error)
		ErrorData()
	}

	suspend fun phoneUpdateVerify(code: String): ErrorData? =
		try {
			eMobilityEndpoints.verifyPhoneNumberUpdate(VerifyPhoneRequest(code))
			updateUser()
			null
		} catch (httpError: HttpException) {
			Timber.e(httpError)
			httpError.parseBrinorexError()
		} catch (error: Exception) {
			Timber.e(error)
			ErrorData()
		}

	suspend fun phoneUpdate(number: String): ErrorData? =
		try {
			// Only the code is requested here; the user is reloaded in phoneUpdateVerify once the
			// code is accepted.
			eMobilityEndpoints.requestPhoneUpdateVerification(MemberPhoneUpdate(number))
			null
		} catch (httpError: HttpException) {
			Timber.e(httpError)
			httpError.parseBrinorexError()
		} catch (error: Exception) {
			Timber.e(error)
			ErrorData()
		}

	suspend fun optUpdate(userMemberOpt: UserMemberOpt): Boolean =
		try {
			eMobilityEndpoints.setContactPreferences(userMemberOpt)
			// The sent values are merged into the cached state instead of being fetched again. If
			// that state is null, it stays null.
			opt.update { oldUserMemberOpt ->
				oldUserMemberOpt?.mapData { it.mergeWithSentData(userMemberOpt) }

			}
			true
		} catch (error: Exception) {
			Timber.e(error)
			false
		}

	private suspend fun getOpt(): AsyncResult<UserMemberOpt> =
		try {
			AsyncResult.Success(eMobilityEndpoints.getContactPreferences())
		} catch (error: Exception) {
			Timber.e(error)
			AsyncResult.Error(error)
		}

	suspend fun endMembership(): Boolean {

		// Any result other than Success, including an Error from networkCall, gives false.
		return networkCall { eMobilityEndpoints.updateUser(UserMemberUpdate(false)) }.let {
			return@let it is AsyncResult.Success
		}
	}

	suspend fun updateInsider(debugInsiderUser: DebugInsiderUser): Boolean {
		return try {
			// The endMembership result is ignored. Deleting the stored auth afterwards ends the
			// session.
			if (user.flow.first()?.dataOrNull?.isMember == true) endMembership()
			eMobilityEndpoints.debugUpsertInsiderUser(DebugInsiderUsers(listOf(debugInsiderUser)))
			authDao.deleteAuth()
			true
		} catch (error: Exception) {
			Timber.e(error)
			false
		}
	}

	suspend fun impersonate(impersonateRequest: ImpersonateRequest): Boolean {
		return try {
			val response = eMobilityEndpoints.impersonate(impersonateRequest)
			// Storing the new access token also changes the access-token flow that opt and
			// canImpersonate are built on.
			authDao.updateAccessToken(response.accessToken)
			updateUser()
			true
		} catch (error: Exception) {
			Timber.e(error)
			false
		}
	}

	fun resetError() {
		user.update {
			AsyncResult.Error("")
		}

	}
}
