/*
 * A base activity that subclasses extend by overriding Content(), which it draws inside a themed
 * full-screen Box. At creation it asks for notification permission and sets Compose content from
 * three view model flows: app state picks the theme, theme state sets the system bar style, and
 * version status can show a blocking update page or a dismissible update dialog. Location
 * permission state is set up on each start and refreshed on each resume. launchBankId opens an
 * external link through a result launcher whose callback calls startCollect on the view model.
 */
package se.brinorex.application

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import se.brinorex.data.ThemeState
import se.brinorex.di.logger.LogItem
import se.brinorex.dialog.RecommendUpdateDialog
import se.brinorex.pages.forced_update.ForceUpdatePage
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.LocationPermissionState
import timber.log.Timber

@AndroidEntryPoint
open class BrinorexActivity : Hilt_BrinorexActivity() {

    var lastRoute: String? = null

    /**
     * viewModels() creates the view model lazily and keeps it across configuration changes. All
     * three flows read in setContent come from it.
     */
    private val brinorexActivityViewModel: BrinorexActivityViewModel by viewModels()

    /**
     * Hilt injects this during super.onCreate, so it is ready before onStart and onResume use it.
     */
    @Inject
    lateinit var locationPermissionState: LocationPermissionState

    /**
     * Initialized with this activity on every start, before onResume calls updateState on it.
     */
    override fun onStart() {
        locationPermissionState.initialize(this)
        super.onStart()
    }

    override fun onResume() {
        // Update permission state every time activity comes to foreground
        locationPermissionState.updateState(this)
        super.onResume()
    }

    /**
     * Empty hook for subclasses to supply their screen. It sits below any recommend-update dialog
     * and is never composed while a forced update is required.
     */
    @Composable
    open fun Content() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Request notification permission on Android 13 and later
        notificationRequest()

        setContent {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // so these flows pause in the background.
            val state = brinorexActivityViewModel.appState.collectAsStateWithLifecycle()
            val versionStatus = brinorexActivityViewModel.versionStatus.collectAsStateWithLifecycle()

            BrinorexTheme(state.value.themeState) {
                val themeStateHolder =
                    brinorexActivityViewModel.themeState.collectAsStateWithLifecycle()
                val systemInDarkTheme = isSystemInDarkTheme()

                // Keyed on the theme value, so the bar style is reapplied when that value changes,
                // not on every recomposition.
                LaunchedEffect(themeStateHolder.value) {
                    when (themeStateHolder.value) {
                        ThemeState.Light -> setLightModeEdge()
                        ThemeState.Dark -> setDarkModeEdge()
                        ThemeState.System -> {
                            // Follow the system dark mode setting
                            if (systemInDarkTheme) setDarkModeEdge() else setLightModeEdge()
                        }
                    }
                }

                val status = versionStatus.value
                // A forced update replaces all other content
                if (status != null && status.dataOrNull?.forceUpdate() == true) {
                    ForceUpdatePage()
                    // Returning from the theme lambda skips both the dialog and the Box below.
                    return@BrinorexTheme
                }

                val shouldShowUpdateDialog = versionStatus.value?.dataOrNull?.needUpdate() == true
                if (shouldShowUpdateDialog) {
                    RecommendUpdateDialog(
                        brinorexActivityViewModel::dismissRecommendUpdateDialog,
                    )
                }

                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .background(BrinorexTheme.customColorScheme.background.primaryBase)
                        .fillMaxSize(),
                ) {
                    Content()
                }
            }
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Whatever result comes back, the callback only calls
     * startCollect.
     */
    open val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            brinorexActivityViewModel.startCollect()
        }

    open fun launchBankId(uri: String) {
        // The given token goes into the autostarttoken query parameter as is.
        val redirectUri = "https://app.bankid.com/?autostarttoken=$uri&redirect=null"
        val parsedUri = Uri.parse(redirectUri)
        Timber.d("BankId Uri $parsedUri")
        val deepLinkIntent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = parsedUri
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // launch throws when no installed app can handle the view intent, so that case is logged,
        // the login is aborted and a toast shows instead of crashing.
        try {
            activityResultLauncher.launch(deepLinkIntent)
        } catch (e: Exception) {
            LogItem.FirebaseException(e)
            brinorexActivityViewModel.abortLogin()
            Toast.makeText(
                this,
                "BankId är inte installerat på den här enheten",
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    private fun setLightModeEdge() {
        // SystemBarStyle.light takes a scrim and a dark-mode scrim. Both are transparent so
        // content draws behind the bars, which get dark icons.
        enableEdgeToEdge(
            SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
        )
    }

    private fun setDarkModeEdge() {
        // The dark style gives light bar icons over a transparent scrim.
        enableEdgeToEdge(
            SystemBarStyle.dark(Color.TRANSPARENT),
            SystemBarStyle.dark(Color.TRANSPARENT),
        )
    }

    fun initializeAndRequestPermissionIfNeeded() {
        // Only request permission if not already granted
        if (!locationPermissionState.hasPermission()) {
            Timber.d("Requesting permission")
            locationPermissionState.requestPermissions()
        } else {
            Timber.d("Already have location permission")
        }
    }

    private fun notificationRequest() {
        // Below API 33 notifications need no runtime permission, so nothing runs. The result
        // callback is empty, so grant or denial is not acted on here. It is called from onCreate,
        // before the activity starts, as registerForActivityResult requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
            ) {
            }.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }
    }
}
