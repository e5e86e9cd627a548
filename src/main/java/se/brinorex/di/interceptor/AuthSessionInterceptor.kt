/*
 * Adds a bearer Authorization header and a Client-TrackId header to outgoing OkHttp requests. The
 * token comes from AuthRepository and the track id from the current user in UserRepository, which
 * is resolved lazily on each call.
 */
package se.brinorex.di.interceptor

import dagger.Lazy
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import se.brinorex.repository.AuthRepository
import se.brinorex.repository.UserRepository

class AuthSessionInterceptor @Inject internal constructor(
    private val authRepository: AuthRepository,
    private val userRepository: Lazy<UserRepository>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // toBoolean accepts only "true" in any case, so a missing header or any other text counts
        // as false; both marker headers are still sent upstream.
        val noAuthentication = original.header("No-Authentication")?.toBoolean() == true
        val requestToken = original.header("Temp-Authentication")?.toBoolean() == true

        // Requests flagged for temporary authentication fall back to the temp token
        val token = if (requestToken) {
            authRepository.getAccessToken() ?: authRepository.getTempTokenSync()
        } else {
            authRepository.getAccessToken()
        }
        // With no user loaded yet, trackId is null and is sent as an empty header.
        val userResult = userRepository.get().user.value
        val trackId = userResult?.dataOrNull?.trackId

        val request = if (!noAuthentication && token != null) {
            original.newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .addHeader("Client-TrackId", trackId ?: "")
                .build()
        } else {
            // Without a token or with No-Authentication set, the request goes out unchanged.
            original
        }

        return chain.proceed(request)
    }

}
