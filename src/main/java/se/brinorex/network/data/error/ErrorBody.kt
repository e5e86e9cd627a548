/*
 * Turns an error type string into a string resource for showing to the user; the class can also be
 * thrown.
 */
package se.brinorex.network.data.error

import androidx.annotation.StringRes
import se.brinorex.privat.R

data class ErrorBody(
    val errorType: String = "default",
) : Throwable() {
    @StringRes
    fun getStringRes() = when (errorType) {
        "IncorrectParameter" -> R.string.remove_card_error_try_agin
        "CardIsInUse" -> R.string.remove_card_error_info
        "default" -> R.string.please_try_again
        else -> {
            // Any unrecognised error type gets the same message as the default type.
            R.string.please_try_again
        }
    }
}
