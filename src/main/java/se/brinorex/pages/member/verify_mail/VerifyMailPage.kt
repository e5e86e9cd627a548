/*
 * Shows the screen where the user types the six-digit code sent to their email address, and wires
 * that screen to the Hilt-provided VerifyMailViewModel. VerifyMailPage reads the member data and
 * two error flows from the model and builds the callbacks; the private content composable only
 * draws and calls those callbacks. The typed code stays in local Compose state and is sent to the
 * model only on submit. A failed or aborted verification pops the back stack past the AddMail
 * route, leaving both screens.
 */
package se.brinorex.pages.member.verify_mail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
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
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.auth.MemberData
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun VerifyMailPage(navHostController: NavHostController) {
    val model = hiltViewModel<VerifyMailViewModel>()
    // Lifecycle-aware collection stops reading the flows while the screen is below STARTED, so
    // values emitted then are only seen once it resumes.
    val memberData by model.memberData.collectAsStateWithLifecycle()
    val inputError by model.inputError.collectAsStateWithLifecycle()
    val unauthorizedError by model.unauthorizedError.collectAsStateWithLifecycle()

    // While the flag stays true the dialog is shown on every recomposition, and its dismissal pops
    // up to and including the AddMail entry.
    if (unauthorizedError) {
        BrinorexErrorDialog(onDismiss = remember(navHostController) {
            { navHostController.popBackStack(NavigationItem.B2C.AddMail.route, true) }
        })
    }

    BaseScaffold(navigationItem = NavigationItem.B2C.VerifyMail, navHostController = navHostController) { paddingValues ->
        val popBackStack: () -> Unit = remember(navHostController) { { navHostController.popBackStack() } }
        // The typed text is ignored; each edit only asks the model to clear its error, so a stale
        // error vanishes as soon as the user changes the code.
        val onInput: (String) -> Unit = remember(model) { { _: String -> model.resetError() } }
        val submit: (String) -> Unit = remember(model, navHostController) {
            { pin: String ->
                LogItem.FirebaseEvent(FirebaseEventType.VerifyMail)
                // The controller is passed with the pin so the model can navigate from its result.
                model.verifyMail(navHostController, pin)
            }
        }
        val abort: () -> Unit = remember(model, navHostController) {
            {
                // The model is told before navigation, so it can react while this screen is still
                // on the back stack.
                model.onAbort()
                navHostController.popBackStack(NavigationItem.B2C.AddMail.route, true)
            }
        }
        Box(modifier = Modifier.padding(paddingValues)) {
            VerifyMailPageContent(memberData, popBackStack, onInput, submit, abort, inputError)
        }
    }
}

@Composable
@Preview()
private fun Preview() {
    Box(modifier = Modifier.background(color = BrinorexTheme.customColorScheme.background.primaryBase)) {
        // Preview callbacks fall back to the no-op defaults, and the error stays null.
        VerifyMailPageContent(memberData = MemberData(emailAddress = "test.user@mail.example"))
    }
}

@Composable
@PreviewLightDark
@PreviewScreenSizes
@Preview(device = "spec:parent=pixel_5,orientation=landscape")
private fun Preview2() {
    Box(modifier = Modifier.background(color = BrinorexTheme.customColorScheme.background.primaryBase)) {
        VerifyMailPageContent(memberData = MemberData(emailAddress = "test.user@mail.example"))
    }
}

@Composable
private fun VerifyMailPageContent(
    memberData: MemberData = MemberData(),
    onResend: () -> Unit = {},
    onInput: (String) -> Unit = {},
    onSubmit: (String) -> Unit = {},
    onAbort: () -> Unit = {},
    error: String? = null
) {
    // The code is held in plain remember, not rememberSaveable, so it survives recomposition but
    // is reset when the activity is recreated.
    var input by remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .systemBarsPadding()
            .imePadding()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            TextPrimary(
                text = stringResource(id = R.string.cancel),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = onAbort)
                    .padding(8.dp),
                style = Fonts.regularBase,
                color = BrinorexTheme.customColorScheme.label.accent
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        TextPrimary(
            text = stringResource(id = R.string.verify_you),
            style = Fonts.medium2XL
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = buildAnnotatedString {
                append(stringResource(id = R.string.verify_mail))
                append(" ")
                withStyle(Fonts.mediumBase.toSpanStyle()) {
                    // With the default MemberData the address is whatever its default holds. The
                    // text is the resource, one space, then that address in medium weight.
                    append(memberData.emailAddress)
                }
            },
            color = BrinorexTheme.customColorScheme.label.primary,
            style = Fonts.regularBase
        )
        Spacer(modifier = Modifier.height(32.dp))
        TextPrimary(
            text = stringResource(id = R.string.verification_code),
            style = Fonts.mediumXS
        )
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        )
        // The lambda is remembered only on onSubmit, but it reads the delegated input state when
        // it runs, so Done always sends the current text rather than the text at creation.
        val keyboardActions = KeyboardActions(onDone = remember(onSubmit) { { onSubmit(input) } })
        // length 6 and the error string go to VerifyNumber. A non-null error comes from the model
        // and is cleared through onInput.
        VerifyNumber(
            value = input,
            length = 6,
            error = error,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            onValueChange = remember(onInput) {
                {
                    // Local state is updated first, so the field shows the new text even if the
                    // parent ignores the value.
                    input = it
                    onInput(it)
                }
            }
        )
        Spacer(modifier = Modifier.height(32.dp))
        TextSecondary(
            text = stringResource(id = R.string.missing_mail),
            style = Fonts.regularXS
        )
        Spacer(modifier = Modifier.height(16.dp))

        SecondaryButton(
            text = stringResource(id = R.string.try_again),
            icon = R.drawable.ic_back,
            buttonSize = ButtonSize.M,
            onClick = onResend
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The non-filling weight lets this spacer take leftover height, pushing the continue
        // button down when the content is shorter than the screen.
        Spacer(modifier = Modifier.weight(1f, false))
        PrimaryButton(
            text = stringResource(id = R.string.continue_),
            onClick = remember(onSubmit) { { onSubmit(input) } }
        )
    }
}
