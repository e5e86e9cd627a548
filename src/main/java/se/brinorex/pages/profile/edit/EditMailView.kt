/*
 * Shows a screen for editing the user's e-mail address. The route reads the current address and
 * any input error from a Hilt-provided view model as lifecycle-aware state, then hands them to a
 * stateless content composable. Each keystroke goes back through onUpdate. The keyboard's Done
 * action and the send-code button both call onSubmit, which is given the nav controller. The input
 * field stays hidden until the address is non-null.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.PrimaryButton
import se.brinorex.components.TextInputField
import se.brinorex.components.TextInputFieldData
import se.brinorex.data.ErrorText
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R

@Composable
fun EditMailView(navHostController: NavHostController) {
    val model: EditMailViewModel = hiltViewModel()

    // These values recompose the screen whenever the view model's flows emit, and collection
    // pauses while the lifecycle is below STARTED.
    val mail by model.mail.collectAsStateWithLifecycle()
    val error by model.inputError.collectAsStateWithLifecycle()
    // The title is resolved here during composition because stringResource can only be called from
    // a composable.
    val title = stringResource(R.string.edit_mail)

    BaseScaffold(
        onBack = navHostController::popBackStack,
        navigationItem = NavigationItem.B2C.EditMail,
        navHostController = navHostController,
        title = title,
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
        ) {
            EditMailPageContent(
                mail = mail,
                onUpdate = model::onUpdate,
                onSubmit = { model.onSubmit(navHostController) },
                error = error,
            )
        }
    }
}

/**
 * Takes plain values and callbacks instead of the view model. With the defaults, it can be called
 * with only mail and onUpdate.
 */
@Composable
private fun EditMailPageContent(
    mail: String?,
    onUpdate: (String) -> Unit,
    onSubmit: () -> Unit = {},
    error: ErrorText? = null,
) {
    Column(
        modifier = Modifier
            .imePadding()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // While mail is null, no field is drawn. Only the spacers and the button appear, and the
        // button still calls onSubmit.
        mail?.let {
            TextInputField(
                textInputFieldData = TextInputFieldData(
                    isEditable = true,
                    text = it,
                    error = error != null,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = { onSubmit() }),
                ),
                supportingText = R.string.e_mail,
                errorText = error,
                autoFocus = true,
                onValueChange = onUpdate,
            )
        }
        // weight(1f) takes all leftover height in the column, which pushes the button to the
        // bottom.
        Spacer(
            modifier = Modifier.weight(1f),
        )
        PrimaryButton(text = stringResource(R.string.send_code), onClick = onSubmit)
    }
}
