/*
 * Backs a debug screen by turning repository flows into view state and running one-off debug
 * actions in viewModelScope. Most actions wrap a repository call between
 * appStateRepository.setLoading and stopLoading(tag), so the shared loading indicator covers the
 * whole call. runSuspend instead reports progress through requestState, which snackReset clears.
 */
package se.brinorex.pages.debug

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import se.brinorex.data.ErrorData
import se.brinorex.data.ErrorText
import se.brinorex.db.data.DbAuth
import se.brinorex.di.logger.LogProvider
import se.brinorex.network.data.auth.SubjectType
import se.brinorex.network.data.transaction.DebugTransactionDetails
import se.brinorex.network.data.user.User
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.AuthRepository
import se.brinorex.repository.DebugRepository
import se.brinorex.repository.UserRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn

class DebugPageViewModel @Inject constructor(
    logProvider: LogProvider,
    private val appStateRepository: AppStateRepository,
    private val userRepository: UserRepository,
    private val debugRepository: DebugRepository,
    private val authRepository: AuthRepository,
) : DebugViewModel(logProvider) {

    private val tag = "DebugPageViewModel"

    /**
     * The flows start as false, false and null until the repositories emit, so the UI never waits
     * for a first value.
     */
    val canImpersonate: StateFlow<Boolean> =
        userRepository.canImpersonate.defaultStateIn(viewModelScope, false)

    val isLoggedIn: StateFlow<Boolean> =
        authRepository.isLoggedIn.defaultStateIn(viewModelScope, false)

    val user: StateFlow<AsyncResult<User>?> =
        userRepository.user.flow.defaultStateIn(viewModelScope, null)

    /**
     * Only Loading and null are set here: null means idle, and Loading means a runSuspend action
     * is in progress.
     */
    val requestState = MutableStateFlow<AsyncResult<Unit>?>(null)

    fun snackReset() {
        requestState.value = null
    }

    /**
     * Whatever the function returns is discarded; requestState goes to Loading before the call and
     * back to null after it.
     */
    fun runSuspend(function: suspend () -> Any?) {
        viewModelScope.launch {
            requestState.emit(AsyncResult.Loading)
            function()
            requestState.emit(null)
        }
    }

    fun endMembership() {
        viewModelScope.launch {
            appStateRepository.setLoading("Avslutar medlemskap")
            userRepository.endMembership()
            appStateRepository.stopLoading(tag)
        }
    }

    fun refreshUser() {
        viewModelScope.launch {
            appStateRepository.setLoading()
            userRepository.forceRefresh()
            // Keeps the loading indicator up for another 4000 ms after forceRefresh returns.
            delay(4000)
            appStateRepository.stopLoading(tag)
        }
    }

    fun updateAccessToken(token: String) {
        viewModelScope.launch {
            appStateRepository.setLoading("Uppdaterar token")
            // Stores only the given token, with id 0L, the three middle fields null and subject
            // type X.
            val auth = DbAuth(0L, token, null, null, null, SubjectType.X)
            authRepository.insertAuthToken(auth)
            appStateRepository.stopLoading(tag)
        }
    }

    fun createUnpaid() {
        viewModelScope.launch {
            appStateRepository.setLoading("Skapar obetald")
            val result = debugRepository.createUnpaidCharge()
            // Only an Error result is reported, using the exception message or the fallback text;
            // loading stops whatever the result.
            if (result is AsyncResult.Error)
                appStateRepository.setError(ErrorData(body = ErrorText(result.exception.message ?: "Okänt fel")))
            appStateRepository.stopLoading(tag)
        }
    }

    fun createPcpTransaction(details: DebugTransactionDetails) {
        viewModelScope.launch {
            appStateRepository.setLoading("Skapar transaktion")
            val result = debugRepository.createPcpTransaction(details)
            if (result is AsyncResult.Error)
                appStateRepository.setError(ErrorData(body = ErrorText(result.exception.message ?: "Okänt fel")))
            appStateRepository.stopLoading(tag)
        }
    }

}
