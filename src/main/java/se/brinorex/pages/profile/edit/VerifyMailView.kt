/*
 * Shows a screen where the user types a verification code for a given mail address, and hands that
 * code to a Hilt-provided view model. VerifyMailView connects the model's inputError flow and the
 * navigation callbacks to a stateless content composable. That composable keeps only the typed
 * code as local state. Both the keyboard's Done action and the continue button submit the current
 * text. Retry pops a single entry, while cancel pops back to and including the EditMail route.
 */
package se.brinorex.pages.profile.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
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
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun VerifyMailView(
  navHostController: NavHostController,
  mail: String
) {
  val model = hiltViewModel<VerifyMailViewModel>()
  // Collection pauses while the lifecycle is below STARTED; a null value means there is no error
  // to show.
  val state = model.inputError.collectAsStateWithLifecycle()
  BaseScaffold(
    navHostController = navHostController,
    navigationItem = NavigationItem.B2C.VerifyMail
  ) {
    Box(modifier = Modifier.padding(it)) {
      VerifyMailUpdatePageContent(
        mail,
        error = state.value,
        onSubmit = { model.submit(mail, it, navHostController) },
        onRetry = {navHostController.popBackStack()},
        onAbort = {navHostController.popBackStack(NavigationItem.B2C.EditMail.route, true)}
      )
    }
  }
}

@Preview
@Composable
private fun PreviewUpdatePage() {
  // The callbacks keep their no-op defaults, so the preview draws the layout without any
  // navigation or view model.
  Box(modifier = Modifier
    .fillMaxSize()
    .background(BrinorexTheme.customColorScheme.background.primaryBase)) {
    VerifyMailUpdatePageContent(
      mail = "maaail",
      error = null
    )
  }
}
@Preview
@Composable
private fun PreviewUpdateErrorPage() {
  Box(modifier = Modifier
    .fillMaxSize()
    .background(BrinorexTheme.customColorScheme.background.primaryBase)) {
    // The error is passed by position here, which renders the error state of the code field.
    VerifyMailUpdatePageContent(
      mail = "maaail",
      "Something is wrong"
    )
  }
}

@Composable
private fun VerifyMailUpdatePageContent(
  mail: String,
  error: String?,
  onSubmit: (String) -> Unit = {},
  onRetry: () -> Unit = {},
  onAbort: () -> Unit = {}
) {
  // remember keeps the typed code across recompositions only, not across configuration changes,
  // because rememberSaveable is not used.
  val text = remember { mutableStateOf("") }

  Column(
    modifier = Modifier
      .systemBarsPadding()
      .imePadding()
      .padding(horizontal = 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Header
    Box(
      modifier = Modifier
        .fillMaxWidth()
    ) {
      // clickable comes before padding in the chain, so the 8dp padding is part of the tap area of
      // the right-aligned cancel label.
      TextPrimary(
        stringResource(R.string.cancel),
        modifier = Modifier
          .align(Alignment.CenterEnd)
          .clickable(onClick = onAbort)
          .padding(8.dp),
        style = Fonts.regularBase,
        color = BrinorexTheme.customColorScheme.label.accent
      )
    }
    Text(
      modifier = Modifier.fillMaxWidth(),
      color = BrinorexTheme.customColorScheme.label.primary,
      text = buildAnnotatedString {
        append(stringResource(R.string.verify_mail))
        append(" ")
        // Only the address gets the medium weight; the localized prefix and the space keep the
        // regular base style.
        withStyle(style = Fonts.mediumBase.toSpanStyle()) { append(mail) }
      },
      style = Fonts.regularBase
    )


    Spacer(modifier = Modifier.height(16.dp))
    TextPrimary(stringResource(R.string.verification_code), style = Fonts.mediumXS)
    VerifyNumber(
      value = text.value,
      6,
      onValueChange = {text.value = it},
      keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done
    ),
      error = error,
      keyboardActions = remember(onSubmit) {
        KeyboardActions(
          onDone = {
            onSubmit(text.value)
          }
        )
      }
    )
    Spacer(modifier = Modifier.height(16.dp))
    TextSecondary(stringResource(R.string.missing_mail), style = Fonts.regularXS)
    Spacer(modifier = Modifier.height(16.dp))
    SecondaryButton(
      stringResource(R.string.try_again),
      icon = R.drawable.ic_back,
      onClick = onRetry,
      size = ButtonSize.M,
    )
    // The weighted spacer takes the column's leftover height, which pushes the continue button
    // toward the bottom edge.
    Spacer(modifier = Modifier.weight(1f))
    // This sends the same text as the keyboard's Done action, so both paths reach the same submit
    // logic.
    PrimaryButton(
      text = stringResource(R.string.continue_),
      onClick = {onSubmit(text.value)}
    )
    Spacer(modifier = Modifier.height(16.dp))
  }
}
