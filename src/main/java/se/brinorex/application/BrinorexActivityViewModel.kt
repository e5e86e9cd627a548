/*
 * Runs the BankID login flow on top of the repositories and exposes theme, app and version state
 * as StateFlows. login or debugLogin turns loading on and requests an order. The order's id is
 * kept in orderRef, and its autostart token goes to a callback. startCollect then collects that
 * order, passes any returned subject to createMemberRepository and turns loading off. abortLogin
 * cancels the running collect and ends loading.
 */
package se.brinorex.application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import se.brinorex.data.AppState
import se.brinorex.data.ThemeState
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.network.data.messages.VersionResponse
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.BankIdRepository
import se.brinorex.repository.CreateMemberRepository
import se.brinorex.repository.MessagesRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn
import timber.log.Timber

class BrinorexActivityViewModel @Inject constructor(
    private val bankIdRepository: BankIdRepository,
    private val appStateRepository: AppStateRepository,
    private val messagesRepository: MessagesRepository,
    private val createMemberRepository: CreateMemberRepository
) : ViewModel() {

    private val tag = "BrinorexActivityViewModel"
    /**
     * ThemeState.System and AppState() are the values given as defaults until the repository flows
     * provide their own.
     */
    val themeState: StateFlow<ThemeState> = appStateRepository.currentThemeState.defaultStateIn(viewModelScope, ThemeState.System)
    val appState: StateFlow<AppState> = appStateRepository.appState.defaultStateIn(viewModelScope, AppState())

    /**
     * Holds the coroutine from the latest startCollect call, so abortLogin can cancel it.
     */
    private var loginJob: Job? = null

    /**
     * Written by login and debugLogin from the response id, and read by startCollect.
     */
    private var orderRef: String? = null

    fun logOut() {
        viewModelScope.launch {
            bankIdRepository.logOut()
        }
    }

    /**
     * With a null launchBankId, true is passed as the second login argument and collecting starts
     * directly in this coroutine, with no BankID launch.
     */
    fun debugLogin(launchBankId: ((autostartToken: String) -> Unit)?, prodBankId: Boolean) {
        appStateRepository.setLoading()
        viewModelScope.launch {
            val response = bankIdRepository.login(prodBankId, launchBankId == null)
            if (response == null) {
                appStateRepository.setError()
                appStateRepository.stopLoading("$tag debugLogin()")
                return@launch
            }
            orderRef = response.id
            if (launchBankId != null) {
                launchBankId.invoke(response.idpData.autoStartToken)
            } else startCollect()
        }
    }

    /**
     * The repository abort runs in its own coroutine, so the cancel and stopLoading below take
     * effect before that abort finishes.
     */
    fun abortLogin() {
        viewModelScope.launch {
            bankIdRepository.abortLogin()
        }
        loginJob?.cancel()
        appStateRepository.stopLoading("$tag abortLogin()")
    }

    /**
     * This never starts collecting itself, so loading stays on after success until startCollect or
     * abortLogin ends it.
     */
    fun login(launchBankId: (autostartToken: String) -> Unit) {
        LogItem.FirebaseEvent(FirebaseEventType.StartLogin)
        appStateRepository.setLoading()
        viewModelScope.launch {
            val response = bankIdRepository.login(false,false)
            if (response != null) {
                orderRef = response.id
                launchBankId(response.idpData.autoStartToken)
            } else {
                appStateRepository.setError()
                appStateRepository.stopLoading("$tag login()")
            }
        }
    }

    fun startCollect() {
        loginJob = viewModelScope.launch {
            // If no order was stored, nothing is collected and no subject is set, but loading is
            // still stopped below.
            val loginResp = orderRef?.let { bankIdRepository.collectBankId(it) }
            Timber.e("Subject from collect ${loginResp?.subject}")
            loginResp?.let { response ->
                response.subject?.let { subject ->
                    Timber.e("Subject from collect $subject")
                    createMemberRepository.setSubject(subject)
                }
            }
            // The collect is over: loading from login() ends here (user loading shows on its own).
            appStateRepository.stopLoading("$tag startCollect()")
        }
    }

    /**
     * The value is null until messagesRepository reports a version status.
     */
    val versionStatus: StateFlow<AsyncResult<VersionResponse>?> = messagesRepository.versionStatus.flow.defaultStateIn(viewModelScope, null)

    fun dismissRecommendUpdateDialog() {
        messagesRepository.dismissUpgradeMessage()
    }

}
