/*
 * Map search bar: a single-line text field in a card, with a leading icon that switches between
 * search and back and a trailing clear button. Typed text lives in local state, and every edit,
 * including a clear, is forwarded to onInput. Gaining focus calls onExpand, and tapping the
 * leading icon while focused calls onClose. The focus flag picks the leading icon and what tapping
 * it does, and the shared FocusRequester lets that tap move focus into the text field.
 */
package se.brinorex.pages.map.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.components.BasicCard
import se.brinorex.components.BasicIcon
import se.brinorex.components.TextPrimary
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

/**
 * Renders the empty state: placeholder text and search icon, with no clear button.
 */
@Preview
@Composable
fun PreviewSearchField() {
    SearchField(
        initialText = "",
        onInput = {},
        onExpand = {},
        onClose = {},
    )
}

@Composable
fun SearchField(
    initialText: String,
    onInput: (String) -> Unit,
    onExpand: () -> Unit,
    onClose: () -> Unit,
) {
    // initialText is read only on first composition; remember has no key, so later changes to
    // initialText are ignored while this stays composed.
    val text = remember { mutableStateOf(initialText) }
    // Written only by the text field's onFocusChanged callback below.
    val hasFocus = remember { mutableStateOf(false) }
    // Remembered so the requester attached to the text field is the same one the icon tap calls.
    val focusRequester = remember { FocusRequester() }

    BasicCard(
        color = BrinorexTheme.customColorScheme.fill.input,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) makes this row fill the width of the outer row.
            Row(
                modifier = Modifier
                    .height(48.dp)
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val icon = if (hasFocus.value == true) R.drawable.ic_back else R.drawable.ic_search
                BasicIcon(
                    icon = icon,
                    modifier = Modifier
                        // While focused the icon acts as "back", otherwise it focuses the field
                        .clickable {
                            // Only onClose runs here; this code does not clear focus, so hasFocus
                            // stays true until focus actually leaves the field.
                            if (hasFocus.value == true) onClose()
                            else focusRequester.requestFocus()
                        }
                        .padding(horizontal = 16.dp)
                        .width(24.dp)
                        .fillMaxHeight(),
                    tint = BrinorexTheme.customColorScheme.icon.placeholder
                )

                val textStyle = Fonts.regularBase.copy(
                    color = BrinorexTheme.customColorScheme.label.primary,
                )
                val keyboardOptions = KeyboardOptions(imeAction = ImeAction.None)

                // onValueChange stores the new text before forwarding it, so the field shows what
                // was typed whatever onInput does.
                BasicTextField(
                    value = text.value,
                    onValueChange = {
                        text.value = it
                        onInput(it)
                    },
                    modifier = Modifier
                        .testTag("text_field")
                        .onFocusChanged {
                            // onExpand fires only on gaining focus; losing focus just resets the
                            // flag, which turns the icon back to search.
                            if (it.hasFocus) {
                                onExpand()
                            }
                            hasFocus.value = it.hasFocus
                        }
                        .height(48.dp)
                        .padding(0.dp)
                        .weight(1f)
                        .focusRequester(focusRequester),
                    textStyle = textStyle,
                    singleLine = true,
                    keyboardOptions = keyboardOptions,
                    visualTransformation = VisualTransformation.None,
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            // The placeholder sits in the same Box as innerTextField and shows
                            // only for an empty string, so a single space hides it.
                            if (text.value.isEmpty()) {
                                TextPrimary(
                                    text = stringResource(R.string.search_placeholder),
                                    color = BrinorexTheme.customColorScheme.label.placeholder,
                                )
                            }
                            innerTextField()
                        }
                    }
                )

                // Uses isNotBlank, not isEmpty: for "  " neither the placeholder nor this clear
                // button shows.
                if (text.value.isNotBlank()) {
                    BasicIcon(
                        icon = R.drawable.ic_exit,
                        modifier = Modifier
                            .testTag("clear_search")
                            .clickable {
                                // Clearing resets local text and sends "" to onInput; focus is
                                // left unchanged.
                                text.value = ""
                                onInput("")
                            }
                            .padding(horizontal = 16.dp)
                            .width(24.dp)
                            .fillMaxHeight(),
                        tint = BrinorexTheme.customColorScheme.icon.placeholder
                    )
                }
            }
        }
    }
}
