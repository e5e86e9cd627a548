/*
 * Shows a screen for entering a mobile number, split into a ViewModel-backed wrapper and a
 * stateless content composable. EditPhoneNumberView collects hasNumber, phoneNumber and inputError
 * from the ViewModel as lifecycle-aware state and passes them down. Edits flow back through
 * onUpdate, and submission goes through submitNumber, which also receives the navigation
 * controller. The content composable holds only its own dismissible info-banner state, so it can
 * be previewed with defaults and no ViewModel.
 */
package se.brinorex.pages.profile.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.InfoDialog
import se.brinorex.components.PrimaryButton
import se.brinorex.components.TextInputField
import se.brinorex.components.TextInputFieldData
import se.brinorex.components.TextSecondary
import se.brinorex.data.ErrorText
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.theme.Fonts

@Composable
fun EditPhoneNumberView(navHostController: NavHostController) {
    // hiltViewModel returns the same ViewModel instance across recompositions, so the collected
    // state below is not reset when the UI redraws.
    val viewModel = hiltViewModel<EditPhoneNumberViewModel>()
    val hasPhone by viewModel.hasNumber.collectAsStateWithLifecycle()
    val phoneNumber by viewModel.phoneNumber.collectAsStateWithLifecycle()
    val error by viewModel.inputError.collectAsStateWithLifecycle()

    val navItem = NavigationItem.B2C.EditPhone
    // Remembering the lambda per controller keeps the same instance across recompositions instead
    // of allocating a new one each time.
    val goBack: () -> Unit = remember(navHostController) { { navHostController.popBackStack() } }
    // The title depends on whether a number already exists: true selects the edit string and false
    // the add string.
    val title = stringResource(id = if (hasPhone) R.string.edit_mobil else R.string.add_mobile)

    BaseScaffold(navigationItem = navItem, onBack = goBack, title = title, navHostController = navHostController) { paddingValues ->
        Box(Modifier.padding(paddingValues), Alignment.TopStart) {
            EditPhoneNumberViewContent(
                number = phoneNumber,
                onUpdate = viewModel::onUpdate,
                onSubmit = { viewModel.submitNumber(navHostController) },
                error = error
            )
        }
    }
}

@Composable
fun EditPhoneNumberViewContent(
    number: String? = "",
    onUpdate: (String) -> Unit = {},
    onSubmit: () -> Unit = {},
    error: String? = null
) {
    // The info banner starts visible. Once dismissed, it stays hidden only while this composable
    // remains in composition, since plain remember does not persist across activity recreation.
    val showInfo = remember { mutableStateOf(true) }
    Column(
        Modifier
            .imePadding()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        Spacer(Modifier.height(8.dp))
        if (showInfo.value) {
            InfoDialog(body = stringResource(R.string.save_phone_number), onExit = { showInfo.value = false })
            Spacer(Modifier.height(32.dp))
        }

        // A null number hides the input field entirely, while the hint text and the send button
        // still show.
        if (number != null) {
            TextInputField(
                textInputFieldData = TextInputFieldData(
                    text = number,
                    error = error != null,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { onSubmit() })
                ),
                supportingText = R.string.mobil_number,
                errorText = if (error != null) ErrorText(error) else null,
                onValueChange = onUpdate
            )
        }
        Spacer(Modifier.height(4.dp))
        TextSecondary(
            text = stringResource(R.string.enter_swe_number),
            modifier = Modifier.padding(start = 16.dp, top = 0.dp),
            style = Fonts.regular2XS
        )
        // This weighted spacer takes the leftover column height, pinning the button to the bottom,
        // and imePadding on the column lifts it above the keyboard.
        Spacer(Modifier.weight(1f))
        PrimaryButton(
            text = stringResource(R.string.send_code),
            onClick = onSubmit,
        )
    }
}

@Preview
@Composable
private fun UpdatePhonePagePreview() {
    EditPhoneNumberViewContent()
}

@Preview
@Composable
private fun UpdatePhoneErrorPagePreview() {
    // Any non-null error, including this one, switches the field into its error state and shows an
    // error text.
    EditPhoneNumberViewContent(error = "")
}
