/*
 * Picks a custom colour set from a theme state, publishes it through a composition local, and maps
 * part of it onto a Material 3 scheme. BrinorexTheme resolves the state first. It then wraps the
 * content in a provider, so descendants read the same set from LocalCustomColorScheme, and builds
 * MaterialTheme inside it. Composables outside any provider get the light set.
 */
package se.brinorex.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import se.brinorex.data.ThemeState

// Custom colors provided to the composition; defaults to the light theme
val LocalCustomColorScheme: ProvidableCompositionLocal<CustomColors> =
    staticCompositionLocalOf<CustomColors> { customBrinorexLightTheme }

@Composable
fun BrinorexTheme(
    themeState: ThemeState = ThemeState.System,
    content: @Composable () -> Unit
) {
    val customColors = when (themeState) {
        ThemeState.Light -> customBrinorexLightTheme
        ThemeState.Dark -> customBrinorexDarkTheme
        // System follows the device dark-mode setting at composition time, while Light and Dark
        // ignore that setting.
        ThemeState.System -> if (isSystemInDarkTheme()) customBrinorexDarkTheme else customBrinorexLightTheme
    }

    CompositionLocalProvider(LocalCustomColorScheme provides customColors) {
        // A light-based scheme is built even for the dark set, because every colour comes from
        // customColors; roles not set here keep lightColorScheme defaults.
        MaterialTheme(
            colorScheme = lightColorScheme(
                //   Primary
                primary = customColors.background.primaryBase,
                onPrimary = customColors.label.primary,
                primaryContainer = customColors.background.primaryElevated,
                onPrimaryContainer = customColors.label.primary,

                //   Background
                background = customColors.background.primaryBase,
                onBackground = customColors.fill.onElevatedLow,

                //   Surface
                onSurface = customColors.fill.onElevatedLow,
            ),
            typography = Typography(
                displayLarge = Fonts.medium3XL,
                displayMedium = Fonts.regularBase,
                displaySmall = Fonts.regularXS
            ),
            content = content
        )
    }
}
