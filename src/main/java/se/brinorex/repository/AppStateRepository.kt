/*
 * Holds app-wide UI state in MutableStateFlows: error, snackbar, bottom sheet, a loading flag with
 * optional text, and an AppState, each exposed read-only to collectors. The theme choice and
 * onboarding completion are persisted in the private "brinorex" SharedPreferences and read once in
 * init to seed AppState. The setters for those two write to preferences first and then update the
 * flow. The public appState merges the in-memory state with the network repository's connectivity
 * flow, so haveNetwork always comes from networkRepository.
 */
package se.brinorex.repository

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import se.brinorex.data.AppState
import se.brinorex.data.BottomSheetType
import se.brinorex.data.ErrorData
import se.brinorex.data.ThemeState
import se.brinorex.pages.theme.ThemeInterface
import timber.log.Timber

/**
 * Singleton scope gives every injection point the same flows; a second instance would hold
 * separate, diverging state.
 */
@Singleton
class AppStateRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val networkRepository: NetworkRepository,
): ThemeInterface {
    private val tag = "AppStateRepository"

    private val _error: MutableStateFlow<ErrorData?> = MutableStateFlow(null)
    val error: Flow<ErrorData?> = _error.asStateFlow()

    private val _snackBar: MutableStateFlow<Int?> = MutableStateFlow(null)
    val snackBar: Flow<Int?> = _snackBar.asStateFlow()

    private val _bottomSheet: MutableStateFlow<BottomSheetType?> = MutableStateFlow(null)
    val bottomSheet: Flow<BottomSheetType?> = _bottomSheet.asStateFlow()

    /** 1. Loading state, 2. Optional text */
    private val _loading: MutableStateFlow<Pair<Boolean, String?>> = MutableStateFlow(Pair(false, null))
    val loading: Flow<Pair<Boolean, String?>> = _loading.asStateFlow()

    private val _appState: MutableStateFlow<AppState> = MutableStateFlow(AppState())
    /**
     * combineTransform emits nothing until both flows have produced a value, then re-emits on a
     * change to either, copying in the latest connectivity value.
     */
    val appState = _appState.combineTransform(networkRepository.isConnected) { state, isConnected ->
        emit(state.copy(haveNetwork = isConnected))
    }

    /**
     * Runs during construction, so stored onboarding and theme values replace the AppState
     * defaults before this instance is handed out.
     */
    init {
        getShowOnboarding()
        getSystemTheme()
    }

    override fun updateTheme(themeState: ThemeState) {
        val sharedPreferences = context.getSharedPreferences("brinorex", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("theme_state", themeState.name)
        // apply writes to disk asynchronously; the in-memory update below does not wait for it.
        editor.apply()
        _appState.update { it.copy(themeState = themeState) }
    }

    /**
     * Emits the theme of every AppState value, so the same theme can repeat when only other fields
     * change.
     */
    override val currentThemeState = flow {
        _appState.collect { data -> emit(data.themeState) }
    }

    fun setOnboardingVersion() {
        val sharedPreferences = context.getSharedPreferences("brinorex", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // This literal must match the one getShowOnboarding compares against, or onboarding shows
        // on every launch.
        editor.putString("onboarding_version", "4.0.3")
        editor.apply()
        _appState.update { it.copy(showOnboarding = false) }
    }

    private fun getShowOnboarding() {
        val sharedPreferences = context.getSharedPreferences("brinorex", Context.MODE_PRIVATE)
        val onboardingVersion = sharedPreferences.getString("onboarding_version", null)
        // Both a missing value (null) and any other stored string differ from the literal, so
        // onboarding shows until setOnboardingVersion has run.
        _appState.update { it.copy(showOnboarding = onboardingVersion != "4.0.3") }
    }

    private fun getSystemTheme() {
        val sharedPreferences = context.getSharedPreferences("brinorex", Context.MODE_PRIVATE)
        val themeName = sharedPreferences.getString("theme_state", ThemeState.System.name)
        // valueOf throws IllegalArgumentException if the stored name matches no ThemeState
        // constant; only null falls back to System.
        val themeState = ThemeState.valueOf(themeName ?: ThemeState.System.name)
        _appState.update { it.copy(themeState = themeState) }
    }

    fun closeNetworkPrompt() {
        _appState.update { it.copy(closeNetworkPrompt = true) }
    }

    fun setLoading(text: String? = null) {
        Timber.tag(tag).d("SetLoading()")
        // A later call overwrites the earlier text while loading stays true.
        _loading.update { Pair(true, text) }
    }

    /**
     * tag only labels the log line. Loading is cleared no matter which caller started it.
     */
    fun stopLoading(tag: String) {
        Timber.tag(this.tag).d("$tag StopLoading()")
        _loading.update { Pair(false, null) }
    }

    fun dismissError() {
        Timber.tag(tag).d("dismissError()")
        _error.update { null }
    }

    fun setError(errorData: ErrorData = ErrorData()) {
        Timber.tag(tag).d("SetError()")
        _error.update { errorData }
    }

    fun setSnackBar(text: Int) {
        // StateFlow skips values equal to the current one, so setting the same value twice without
        // dismissing does not notify collectors again.
        _snackBar.update { text }
    }

    fun dismissSnackBar() {
        _snackBar.update { null }
    }

    fun dismissBottomSheet() {
        _bottomSheet.update { null }
    }

    fun setBottomSheet(bottomSheetType: BottomSheetType) {
        _bottomSheet.update { bottomSheetType }
    }
}
