/*
 * Draws a single-line Material 3 text field from a TextInputFieldData, holding its own
 * TextFieldValue and passing each new text to the caller as a plain String. The field's
 * interaction source supplies its focus state. Focus decides the label size and which trailing
 * icon shows. The error flag together with an ErrorText adds an error row below the field, and
 * autoFocus asks for focus once the field is composed.
 */
package se.brinorex.components

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.data.ErrorText
import se.brinorex.data.ThemeState
import se.brinorex.privat.R
import se.brinorex.theme.ColorPalette
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

/**
 * Wraps an empty body in the dark theme, so this preview draws only the theme's background and no
 * field.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewTextInputField() {
    BrinorexTheme(ThemeState.Dark) {
    }
}

/**
 * The caller gets only the text through onValueChange. Cursor and selection stay inside this
 * composable's own state.
 */
@Composable
fun TextInputField(
    modifier: Modifier = Modifier,
    textInputFieldData: TextInputFieldData,
    @StringRes supportingText: Int? = null,
    errorText: ErrorText? = null,
    autoFocus: Boolean = false,
    onValueChange: (String) -> Unit = {}
) {
    val focusRequester = remember { FocusRequester() }
    // Handed to the TextField below, so isFocused follows this field's focus and recomposes the
    // label and icons when focus changes.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Remembered without a key, so textInputFieldData.text is read only on first composition and
    // later changes to it do not reset the field. The cursor starts at the end, so "abc" gives
    // TextRange(3).
    val fieldValueState = remember {
        mutableStateOf(
            TextFieldValue(
                text = textInputFieldData.text,
                selection = TextRange(textInputFieldData.text.length)
            )
        )
    }

    // Keyed on autoFocus, so it runs again only when the flag changes. It runs after composition,
    // by which time the focusRequester modifier below is attached.
    LaunchedEffect(autoFocus) {
        if (autoFocus) focusRequester.requestFocus()
    }

    // Null options or actions fall back to the library defaults.
    val keyboardOptions = textInputFieldData.keyboardOptions ?: KeyboardOptions()
    val keyboardActions = textInputFieldData.keyboardActions ?: KeyboardActions.Default

    // Internal state is updated before the callback, so typed text shows even if the caller
    // ignores it.
    TextField(
        value = fieldValueState.value,
        onValueChange = {
            fieldValueState.value = it
            onValueChange(it.text)
        },
        modifier = modifier
            .focusRequester(focusRequester)
            .fillMaxWidth(),
        enabled = textInputFieldData.isEditable,
        readOnly = false,
        textStyle = Fonts.regularBase.copy(
            color = if (textInputFieldData.isEditable) BrinorexTheme.customColorScheme.label.primary
            else BrinorexTheme.customColorScheme.label.disabled
        ),
        label = {
            supportingText?.let {
                // The label shrinks to the small style once focused or once the field's text is
                // non-empty. It is omitted when supportingText is null.
                Text(
                    text = stringResource(id = supportingText),
                    style = if (isFocused) Fonts.regularXS
                    else if (fieldValueState.value.text.isNotEmpty()) Fonts.regularXS
                    else Fonts.regularBase
                )
            }
        },
        trailingIcon = {
            if (textInputFieldData.error && !isFocused) {
                // Shown only while unfocused. The isFocused checks keep this icon and the clear
                // icon from showing at the same time.
                BasicIcon(id = R.drawable.ic_error, color = BrinorexTheme.customColorScheme.symbol.error)
            }
            if (isFocused && fieldValueState.value.text.isNotEmpty()) {
                // The clear button appears only while focused with non-empty text. For example,
                // focused with "ab" shows it, and focused with "" does not.
                BasicIcon(
                    id = R.drawable.ic_exit,
                    modifier = Modifier
                        .clickable {
                            // Replaces the whole value, which drops the text and puts the cursor
                            // at 0.
                            fieldValueState.value = TextFieldValue("")
                            // Reports the cleared text to the caller in the same way as a typed
                            // change.
                            onValueChange("")
                        }
                        .width(24.dp)
                        .fillMaxWidth(),
                    color = BrinorexTheme.customColorScheme.icon.placeholder
                )
            }
        },
        supportingText = if (textInputFieldData.error && errorText != null) {
            {
                // Built only when both the error flag and an ErrorText are present. With the flag
                // alone, isError still turns on the error colours but no message row appears.
                Row(
                    modifier = Modifier
                        .padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BasicIcon(
                        id = R.drawable.ic_error,
                        color = BrinorexTheme.customColorScheme.symbol.error
                    )
                    // Puts an 8dp gap between the error icon and its message.
                    Spacer(Modifier.width(8.dp))
                    // The message uses the smallest font style and the error label colour, and it
                    // sits in a row with 8dp bottom padding.
                    TextPrimary(
                        text = errorText.getText(),
                        style = Fonts.regular2XS,
                        color = BrinorexTheme.customColorScheme.label.error
                    )
                }
            }
        } else null,
        isError = textInputFieldData.error,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = interactionSource,
        colors = TextFieldDefaults.colors(
            unfocusedContainerColor = BrinorexTheme.customColorScheme.fill.input,
            focusedContainerColor = BrinorexTheme.customColorScheme.fill.input,
            errorContainerColor = BrinorexTheme.customColorScheme.fill.input,
            disabledContainerColor = BrinorexTheme.customColorScheme.fill.input,
            errorCursorColor = ColorPalette.green300,
            cursorColor = ColorPalette.green300,
            errorIndicatorColor = BrinorexTheme.customColorScheme.border.error,
            focusedIndicatorColor = BrinorexTheme.customColorScheme.fill.active,
            unfocusedIndicatorColor = BrinorexTheme.customColorScheme.fill.input,
            disabledIndicatorColor = Color.Transparent,
            focusedLabelColor = BrinorexTheme.customColorScheme.label.accentGreen,
            unfocusedLabelColor = BrinorexTheme.customColorScheme.label.placeholder,
            disabledLabelColor = BrinorexTheme.customColorScheme.label.placeholder,
            errorLabelColor = BrinorexTheme.customColorScheme.label.error,
            selectionColors = TextSelectionColors(
                handleColor = Color.Transparent,
                backgroundColor = Color.Transparent
            )
        )
    )
}
