/*
 * Runs BankID login and logout for the B2B screen by calling BankIdRPcpRepository and setting
 * loading and error state in AppStateRepository. A login stores the order reference in the
 * repository's shared orderRef, and startCollect later reads it to fetch the token. Theme, QR code
 * and app state are exposed as flows for the UI.
 */
package se.brinorex.application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import se.brinorex.data.AppState
import se.brinorex.data.ThemeState
import se.brinorex.di.logger.LogItem
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.BankIdRPcpRepository
import se.brinorex.util.defaultStateIn
import timber.log.Timber

@HiltViewModel
class B2BActivityViewModel @Inject constructor(
    private val bankIdRepository: BankIdRPcpRepository,
    private val appStateRepository: AppStateRepository
) : ViewModel() {

    private val tag = "B2BActivityViewModel"

    //AppState
    val themeState: Flow<ThemeState> = appStateRepository.currentThemeState

    /**
     * null is the initial value until the repository emits a QR code.
     */
    val qr: StateFlow<String?> = bankIdRepository.qrCode.defaultStateIn(viewModelScope, null)

    val appState: StateFlow<AppState> =
        appStateRepository.appState.defaultStateIn(viewModelScope, AppState())

    /**
     * Only startCollect assigns this. Before a collect starts, abortLogin has nothing to cancel
     * here.
     */
    private var loginJob: Job? = null

    /**
     * stopLoading runs in the same coroutine after logOut returns. If logOut throws or the scope
     * is cancelled, loading stays set.
     */
    fun logOut() {
        viewModelScope.launch {
            appStateRepository.setLoading()
            bankIdRepository.logOut()
            appStateRepository.stopLoading(tag = tag)
        }
    }

    /**
     * The repository abort is launched, but the collect job is cancelled at once. So the cancel
     * can take effect before the abort call runs.
     */
    fun abortLogin() {
        viewModelScope.launch {
            bankIdRepository.abortLogin()
        }
        loginJob?.cancel()
    }

    /**
     * Loading is set before the coroutine starts. This method clears it only when the repository
     * returns null, which it also marks as an error.
     */
    fun login(launchBankId: (String) -> Unit) {
        appStateRepository.setLoading()
        viewModelScope.launch {
            val initInitResult = bankIdRepository.login()
            initInitResult?.let {
                // orderRef must be stored before BankID is launched. Otherwise a later
                // startCollect finds null and reports an error.
                bankIdRepository.orderRef = it.orderRef
                launchBankId(it.uri)
            } ?: run {
                appStateRepository.setError()
                appStateRepository.stopLoading(tag = tag)
            }
        }
    }

    //QR-login (same as login but no Intent)
    fun loginQR() {
        Timber.d("loginQR()")
        appStateRepository.setLoading()
        viewModelScope.launch {
            val QRresult = bankIdRepository.qrLogin()
            Timber.d("loginQR() QRresult = $QRresult")
            // A null result still writes null into orderRef. The startCollect below then gets a
            // null token and sets the error.
            bankIdRepository.orderRef = QRresult?.orderRef
            appStateRepository.stopLoading(tag = tag)
            startCollect()
        }
    }

    //DEBUG & TESTING
    fun debugLogin(customerId: Int) {
        appStateRepository.setLoading()
        viewModelScope.launch {
            // Loading is cleared only on failure. On success this method leaves it set.
            val hasSuccessfullyLoggedIn = bankIdRepository.debugLogin(customerId)
            if (!hasSuccessfullyLoggedIn) {
                appStateRepository.stopLoading(tag = tag)
            }
        }
    }

    fun startCollect() {
        loginJob = viewModelScope.launch {
            val token = bankIdRepository.orderRef?.let { bankIdRepository.collectBankId(it) }
            // Example: if orderRef is null, token is null, so both safe calls yield null and the
            // error is set. A response counts as success when either field is non-null.
            if (token?.token == null && token?.finalizeResult == null) {
                LogItem.FirebaseException(java.lang.Exception("Collected token is null after collect @startCollect()"))
                appStateRepository.setError()
            }
        }
    }

    /**
     * Clears only the loading flag, for example one left set by a successful login or debugLogin.
     * It makes no repository call.
     */
    fun resetLoginState() {
        appStateRepository.stopLoading(tag = tag)
    }
}
