package se.brinorex.util

import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException

import timber.log.Timber

/**
 * HTTP errors are converted by parseError, a missing host is logged without a stack trace,
 * cancellation is rethrown, and any other Exception becomes Error.
 */
suspend fun <T> networkCall(call: suspend () -> T) =
    try {
        AsyncResult.Success(call.invoke())
    } catch (e: HttpException) {
        Timber.e(e)
        e.parseError()
    } catch (e: UnknownHostException) {
        Timber.e("Missing network")
        AsyncResult.Error(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: java.lang.Exception) {
        Timber.e(e)
        AsyncResult.Error(e)
    }

/**
 * Any Exception other than cancellation yields null, so a null returned by call itself cannot be told apart from a
 * failure.
 */
suspend fun <T> networkCallSimple(call: suspend () -> T) =
    try {
        call.invoke()
    } catch (e: UnknownHostException) {
        Timber.e("Missing netowork")
        null
    } catch (e: CancellationException) {
        throw e
    } catch (e: java.lang.Exception) {
        Timber.e(e)
        null
    }
