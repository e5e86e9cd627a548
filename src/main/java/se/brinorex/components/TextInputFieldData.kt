/*
 * Bundles a text input's state and optional keyboard settings; the defaults describe an editable,
 * empty, error-free field with no keyboard overrides.
 */
package se.brinorex.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions

data class TextInputFieldData(
    val isEditable: Boolean = true,
    val text: String = "",
    val error: Boolean = false,
    val keyboardOptions: KeyboardOptions? = null,
    val keyboardActions: KeyboardActions? = null,
)
