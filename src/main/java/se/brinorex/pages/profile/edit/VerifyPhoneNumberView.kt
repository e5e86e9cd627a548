/*
 * Shows the screen for typing a six-digit code sent to the given phone number, used while editing
 * the profile's phone number. The public screen gets its view model through Hilt, collects its
 * input error and wraps the stateless content in the shared scaffold. The content keeps the typed
 * code itself and passes every change up through onChange. Submitting happens through the
 * keyboard's Done action or the Continue button, and both send the same stored code to the view
 * model together with the phone number.
 */
package se.brinorex.pages.profile.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.PrimaryButton
import se.brinorex.components.SecondaryButton
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.components.VerifyNumber
import se.brinorex.data.ButtonSize
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun VerifyPhoneNumberView(
    phoneNumber: String,
    navHostController: NavHostController
) {
    val verifyPhoneNumberViewModel: VerifyPhoneNumberViewModel = hiltViewModel()
    // Collection follows the screen's lifecycle, and the latest error string, or null, is passed
    // down so VerifyNumber can show it under the input.
    val inputErrorState = verifyPhoneNumberViewModel.inputError.collectAsStateWithLifecycle()

    BaseScaffold(
        navigationItem = NavigationItem.B2C.VerifyEditPhone,
        navHostController = navHostController
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues)
        ) {
            // Retry pops only this destination, while abort pops back to the Profile route with
            // inclusive set to false, so Profile stays on the stack and becomes the visible
            // screen.
            VerifyPhoneNumberViewContent(
                phoneNumber = phoneNumber,
                onSubmit = { verifyPhoneNumberViewModel.submitCode(navHostController, it, phoneNumber) },
                onChange = verifyPhoneNumberViewModel::onChange,
                onRetry = { navHostController.popBackStack() },
                onAbort = { navHostController.popBackStack(route = NavigationItem.B2C.Profile.route, inclusive = false) },
                error = inputErrorState.value
            )
        }
    }
}

/**
 * Preview without an error, so every callback falls back to its no-op default.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
private fun VerifyPhoneUpdatePagePreview() {
    VerifyPhoneNumberViewContent(
        phoneNumber = "07272727272",
    )
}

/**
 * Same preview with a non-null error, so the error state of the code input can be checked.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
private fun VerifyPhoneUpdatePagePreviewError() {
    VerifyPhoneNumberViewContent(
        phoneNumber = "07272727272",
        error = "ajfan"
    )
}

/**
 * Stateless apart from the typed code, and every callback defaults to a no-op so previews can call
 * it with only a phone number.
 */
@Composable
fun VerifyPhoneNumberViewContent(
    phoneNumber: String,
    onSubmit: (String) -> Unit = {},
    onChange: (String) -> Unit = {},
    onRetry: () -> Unit = {},
    onAbort: () -> Unit = {},
    error: String? = null
) {
    // The typed code lives here rather than in the view model, and both submit paths read it from
    // this state.
    val code = remember { mutableStateOf("") }

    // System bar and keyboard insets are applied on top of the scaffold padding, so the inputs and
    // Continue button stay clear of the system bars and the on-screen keyboard.
    Column(
        modifier = Modifier
            .systemBarsPadding()
            .imePadding()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
        ) {

            // Clickable comes before padding, so the tap area includes the extra 8 dp around the
            // cancel label.
            TextPrimary(
                text = stringResource(id = R.string.cancel),
                style = Fonts.regularBase,
                color = BrinorexTheme.customColorScheme.label.accent,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable { onAbort() }
                    .padding(8.dp)
            )
        }

        TextPrimary(text = stringResource(id = R.string.enter_code), style = Fonts.medium2XL)

        Spacer(Modifier.height(16.dp))

        // For a number such as 07272727272, the result is the translated instruction, a single
        // space and then the number in the medium base font.
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = R.string.enter_code_six_digits))
                append(" ")
                withStyle(Fonts.mediumBase.toSpanStyle()) {
                    append(phoneNumber)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            color = BrinorexTheme.customColorScheme.label.primary,
            style = Fonts.regularBase
        )

        Spacer(Modifier.height(32.dp))

        TextPrimary(text = stringResource(id = R.string.verification_code), style = Fonts.mediumXS)

        // The input is fixed at six cells. The number keyboard's Done action submits the code
        // exactly as the Continue button does.
        VerifyNumber(
            code.value,
            length = 6,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                onSubmit(code.value)
            }),
            error = error
        ) {
            // The view model is told about each change first, and then the new value is stored
            // locally so the field shows it on the next recomposition.
            onChange(it)
            code.value = it
        }

        Spacer(Modifier.height(32.dp))

        TextSecondary(text = stringResource(id = R.string.missing_message), style = Fonts.regularXS)

        Spacer(Modifier.height(16.dp))

        SecondaryButton(
            text = stringResource(id = R.string.try_again),
            icon = R.drawable.ic_back,
            size = ButtonSize.M,
            onClick = { onRetry() },
        )

        Spacer(modifier = Modifier.weight(1f, false))

        // Whatever has been typed is sent, even if it has fewer than six digits, and any checking
        // is left to onSubmit.
        PrimaryButton(
            text = stringResource(id = R.string.continue_),
            onClick = { onSubmit(code.value) }
        )
        Spacer(Modifier.height(16.dp))
    }
}
