/*
 * Renders a full-screen onboarding screen that introduces what's new, made of themed text, an
 * illustration and a primary button. The skip label at the top and the get-started button at the
 * bottom both call the same onClose callback, so the caller decides what closing does. With the
 * default empty lambda, neither of them does anything.
 */
package se.brinorex.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import se.brinorex.components.BasicIcon
import se.brinorex.components.PrimaryButtonFlush
import se.brinorex.components.TextPrimary
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun OnboardingDialog(
    onClose: () -> Unit = {},
) {
    // systemBarsPadding comes after background, so the theme colour fills the area behind the
    // status and navigation bars while the content stays clear of them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BrinorexTheme.customColorScheme.background.primaryBase)
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // SpaceBetween with three children pins the skip row to the top and the button to the
        // bottom, and puts the title block between them with equal free space above and below.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // clickable is placed before padding, so the 16dp padding counts as part of the
                // tap area and the small label is easier to hit.
                TextPrimary(
                    text = stringResource(R.string.skip),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { onClose() }
                        .padding(16.dp),
                    style = Fonts.regularSM,
                    color = BrinorexTheme.customColorScheme.label.accent,
                )
            }
            // The title's fillMaxWidth makes this column as wide as the screen, so its centred
            // icon and body text sit in the middle.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TextPrimary(
                    text = stringResource(R.string.whats_new_title),
                    style = Fonts.medium2XL,
                    align = TextAlign.Center,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                )

                Spacer(modifier = Modifier.height(8.dp))

                BasicIcon(
                    icon = R.drawable.b2b_onboarding,
                    modifier = Modifier
                        .fillMaxWidth(),
                    iconSize = 180.dp,
                )

                TextPrimary(
                    text = stringResource(R.string.whats_new_body),
                    style = Fonts.regularBase,
                    align = TextAlign.Center,
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                )
            }

            // Uses onClose directly, so it does the same thing as the skip label.
            PrimaryButtonFlush(
                text = stringResource(R.string.get_started),
                icon = R.drawable.ic_arrow_forward,
                onClick = onClose,
            )
        }
    }
}
