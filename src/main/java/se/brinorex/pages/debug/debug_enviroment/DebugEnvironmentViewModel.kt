/*
 * Lets a debug screen switch the two backend base URLs, holding each choice in a state flow and in
 * private shared preferences, then restarting the app in a fresh process.
 */
package se.brinorex.pages.debug.debug_enviroment

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DebugEnvironmentViewModel @Inject constructor(@Named("pcp") val pcpUrl: String, @Named("eMSP") val emspUrl: String, @ApplicationContext private val context: Context): ViewModel() {

    val emspUrlState = MutableStateFlow(emspUrl)
    val pcpUrlState = MutableStateFlow(pcpUrl)
    val emspUrls = listOf("https://channels-test.example/", "https://channels-stage.example/", "https://channels.example/")
    val pcpUrls = listOf("https://pcp-test.example/", "https://pcp-stage.example/", "https://pcp.example/")

    /**
     * The flow updates at once, while apply() writes the value under the key "pcp" to disk in the
     * background.
     */
    fun selectPCPUrl(url: String) {
        pcpUrlState.value = url
        val sharedPref = context.getSharedPreferences("brinorex", Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("pcp", url)
            apply()
        }
    }

    fun selectEMSPUrl(url: String) {
        emspUrlState.value = url
        val sharedPref = context.getSharedPreferences("brinorex", Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString("emsp", url)
            apply()
        }
    }

    fun resetAndRestart() {
        selectPCPUrl("https://pcp-stage.example/")
        selectEMSPUrl("https://emobility-test.example/")
        // The pause gives the background preference writes time to finish before the process
        // exits.
        viewModelScope.launch {
            delay(200)
            restart()
        }
    }

    fun restart() {
        val ctx = context
        val pm = ctx.packageManager
        val intent = pm.getLaunchIntentForPackage(ctx.packageName)
        // Builds an intent that clears the existing task and starts the package's launch activity.
        val mainIntent = Intent.makeRestartActivityTask(intent?.component)
        mainIntent.setPackage(ctx.packageName);
        ctx.startActivity(mainIntent)
        // Ending the process means the next launch starts with nothing kept in memory from this
        // one.
        Runtime.getRuntime().exit(0)
    }
}
