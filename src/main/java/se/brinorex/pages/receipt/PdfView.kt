/*
 * Shows a PDF in a vertical scrolling reader whose state is remembered for the given resource.
 */
package se.brinorex.pages.receipt

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.rizzi.bouquet.ResourceType
import com.rizzi.bouquet.VerticalPDFReader
import com.rizzi.bouquet.rememberVerticalPdfReaderState

@Composable
fun PdfScreen(resource: ResourceType, modifier: Modifier = Modifier) {
    // The reader state is remembered across recompositions.
    val state = rememberVerticalPdfReaderState(
        resource = resource
    )

    VerticalPDFReader(
        state = state,
        modifier = modifier
    )
}
