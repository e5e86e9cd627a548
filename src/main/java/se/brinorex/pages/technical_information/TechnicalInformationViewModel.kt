/*
 * Provides the technical-information screen with a network-type label and copies a plain-text
 * summary of device and app details to the clipboard. Hilt injects both system services and the
 * client id. The copy builds its text by calling the network check again, so it reflects the
 * connection at click time.
 */
package se.brinorex.pages.technical_information

import android.content.ClipData
import android.content.ClipboardManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named

@HiltViewModel
class TechnicalInformationViewModel @Inject constructor(
    private val connectivityManager: ConnectivityManager,
    private val clipboardManager: ClipboardManager,
    @Named("client-id") val clientId: String
) : ViewModel() {

    fun getNetworkConnectionType(): String {
        // A missing active network and missing capabilities both give the same "No network
        // connection" label.
        val activeNetwork = connectivityManager.activeNetwork ?: return "No network connection"

        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            ?: return "No network connection"

        return when {
            // Wi-Fi is tested first, so a network reporting both transports shows "WiFi". Any
            // other transport gives "Unknown".
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
            else -> "Unknown"
        }
    }

    fun copy() {
        // trimIndent removes the shared leading indentation, so each copied line starts at column
        // zero.
        val copyText = """
            Märke: ${Build.MANUFACTURER}
            Modell: ${Build.MODEL}
            Plattform: ${Build.VERSION.RELEASE}
            Nätverkstyp: ${getNetworkConnectionType()}
            Appnamn: ${clientId}
            Version: 4.0.3
            Byggnummer: 412
            Paketnamn: se.brinorex.privat
        """.trimIndent()

        // "BrinorexInfo" is only the clip's label. The pasted content is copyText.
        val clip = ClipData.newPlainText("BrinorexInfo", copyText)
        clipboardManager.setPrimaryClip(clip)
    }
}
