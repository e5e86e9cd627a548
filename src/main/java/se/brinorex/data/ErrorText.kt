/*
 * Wraps either literal text or a string resource id, and turns it into a String only inside
 * composition, where stringResource can be called.
 */
package se.brinorex.data

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

data class ErrorText private constructor(
    val data: Any,
) {

    constructor(text: String) : this(text as Any)
    constructor(@StringRes text: Int) : this(text as Any)

    @Composable
    fun getText(): String {
        // The two public constructors accept only a String or an Int, so the else branch cannot be
        // reached.
        return when (val value = data) {
            is String -> value
            is Int -> stringResource(id = value)
            else -> throw IllegalStateException("TextResource can only be string or int")
        }
    }
}
