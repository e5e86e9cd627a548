/*
 * Sets up the HTTP stack: a disk cache under the app cache directory, two OkHttp clients that
 * share the cache and the timeout settings, and the interceptors they use. The unqualified client
 * takes the list from provideInterceptors and adds it in list order, so header, auth-session,
 * error and log interceptors run in that order on each call. The "ThinHttpClient" client only
 * logs. ErrorInterceptor gets its endpoints through dagger.Lazy. This breaks the cycle in which
 * the endpoints need Retrofit, Retrofit needs this client, and the client needs that interceptor.
 */
package se.brinorex.di

import android.app.Application
import com.google.gson.FieldNamingPolicy
import dagger.Lazy
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import se.brinorex.di.interceptor.AuthSessionInterceptor
import se.brinorex.di.interceptor.ErrorInterceptor
import se.brinorex.di.interceptor.HeaderInterceptor
import se.brinorex.di.interceptor.LogInterceptor
import se.brinorex.network.EMobilityEndpoints
import se.brinorex.repository.AuthRepository
import se.brinorex.repository.UserRepository

@Module
abstract class HttpModule {
    companion object {

        /**
         * 20 * 1024 * 1024 = 20,971,520 bytes, the most the disk cache may hold before OkHttp
         * evicts entries.
         */
        private const val CACHE_MAX_SIZE = 20L * 1024 * 1024
        /**
         * Used only as a qualifier name for the cache directory binding; the directory on disk is
         * named by CACHE_DIR_NAME.
         */
        private const val CACHE_FILE_NAME = "cache_file_okhttp"
        private const val CACHE_DIR_NAME = "ok_http_cache"

        /**
         * Public so RestClientModule can use the same qualifier on both its provider and its
         * consumer.
         */
        const val NAMED_EMSP_RETROFIT = "eslora_retrofit"

        /**
         * The ping interval and the three timeouts below are all counted in CONFIG_TIME_UNIT, so
         * they mean 10 s and 30 s.
         */
        private const val PING_INTERVAL = 10L
        private const val CONNECTION_TIMEOUT = 30L
        private const val WRITE_TIMEOUT = 30L
        private const val READ_TIMEOUT = 30L
        private val CONFIG_TIME_UNIT = TimeUnit.SECONDS

        @Provides
        @Named(CACHE_FILE_NAME)
        fun provideCacheFile(app: Application) = File(app.cacheDir, CACHE_DIR_NAME)

        @Provides
        fun provideOkHttpCache(@Named(CACHE_FILE_NAME) cacheDir: File): Cache {
            return Cache(cacheDir, CACHE_MAX_SIZE)
        }

        @Provides
        fun provideFieldNamingPolicy(): FieldNamingPolicy {
            return FieldNamingPolicy.IDENTITY
        }

        /**
         * JvmSuppressWildcards makes Dagger see ArrayList<Interceptor> instead of a wildcard type,
         * so it matches the list that provideInterceptors returns. A null list adds no
         * interceptors.
         */
        @Provides
        @Singleton
        fun provideOkHttpClient(
            cache: Cache,
            interceptors: ArrayList<@JvmSuppressWildcards Interceptor>?
        ) =
            OkHttpClient.Builder().apply {
                // OkHttp runs application interceptors in the order they are added, so the order
                // of this list is the order in which requests are handled.
                interceptors?.forEach {
                    addInterceptor(it)
                }
            }.pingInterval(PING_INTERVAL, CONFIG_TIME_UNIT)
                .connectTimeout(CONNECTION_TIMEOUT, CONFIG_TIME_UNIT)
                .writeTimeout(WRITE_TIMEOUT, CONFIG_TIME_UNIT)
                .readTimeout(READ_TIMEOUT, CONFIG_TIME_UNIT)
                .cache(cache).build()

        /**
         * Injection sites must request this client by name; an unqualified OkHttpClient always
         * resolves to the fully intercepted client above.
         */
        @Provides
        @Named("ThinHttpClient")
        @Singleton
        fun provideThinOkHttpClient(
            cache: Cache,
            logInterceptor: LogInterceptor
        ) =
            OkHttpClient.Builder().apply {
                addInterceptor(logInterceptor)
            }.pingInterval(PING_INTERVAL, CONFIG_TIME_UNIT)
                .connectTimeout(CONNECTION_TIMEOUT, CONFIG_TIME_UNIT)
                .writeTimeout(WRITE_TIMEOUT, CONFIG_TIME_UNIT)
                .readTimeout(READ_TIMEOUT, CONFIG_TIME_UNIT)
                .cache(cache).build()

        /**
         * UserRepository is wrapped in Lazy, so it is created only when the interceptor first
         * calls get().
         */
        @Provides
        fun provideAuthSessionInterceptor(
            authRepository: AuthRepository,
            userRepository: Lazy<UserRepository>
        ): AuthSessionInterceptor =
            AuthSessionInterceptor(authRepository, userRepository)

        /**
         * Lazy defers building EMobilityEndpoints until the interceptor needs it, after the client
         * it depends on already exists.
         */
        @Provides
        fun provideErrorInterceptor(
            authRepository: AuthRepository,
            eMobilityEndpoints: Lazy<EMobilityEndpoints>
        ): ErrorInterceptor =
            ErrorInterceptor(authRepository, eMobilityEndpoints)

        @Provides
        fun provideLogInterceptor(): LogInterceptor = LogInterceptor()

        /**
         * Logging comes last, so it sees the request after the header and session interceptors
         * have changed it.
         */
        @Provides
        fun provideInterceptors(
            headerInterceptor: HeaderInterceptor,
            authSessionInterceptor: AuthSessionInterceptor,
            errorInterceptor: ErrorInterceptor,
            logInterceptor: LogInterceptor
        ) = arrayListOf(
            headerInterceptor,
            authSessionInterceptor,
            errorInterceptor,
            logInterceptor
        )
    }
}
