package se.brinorex.pages.debug

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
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
import se.brinorex.util.getVersion

class DebugPageViewModel @Inject constructor(
    private val logProvider: LogProvider,
    private val appStateRepository: AppStateRepository,
    private val userRepository: UserRepository,
    private val debugRepository: DebugRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val tag = "DebugPageViewModel"

    val canImpersonate: StateFlow<Boolean> =
        userRepository.canImpersonate.defaultStateIn(viewModelScope, false)

    val isLoggedIn: StateFlow<Boolean> =
        authRepository.isLoggedIn().defaultStateIn(viewModelScope, false)

    val user: StateFlow<AsyncResult<User>?> =
        userRepository.getUser().flow.defaultStateIn(viewModelScope, null)

    /**
     * Null means no request is in progress, and both runSuspend and snackReset return it there.
     */
    val requestState = MutableStateFlow<AsyncResult<Unit>?>(null)

    fun getReportBody(context: Context) : String {
        val body = mapOf(
            "Felbeskrivning" to "",
            "Device" to getDeviceName(),
            "AppVersion" to context.getVersion(),
            "AppVariant" to "B2C",
            "BuildType" to "release",
            "Android OS" to Build.VERSION.SDK_INT,
        )

        return buildString {
            // Lines follow the listed order because mapOf keeps insertion order, and each pair
            // ends with a blank line.
            body.forEach {
                append("${it.key}: ${it.value}\n\n")
            }
        }
    }

    fun getReportFile(context: Context) : Uri {

        val logs = buildString {
            logProvider.logs.value.forEach {
                append("$it\n\n")
            }
        }

        return saveDataToFile(context, logs)
    }

    private fun saveDataToFile(context: Context, data: String): Uri {
        // The fixed name means each call overwrites the previous log file.
        val file = File(context.cacheDir, "brinorex_log.txt").also {
            it.writeText(data)
        }

        // getUriForFile throws unless a FileProvider with this authority covers the cache
        // directory.
        val authority = "${context.packageName}.fileprovider"
        return FileProvider.getUriForFile(context, authority, file)
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The check is case-sensitive. For example, "Google" with "Pixel 7" gives "Google Pixel
        // 7", and "Samsung" with "Samsung SM-X" gives "Samsung SM-X".
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
    }

    fun snackReset() {
        requestState.value = null
    }

    /**
     * The function's return value is discarded, and requestState only moves between Loading and
     * null here.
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
            // This keeps the loading state for 4 seconds after forceRefresh returns.
            delay(4000)
            appStateRepository.stopLoading(tag)
        }
    }

    fun updateAccessToken(token: String) {
        viewModelScope.launch {
            appStateRepository.setLoading("Uppdaterar token")
            val auth = DbAuth(0L, null, null, token, null, SubjectType.X)
            authRepository.insertAuthToken(auth)
            appStateRepository.stopLoading(tag)
        }
    }

    fun createUnpaid() {
        viewModelScope.launch {
            appStateRepository.setLoading("Skapar obetald")
            val result = debugRepository.createUnpaidCharge()
            if (result is AsyncResult.Error)
                // "Okänt fel" is shown when the exception carries no message.
                appStateRepository.setError(ErrorData(errorText = ErrorText(result.exception.message ?: "Okänt fel")))
            appStateRepository.stopLoading(tag)
        }
    }

    fun createPcpTransaction(details: DebugTransactionDetails) {
        viewModelScope.launch {
            appStateRepository.setLoading("Skapar transaktion")
            val result = debugRepository.createPcpTransaction(details)
            if (result is AsyncResult.Error)
                appStateRepository.setError(ErrorData(errorText = ErrorText(result.exception.message ?: "Okänt fel")))
            appStateRepository.stopLoading(tag)
        }
    }

}
