/*
 * Builds the app's Material 3 top bar, with a title, optional back and exit icons in the
 * navigation slot, and caller-supplied actions on the right, all coloured from the custom theme.
 * Each icon is drawn only when its callback is given. The search flag changes nothing but the back
 * icon's tint. Test tags on the bar and on both icons let UI tests find them.
 */
package se.brinorex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun TopAppBar(
    title: String? = null,
    showSearchTopBar: Boolean = false,
    onExit: (() -> Unit)? = null,
    rightAction: @Composable RowScope.() -> Unit = {},
    onBack: (() -> Unit)? = null
) {
    // A null title becomes an empty string, so the title slot is still laid out with its 16 dp
    // padding rather than left out.
    val topBarTitle = title ?: ""

    TopAppBar(
        title = {
            TextPrimary(
                text = topBarTitle,
                modifier = Modifier.padding(16.dp),
                style = Fonts.regularBase,
                fontWeight = FontWeight.Medium,
            )
        },
        modifier = Modifier.testTag("top_bar"),
        navigationIcon =
            {
                if (onBack != null) {
                    // Padding comes after clickable, so the tap area includes the 16 dp around the
                    // icon.
                    BasicIcon(
                        R.drawable.ic_back,
                        modifier =
                            Modifier
                                .testTag("back")
                                .clickable { onBack() }
                                .padding(16.dp),
                        tint =
                            if (showSearchTopBar) {
                                // In search mode the back arrow takes the placeholder tint instead
                                // of accent green.
                                BrinorexTheme.customColorScheme.icon.placeholder
                            } else {
                                BrinorexTheme.customColorScheme.icon.accentGreen
                            },
                    )
                }
                if (onExit != null) {
                    // No tint is passed here, so the exit icon keeps BasicIcon's default. When
                    // both callbacks are set, the back icon is placed before the exit icon in the
                    // same slot.
                    BasicIcon(
                        R.drawable.ic_exit,
                        modifier =
                            Modifier
                                .testTag("exit")
                                .clickable { onExit() }
                                .padding(16.dp),
                    )
                }
            },
        actions = rightAction,
        colors =
            TopAppBarDefaults.topAppBarColors(
                containerColor = BrinorexTheme.customColorScheme.background.primaryBase,
                scrolledContainerColor = BrinorexTheme.customColorScheme.background.primaryElevated,
                navigationIconContentColor = BrinorexTheme.customColorScheme.label.primary,
                titleContentColor = BrinorexTheme.customColorScheme.label.primary,
                actionIconContentColor = BrinorexTheme.customColorScheme.label.primary,
            ),
    )
}
