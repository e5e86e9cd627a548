/*
 * Holds two composable lambdas that each lay out a column of PrimaryButton variants on the theme's
 * primaryBase background, with 16 dp between buttons. Every button gets a no-op onClick, so the
 * lambdas only show how the buttons look. The variants differ in text, the ic_bank_id icon and the
 * enabled flag, and in the first lambda also in size.
 */
package se.brinorex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.brinorex.data.ButtonSize
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme

/**
 * Both members are internal vals, so each lambda is created once, when the object is first
 * accessed, and the same instance is reused on every later call.
 */
object ComposableSingletonsPrimaryButtonKt {
    // Default, icon, disabled and size M variants of PrimaryButton.
    internal val `lambda$478119055`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(BrinorexTheme.customColorScheme.background.primaryBase),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // These first four buttons omit size, so they use PrimaryButton's default size, in the
            // order plain, icon, disabled with icon, disabled.
            PrimaryButton(text = "Button text", enabled = true, onClick = {})
            PrimaryButton(
                text = "Button text",
                icon = R.drawable.ic_bank_id,
                enabled = true,
                onClick = {},
            )
            PrimaryButton(text = "Button text", icon = R.drawable.ic_bank_id, enabled = false, onClick = {},
            )
            PrimaryButton(text = "Button text", enabled = false, onClick = {},
            )
            // From here the same four combinations repeat with size set to ButtonSize.M, so this
            // lambda shows eight buttons in all.
            PrimaryButton(
                text = "Button text M",
                enabled = true,
                size = ButtonSize.M,
                onClick = {},
            )
            PrimaryButton(text = "Button text M", icon = R.drawable.ic_bank_id, enabled = true,
                size = ButtonSize.M, onClick = {},
            )
            PrimaryButton(text = "Button text", icon = R.drawable.ic_bank_id, enabled = false,
                size = ButtonSize.M, onClick = {},
            )
            PrimaryButton(text = "Button text  M", enabled = false, size = ButtonSize.M,
                onClick = {},
            )
        }
    }

    // Default, icon and disabled variants of PrimaryButton.
    internal val `lambda$1692972792`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(BrinorexTheme.customColorScheme.background.primaryBase),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // This lambda repeats the same four default-size combinations as the first one,
            // without the ButtonSize.M row.
            PrimaryButton(text = "Button text", enabled = true, onClick = {})
            PrimaryButton(text = "Button text", icon = R.drawable.ic_bank_id, enabled = true,
                onClick = {},
            )
            PrimaryButton(text = "Button text", icon = R.drawable.ic_bank_id, enabled = false,
                onClick = {},
            )
            PrimaryButton(text = "Button text", enabled = false, onClick = {},
            )
        }
    }
}
