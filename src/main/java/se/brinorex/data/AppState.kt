package se.brinorex.data

/**
 * Global state in the app, further states should be added here if it's something that needs to be
 * used in multiple parts of the app.
 */
data class AppState(
    val themeState: ThemeState = ThemeState.System,
    val haveNetwork: Boolean = true,
    val closeNetworkPrompt: Boolean = false,
    val showOnboarding: Boolean = false
)
