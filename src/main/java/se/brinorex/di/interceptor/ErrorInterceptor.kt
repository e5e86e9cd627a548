/*
 * Handles failed HTTP responses. A 401 from any URL not containing "refresh-token" triggers a
 * token refresh followed by one retry with the new bearer token, and auth is cleared if the
 * refresh or the retry fails. Every other failure is turned into a LogItem.FirebaseException
 * holding the code, URL, headers without Authorization, and the start of the body. Concurrent 401s
 * meet in refreshToken, where the mutex, the stored isUpdating flag and refreshInProgress let one
 * caller refresh while the others wait for its result.
 */
package se.brinorex.di.interceptor

import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor
import okhttp3.Response
import se.brinorex.di.logger.LogItem
import se.brinorex.network.EMobilityEndpoints
import se.brinorex.network.data.auth.TokenRefresh
import se.brinorex.repository.AuthRepository
import timber.log.Timber

class ErrorInterceptor @Inject constructor(
    private val authRepository: AuthRepository,
    private val eMobilityEndpoints: Lazy<EMobilityEndpoints>
) : Interceptor {

    val tag = "ErrorInterceptor"

    /**
     * Guards the check-and-mark step so that only one caller can switch the stored auth to
     * isUpdating.
     */
    private val refreshMutex = Mutex()

    /**
     * Tells whether a refresh is running in this instance. A stored isUpdating flag with no
     * refresh running here does not make callers wait; they start a new refresh instead.
     */
    @Volatile
    private var refreshInProgress = false

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())

        if (response.isSuccessful)
            return response

        // The refresh URL is excluded so that a 401 from the refresh call itself does not start
        // another refresh; it falls through to the logging branch.
        if (response.code == 401 && !chain.request().url.toString().contains("refresh-token")) {
            // intercept is synchronous, so the suspending refresh blocks OkHttp's calling thread
            // until it finishes.
            runBlocking {
                val tokenRefreshed = refreshToken()

                if (!tokenRefreshed) {
                    authRepository.clearAuth()
                } else {
                    // header() replaces any existing Authorization value with the access token
                    // that was just stored.
                    val request = chain.request().newBuilder()
                        .header(
                            "Authorization",
                            "Bearer ${authRepository.getAuth()?.accessToken}"
                        ).build()
                    // Releases the first response before the chain is called again for the retry.
                    response.close()
                    response = chain.proceed(request)

                    // Only one retry is made; a second failure clears auth and that failing
                    // response is returned.
                    if (!response.isSuccessful) {
                        authRepository.clearAuth()
                    }
                }
            }
        } else {
            // peekBody copies at most 12500 bytes without consuming the body, so the caller can
            // still read all of it.
            LogItem.FirebaseException(
                Exception(
                    listOf(
                        "Code: ${response.code}",
                        "Url: ${response.request.url}",
                        "Headers: ${response.request.headers.filter { it.first != "Authorization" }
                            .joinToString("\n")}",
                        "ResponseBody: ${response.peekBody(12500).string()}"
                    ).joinToString("\n")
                )
            )
        }

        return response
    }

    /**
     * Returns true when a new token has been stored, whether by this call or by a concurrent one
     * it waited on.
     */
    private suspend fun refreshToken(): Boolean {
        var refreshStarted = false
        try {
            Timber.tag(tag).d("Token update start")
            val auth = refreshMutex.withLock {
                // The return leaves withLock and releases the mutex; with no stored auth there is
                // nothing to refresh.
                val auth = authRepository.getAuth() ?: return false

                if (auth.isUpdating && refreshInProgress) {
                    Timber.tag(tag).d("Token is updating on other call waiting for refresh")
                    // Suspend until the other call has stored a token and cleared the updating flag,
                    // or auth has been cleared
                    val updated = authRepository.auth.first { it == null || !it.isUpdating }
                    Timber.tag(tag).d("Token updated from other source")
                    // True if the other call left auth in place, false if auth was cleared.
                    return updated != null
                }

                // The updating flag is set while the lock is still held, so callers that arrive
                // later wait instead of refreshing too.
                authRepository.updateAuthToken(auth.copy(isUpdating = true))
                refreshInProgress = true
                refreshStarted = true
                auth
            }
            val refreshToken = auth.refreshToken ?: return false
            val response =
                eMobilityEndpoints.get().refreshToken(TokenRefresh(refreshToken))
            // Storing isUpdating = false is what releases the callers waiting on
            // authRepository.auth.
            authRepository.updateAuthToken(
                auth.copy(
                    accessToken = response.accessToken,
                    refreshToken = response.refreshToken,
                    isUpdating = false,
                )
            )

            Timber.tag(tag).d("Token update done")
            return true
        } catch (e: Exception) {
            Timber.e(e)
            return false
        } finally {
            // Only the caller that started a refresh resets the flag, so a caller returning from a
            // wait does not end someone else's refresh.
            if (refreshStarted) refreshInProgress = false
        }
    }
}
