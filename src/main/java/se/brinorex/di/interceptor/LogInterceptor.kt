/*
 * Logs each request before it is sent and each response after it arrives, as Gson JSON under the
 * Timber tags NETWORK_REQUEST and NETWORK_RESPONSE. The request log leaves out the Authorization
 * header. Both bodies are read without consuming them, so later handlers still get them.
 */
package se.brinorex.di.interceptor

import com.google.gson.Gson
import java.time.LocalDateTime
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import se.brinorex.di.logger.LogItem
import se.brinorex.util.formatDayMonthYearTimeSeconds
import timber.log.Timber

class LogInterceptor @Inject constructor(): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        chain.request().also {
            // removeAll works on a copy of the headers, so the request that is sent keeps its
            // Authorization header.
            val logRequest = LogItem.NetworkLogRequest(
                timestamp = LocalDateTime.now().formatDayMonthYearTimeSeconds(),
                body = it.readBody(),
                url = it.url.toUri().toString(),
                headers = it.headers.newBuilder().removeAll("Authorization").build()
            )
            Timber.tag("NETWORK_REQUEST")
                .d(Gson().toJson(logRequest))
        }

        return chain.proceed(chain.request()).also {
            val logResponse = LogItem.NetworkLogResponse(
                responseCode = it.code,
                message = it.message,
                body = it.peekBody(Long.MAX_VALUE).string(),
                responseTime = it.receivedResponseAtMillis - it.sentRequestAtMillis,
                timestamp = LocalDateTime.now().formatDayMonthYearTimeSeconds(),
                url = it.request.url.toUri().toString()
            )
            Timber.tag("NETWORK_RESPONSE")
                .d(Gson().toJson(logResponse))
        }
    }

    companion object {
        /**
         * Writes the body into an in-memory buffer and decodes it as UTF-8. A request with no body
         * gives an empty string, and any failure while writing gives the fallback text instead of
         * failing the call.
         */
        fun Request.readBody(): String = try {
            val requestCopy: Request = newBuilder().build()
            val buffer = Buffer()
            requestCopy.body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: Exception) {
            "did not work"
        }
    }
}
