/*
 * Builds two parts of a bug report from a context: a text body of labelled device and app facts,
 * and a content URI to a cache file holding the current log lines. Each getReportFile call
 * rewrites the same file from logProvider's logs at that moment, replacing the previous report.
 */
package se.brinorex.pages.debug

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import se.brinorex.di.logger.LogProvider
import se.brinorex.util.getVersion

/**
 * The bug report of the debug drawer: the log file and the mail body. DebugPageViewModel extends it
 * for the debug page's own report button.
 */
@HiltViewModel
open class DebugViewModel @Inject constructor(
    private val logProvider: LogProvider,
) : ViewModel() {

    fun getReportBody(context: Context) : String {
        // mapOf keeps insertion order, so the body lists entries in this order; the first entry's
        // value is left empty.
        val body = mapOf(
            "Felbeskrivning" to "",
            "Device" to getDeviceName(),
            "AppVersion" to context.getVersion(),
            "AppVariant" to "B2C",
            "BuildType" to "release",
            "Android OS" to Build.VERSION.SDK_INT,
        )

        return buildString {
            body.forEach {
                // Each entry becomes "key: value" plus a blank line; a null version prints as
                // "null".
                append("${it.key}: ${it.value}\n\n")
            }
        }
    }

    fun getReportFile(context: Context) : Uri {

        val logs = buildString {
            logProvider.logs.value.forEach {
                append("$it\n\n")
            }
        }

        return saveDataToFile(context, logs)
    }

    private fun saveDataToFile(context: Context, data: String): Uri {
        val file = File(context.cacheDir, "brinorex_log.txt").also {
            it.writeText(data)
        }

        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        val authority = "${context.packageName}.fileprovider"
        return FileProvider.getUriForFile(context, authority, file)
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The prefix check is case-sensitive: a model "Pixel 7" from manufacturer "Google" gives
        // "Google Pixel 7".
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
    }
}
