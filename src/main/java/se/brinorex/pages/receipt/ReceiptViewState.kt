/*
 * Receipt screen state: loading lasts until a PDF file or error is set.
 */
package se.brinorex.pages.receipt

import java.io.File

data class ReceiptViewState(
    val sessionId: String? = null,
    val pdfReceipt: File? = null,
    val error: Boolean = false,
) {
	val isLoading: Boolean get() = pdfReceipt == null && error == false
}
