/*
 * Shows a modal bottom sheet with a title, an info text, an optional QR card and a centered link
 * text. Dismissing the sheet calls onAbortLogin only, while tapping the link calls onAbortLogin
 * and then onLogin, in that order.
 */
package se.brinorex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QRBottomSheet(qr: String?, onAbortLogin: () -> Unit, onLogin: () -> Unit) {
  // With skipPartiallyExpanded set, the sheet opens straight to full expansion instead of stopping
  // at a half-height state.
  val bottomSheetState =
      rememberModalBottomSheetState(
          skipPartiallyExpanded = true,
      )

  BottomSheetWrapper(
      sheetState = bottomSheetState,
      onDismiss = { onAbortLogin() },
  ) {
    // The column takes 90 percent of the available height and stacks its content from the top.
    Column(
        modifier = Modifier.fillMaxHeight(0.9f).padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      TextPrimary(
          text = stringResource(R.string.identification_with_bankid),
          modifier = Modifier.fillMaxWidth(),
          style = Fonts.mediumLG,
      )

      Spacer(modifier = Modifier.height(16.dp))

      TextPrimary(
          text = stringResource(R.string.qr_start_info),
          modifier = Modifier.fillMaxWidth(),
          style = Fonts.regularBase,
      )

      Spacer(modifier = Modifier.height(40.dp))

      // A null qr skips only the card; the spacers above and below still leave 80 dp between the
      // info text and the separator.
      if (qr != null) {
        QRCard(data = qr)
      }

      Spacer(modifier = Modifier.height(40.dp))

      SeparatorNonOpaque()

      TextPrimary(
          text = stringResource(R.string.open_bankid_this_unit),
          modifier =
              Modifier.fillMaxWidth()
                  .clickable {
                    onAbortLogin()
                    onLogin()
                  }
                  .padding(16.dp),
          textAlign = TextAlign.Center,
          color = BrinorexTheme.customColorScheme.label.accent,
      )
    }
  }
}
