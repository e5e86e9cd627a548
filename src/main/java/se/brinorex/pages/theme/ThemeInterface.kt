/*
 * Contract for observing the current theme and requesting a theme change.
 */
package se.brinorex.pages.theme

import kotlinx.coroutines.flow.Flow
import se.brinorex.data.ThemeState

interface ThemeInterface {
  val currentThemeState: Flow<ThemeState>

  fun updateTheme(themeState: ThemeState)
}
