/*
 * Error to display, with a generic title and body by default and optional per-key error lists.
 */
package se.brinorex.data

import se.brinorex.privat.R

data class ErrorData(
    val title: ErrorText = ErrorText(R.string.something_went_wrong),
    val body: ErrorText = ErrorText(R.string.please_try_again),
    val errors: Map<String, List<String>>? = null,
)
