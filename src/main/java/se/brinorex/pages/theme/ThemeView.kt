/*
 * Renders the theme selection screen. ThemeView gets a ThemePageViewModel through Hilt and passes
 * its themeInterface to ThemeViewContent. ThemeViewContent observes the current ThemeState and
 * shows one radio row for each option. Tapping a row calls updateTheme, but which row is checked
 * depends only on what currentThemeState emits. Two previews render content inside BrinorexTheme,
 * one with its default state and one forced to Dark.
 */
package se.brinorex.pages.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.RadioRow
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextSecondary
import se.brinorex.data.ThemeState
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@androidx.compose.ui.tooling.preview.Preview(name = "Light", showBackground = false)
@Composable
internal fun ThemePreviewLight() {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Relies on BrinorexTheme's default state argument, while the Dark preview below passes
        // ThemeState.Dark explicitly.
        BrinorexTheme { ComposableSingletonsThemeView.lambda1013852285() }
    }
}

@androidx.compose.ui.tooling.preview.Preview(name = "Dark", showBackground = false)
@Composable
internal fun ThemePreviewDark() {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        BrinorexTheme(ThemeState.Dark) { ComposableSingletonsThemeView.lambda1427163331() }
    }
}

@Composable
fun ThemeView(onBack: () -> Unit, navHostController: NavHostController) {
    // hiltViewModel returns the same instance across recompositions for the current
    // ViewModelStoreOwner, so the theme flow is not recreated on each redraw.
    val viewModel = hiltViewModel<ThemePageViewModel>()
    ThemeViewContent(
        themeInterface = viewModel.themeInterface,
        navHostController,
        onBack,
    )
}

/**
 * Takes a ThemeInterface rather than the view model, so any implementation of that interface can
 * drive the screen.
 */
@Composable
fun ThemeViewContent(themeInterface: ThemeInterface, navHostController: NavHostController, onBack: () -> Unit, ) {
    // Collection pauses while the lifecycle is below STARTED, and System is shown as selected
    // until the flow delivers its first value.
    val theme by themeInterface.currentThemeState.collectAsStateWithLifecycle(ThemeState.System)
    val title = stringResource(R.string.theme)
    BaseScaffold(
        onBack = onBack,
        navigationItem = NavigationItem.SHARED.Theme,
        title = title,
        navHostController = navHostController
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The resource text is upper-cased when displayed, so the stored string keeps its
            // normal case.
            TextSecondary(
                text = stringResource(R.string.select_app_looks).uppercase(),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = Fonts.regular2XS
            )
            BasicCard {
                // Each row is checked by equality with the collected theme, so Light, Dark or
                // System marks exactly one row. A click only requests the change, and the mark
                // moves when the flow emits the new state.
                RadioRow(R.drawable.ic_sun, stringResource(R.string.light), theme == ThemeState.Light){
                    themeInterface.updateTheme(ThemeState.Light)
                }
                SeparatorNonOpaque()
                RadioRow(R.drawable.ic_moon, stringResource(R.string.dark), theme == ThemeState.Dark){
                    themeInterface.updateTheme(ThemeState.Dark)
                }
                SeparatorNonOpaque()
                RadioRow(R.drawable.ic_system, stringResource(R.string.system_settings), theme == ThemeState.System){
                    themeInterface.updateTheme(ThemeState.System)
                }
            }
        }
    }
}
