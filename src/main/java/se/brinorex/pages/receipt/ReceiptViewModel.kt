/*
 * Downloads a session's receipt PDF through the endpoints, writes it to a temp file in the app
 * cache and publishes it as a ReceiptViewState through a StateFlow. getReceiptPdf first resets the
 * state to the new session, then sets either the file or the error flag. shareFile hands a file to
 * a system chooser via FileProvider. clearCache deletes the current file and resets the state, so
 * files are removed as state replaces them.
 */
package se.brinorex.pages.receipt

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import se.brinorex.network.EMobilityEndpoints
import timber.log.Timber

class ReceiptViewModel @Inject constructor(
    application: Application,
    private val esloraEndpoints: EMobilityEndpoints,
) : AndroidViewModel(application) {
    private val mutablePdfReceiptState = MutableStateFlow(ReceiptViewState())
    val pdfReceiptState: StateFlow<ReceiptViewState> = mutablePdfReceiptState.asStateFlow()

	suspend fun getReceiptPdf(sessionId: String) {
		Timber.d("getReceiptPdf($sessionId)")
		val existingPdfState = pdfReceiptState.value
		// Skips the download only when the same session's file is still on disk; if the cache file
		// was deleted, it is fetched again.
		if (existingPdfState.sessionId == sessionId && existingPdfState.pdfReceipt != null && existingPdfState.pdfReceipt.exists()) {
			Timber.d("Requesting same file with already existing file")
			return
		}
		Timber.d("getReceiptPdf viewModelScope launch...")
		try {
			// Reset, so no earlier session's file shows while this one loads
			mutablePdfReceiptState.update { currentState ->
				currentState.pdfReceipt?.delete()
				ReceiptViewState(sessionId = sessionId)
			}
			val result = esloraEndpoints.getReceipt(sessionId)
			val fileResult = withContext(Dispatchers.IO) {
				saveFileToCache(getApplication(), result.bytes())
			}
			// Save the result of pdf in the state
			mutablePdfReceiptState.update { currentState ->
				currentState.pdfReceipt?.takeIf { it != fileResult }?.delete()
				currentState.copy(sessionId = sessionId, pdfReceipt = fileResult, error = false)
			}
		} catch (e: CancellationException) {
			// Rethrown so coroutine cancellation propagates instead of becoming an error state.
			throw e
		} catch (e: Exception) {
			// Any failure sets the error flag on the reset state, so no earlier file is shown.
			Timber.d("Exception on getting reciept $e")
			mutablePdfReceiptState.update { currentState ->
				currentState.copy(error = true)
			}
		}
	}

    internal fun saveFileToCache(
        context: Context,
        byteArray: ByteArray,
    ): File {
        val cacheDir = context.cacheDir
        // The generated unique name keeps repeated downloads from overwriting each other.
        val file = File.createTempFile("brinorex", ".pdf", cacheDir)
        file.writeBytes(byteArray)
        file.deleteOnExit()
        return file
    }

    fun shareFile(file: File) {
        // Authority must match the app's declared provider, and getUriForFile throws if the file
        // is outside that provider's paths.
        val fileUri = FileProvider.getUriForFile(
            getApplication(),
            "${getApplication<Application>().packageName}.fileprovider",
            file,
        )

        val sendIntent = ShareCompat.IntentBuilder(getApplication())
            .setType("application/pdf")
            .setStream(fileUri)
            .createChooserIntent()
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)

        getApplication<Application>().startActivity(sendIntent)
    }

    fun clearCache() {
        // Delete file
        mutablePdfReceiptState.value.pdfReceipt?.delete()
        mutablePdfReceiptState.update { currentState ->
            ReceiptViewState()
        }
    }
}
