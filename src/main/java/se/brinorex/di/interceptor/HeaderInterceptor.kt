/*
 * Adds client identification headers, the device language list and JSON/UTF-8 accept headers to
 * every request, then passes it on.
 */
package se.brinorex.di.interceptor

import android.os.LocaleList
import javax.inject.Inject
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor @Inject constructor(
    @Named("client-id") val clientId: String,
    @Named("client-type") val clientType: String,
    @Named("app-client-id") val appClientId: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequestBuilder = chain.request().newBuilder()

        // addHeader appends instead of replacing, so a header the request already carries is sent
        // twice.
        newRequestBuilder
            .addHeader("Client-Id", clientId)
            .addHeader("app-client-id", appClientId)
            .addHeader("Client-Version", "4.0.3")
            .addHeader(
                "Client-Platform",
                "android"
            )
            .addHeader(
                "Accept-Language",
                LocaleList.getDefault().toLanguageTags()
            )
            .addHeader("Client-Type", clientType)
            .addHeader("accept-charset", "UTF-8")
            .addHeader("accept", "application/json")

        return chain.proceed(newRequestBuilder.build())
    }
}
