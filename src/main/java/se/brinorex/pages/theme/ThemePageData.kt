/*
 * Placeholder ThemeInterface used by ComposableSingletonsThemeView; each read of currentThemeState
 * builds a new flow, and updateTheme does nothing.
 */
package se.brinorex.pages.theme

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import se.brinorex.data.ThemeState

internal class ThemePageData: ThemeInterface {
  override val currentThemeState: Flow<ThemeState>
    get() = flow { ThemeState.System }

  override fun updateTheme(themeState: ThemeState) {
    // Not implemented
  }
}
