/*
 * An error with a title, an optional map of message lists and detail, which can be thrown.
 */
package se.brinorex.network.data.error

data class BrinorexError(
    val title: String, val errors: Map<String, List<String>>?, val detail: String?
) : Throwable()
