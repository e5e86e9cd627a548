// Stand-in for com.rizzi.bouquet's PDF reader (not served). PDF rendering is a renderer and is not
// rebuilt: the reader counts the document's pages and shows each as a numbered placeholder sheet.
package com.rizzi.bouquet

import android.content.ContentResolver
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Where the PDF comes from. */
sealed interface ResourceType {
    data class Local(val uri: Uri) : ResourceType
}

class VerticalPdfReaderState(val resource: ResourceType) {
    val lazyState = LazyListState()
    var pdfPageCount by mutableIntStateOf(0)
        internal set
}

@Composable
fun rememberVerticalPdfReaderState(resource: ResourceType): VerticalPdfReaderState =
    remember(resource) { VerticalPdfReaderState(resource) }

// A page object is "/Type /Page" (not "/Pages"); pages kept in compressed object streams are not seen.
private val pageObject = Regex("""/Type\s*/Page(?![A-Za-z])""")

@Composable
fun VerticalPDFReader(state: VerticalPdfReaderState, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    LaunchedEffect(state.resource) {
        val uri = (state.resource as ResourceType.Local).uri
        state.pdfPageCount = withContext(Dispatchers.IO) {
            runCatching {
                val input = if (uri.scheme == ContentResolver.SCHEME_FILE) File(uri.path!!).inputStream()
                else context.contentResolver.openInputStream(uri)!!
                val text = input.use { it.readBytes().toString(Charsets.ISO_8859_1) }
                // The page count is guessed from the raw bytes, unlike the library, which renders
                // the document's pages: a file starting with %PDF shows at least one sheet even
                // when no page object is found, and a non-PDF or unreadable file shows no sheets.
                if (text.startsWith("%PDF")) maxOf(1, pageObject.findAll(text).count()) else 0
            }.getOrDefault(0)
        }
    }
    LazyColumn(modifier, state.lazyState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(state.pdfPageCount) { page ->
            Box(
                Modifier.fillMaxWidth().aspectRatio(1 / 1.414f).background(Color.White).border(1.dp, Color.Gray)
                    .padding(8.dp),
                contentAlignment = Alignment.BottomCenter,
            ) { Text("${page + 1} / ${state.pdfPageCount}", color = Color.DarkGray) }
        }
    }
}
