/*
 * Turns the error body of a Retrofit HttpException into app error types by parsing it with Gson.
 * parseError wraps the parsed ErrorBody in AsyncResult.Error. parseBrinorexError builds an
 * ErrorData with a title, body text and field errors. Both catch every parse or null failure and
 * fall back to an error built from the exception, or to a default ErrorData.
 */
package se.brinorex.util

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import retrofit2.HttpException
import se.brinorex.data.ErrorData
import se.brinorex.data.ErrorText
import se.brinorex.network.data.error.ErrorBody
import se.brinorex.network.data.error.BrinorexError
import se.brinorex.privat.R
import timber.log.Timber

fun HttpException.parseError(): AsyncResult.Error {
  return try {
    val errorResponse = this
      .response()
      ?.errorBody()
      ?.let {
        Gson().fromJson<ErrorBody>(it.charStream(), object : TypeToken<ErrorBody>() {}.type)
      } ?: throw NullPointerException()
    AsyncResult.Error(errorResponse)
  } catch (exception: Exception) {
    AsyncResult.Error(exception)
  }
}

fun HttpException.parseBrinorexError(): ErrorData {
  return try {
    val errorResponse = this.response()!!.errorBody()!!.let {
      Gson().fromJson<BrinorexError>(it.charStream(), object : TypeToken<BrinorexError>() {}.type)
    }
    Timber.d("Parse result $errorResponse")
    // Prefers detail. Otherwise it joins each field's messages, then all fields, with ", ", so
    // {email:[a,b], name:[c]} gives "a, b, c". The result is empty when neither is present.
    val totalMessage = errorResponse?.detail
        ?: errorResponse?.errors?.entries?.map { it.value.joinToString { message -> message } }
            ?.joinToString { item -> item } ?: ""
    ErrorData(
      title = if (code() == 400 && totalMessage.isNotEmpty()) {
        ErrorText(R.string.before_you_continue)
      } else {
        ErrorText(R.string.something_went_wrong)
      },
      body = totalMessage.let {
        if (it.isNotEmpty()) {
          ErrorText(text = it)
        } else {
          ErrorText(R.string.member_server_error)
        }
      },
      errors = errorResponse?.errors,
    )
  } catch (exception: Exception) {
    Timber.e("Parse error $exception")
    ErrorData()
  }
}
