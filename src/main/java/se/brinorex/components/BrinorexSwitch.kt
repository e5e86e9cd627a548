/*
 * Provides a themed on/off switch and a full-width row that pairs it with a label and an optional
 * icon. BrinorexSwitchRow builds on BrinorexSwitch and passes its enabled flag to the icon, the
 * text and the switch, so all three appear enabled or disabled together. The preview renders both
 * under Light and Dark themes.
 */
package se.brinorex.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.data.ThemeState
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.theme.switchColors

/**
 * Colors are read from BrinorexTheme.customColorScheme during composition, so the switch takes on
 * whichever BrinorexTheme encloses it.
 */
@Composable
fun BrinorexSwitch(
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        colors = BrinorexTheme.customColorScheme.switchColors()
    )
}

@Composable
fun BrinorexSwitchRow(
    checked: Boolean,
    text: String,
    enabled: Boolean = true,
    @DrawableRes icon: Int? = null,
    style: TextStyle = Fonts.regularSM,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null icon, neither the icon nor its 8dp end gap is drawn, so the text starts
        // directly at the row's 16dp padding.
        if (icon != null) {
            BasicIcon(
                icon,
                Modifier.padding(end = 8.dp),
                enabled = enabled
            )
        }
        // weight(1f) gives the text all the width left after the icon, spacer and switch are
        // measured, which pushes the switch to the row's right edge.
        TextPrimary(text, modifier = Modifier.weight(1f), style = style, enabled = enabled)
        Spacer(modifier = Modifier.width(16.dp))
        // Arguments are positional, so `enabled` must stay the second parameter of BrinorexSwitch.
        BrinorexSwitch(checked, enabled, onCheckedChange)
    }
}

@Preview(showBackground = true)
@Composable
fun BrinorexSwitchPreview() {

    // This background is read outside both BrinorexTheme blocks, so it does not follow their Light or
    // Dark scheme.
    Column(
        modifier = Modifier.background(color = BrinorexTheme.customColorScheme.background.primaryBase),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each theme block shows the same four combinations of checked and enabled, so the two
        // schemes can be compared side by side. The callbacks are empty, so toggling in the
        // preview changes nothing.
        BrinorexTheme(ThemeState.Light) {
            BrinorexSwitchRow(false, "unchecked") { }
            BrinorexSwitchRow(true, "checked") { }
            BrinorexSwitchRow(false, text = "unchecked / Disabled", enabled = false) { }
            BrinorexSwitchRow(true, text = "checked / Disabled", enabled = false) { }

        }
        BrinorexTheme(ThemeState.Dark) {
            BrinorexSwitchRow(false, "unchecked") { }
            BrinorexSwitchRow(true, "checked") { }
            BrinorexSwitchRow(false, text = "unchecked / Disabled", enabled = false) { }
            BrinorexSwitchRow(true, text = "checked / Disabled", enabled = false) { }
        }
    }
}
