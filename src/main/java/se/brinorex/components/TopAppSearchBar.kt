/*
 * Shows a search field inside a top app bar, with a back icon on the left and a clear icon on the
 * right while there is text. The text and cursor live in local state that is rebuilt whenever the
 * caller passes a different searchWord. Each edit updates that state first and then reports the
 * plain text through onTextInput. When showSearchTopBar turns true, the field takes focus and the
 * cursor moves to the end.
 */
package se.brinorex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun TopAppSearchBar(
    showSearchTopBar: Boolean,
    searchWord: String?,
    onTextInput: ((String) -> Unit)? = null,
    onBack: (() -> Unit)? = null,
) {
    // Remembered so that the same requester stays attached to the text field across
    // recompositions; the effect below relies on it.
    val focusRequester = remember { FocusRequester() }

    // Keyed on searchWord, so a new value from the caller throws away local edits and starts again
    // with the cursor at the end. For example, "cat" gives selection 3, and null gives empty text
    // with selection 0. If the caller passes each typed text back as searchWord, the state is
    // rebuilt on every edit.
    var searchWordState by remember(searchWord) {
        mutableStateOf(
            TextFieldValue(
                searchWord ?: "",
                TextRange((searchWord ?: "").length)
            )
        )
    }

    // Runs once on first composition and again each time showSearchTopBar changes. It runs after
    // composition, so the focusRequester modifier is already attached when focus is requested.
    LaunchedEffect(showSearchTopBar) {
        if (showSearchTopBar) {
            focusRequester.requestFocus()
            // Moves the caret to the end, so earlier text is extended rather than split where the
            // old selection was.
            searchWordState =
                searchWordState.copy(selection = TextRange(searchWordState.text.length))
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = {
                BasicTextField(
                    modifier = Modifier
                        .height(48.dp)
                        .padding(0.dp)
                        .background(BrinorexTheme.customColorScheme.fill.input)
                        .focusRequester(focusRequester),
                    value = searchWordState,
                    onValueChange = {
                        searchWordState = it
                        onTextInput?.invoke(searchWordState.text)
                    },
                    singleLine = true,
                    textStyle = Fonts.regularBase.copy(color = BrinorexTheme.customColorScheme.label.primary),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.None),
                    visualTransformation = VisualTransformation.None,
                    cursorBrush = SolidColor(BrinorexTheme.customColorScheme.label.placeholder),
                    decorationBox = { innerField ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // The placeholder shows only for truly empty text. Whitespace-only
                            // text hides the placeholder even though the clear icon is also
                            // hidden.
                            if (searchWordState.text.isEmpty()) {
                                TextPrimary(
                                    stringResource(id = R.string.search),
                                    color = BrinorexTheme.customColorScheme.label.placeholder
                                )
                            }
                            // Drawn after the placeholder inside the same Box, so the editable
                            // text and cursor lie on top of it. Without this call no input would
                            // appear.
                            innerField()
                        }
                    }
                )
            },
            navigationIcon = {
                BasicIcon(
                    R.drawable.ic_back,
                    Modifier
                        .testTag("back")
                        .clickable { onBack?.invoke() }
                        .padding(16.dp)
                )
            },
            actions = {
                if (!searchWordState.text.isBlank()) {
                    // Shown only for non-blank text, so a query made only of spaces has no clear
                    // button.
                    BasicIcon(
                        icon = R.drawable.ic_exit,
                        tint = BrinorexTheme.customColorScheme.icon.placeholder,
                        modifier = Modifier
                            .clickable {
                                // Resets text and selection locally. The searchWord key does not
                                // change here, so the remember block keeps this empty value
                                // instead of restoring the caller's word.
                                searchWordState = TextFieldValue()
                                // Tells the caller the query is now empty, just as a typed edit
                                // would.
                                onTextInput?.invoke("")
                            }
                            .padding(horizontal = 16.dp)
                            .width(24.dp)
                            .fillMaxHeight()
                    )
                }
            },
            colors = TopAppBarColors(
                containerColor = BrinorexTheme.customColorScheme.fill.input,
                scrolledContainerColor = BrinorexTheme.customColorScheme.background.primaryElevated,
                navigationIconContentColor = BrinorexTheme.customColorScheme.label.primary,
                titleContentColor = BrinorexTheme.customColorScheme.label.primary,
                actionIconContentColor = BrinorexTheme.customColorScheme.label.primary,
                subtitleContentColor = BrinorexTheme.customColorScheme.label.primary
            )
        )
        // Draws a divider directly under the bar, inside the same column.
        SeparatorNonOpaque()
    }

}
