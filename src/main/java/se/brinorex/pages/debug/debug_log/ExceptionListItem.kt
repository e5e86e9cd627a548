/*
 * Draws one debug-log row for a LogItem.Exception, showing its message after the prefix "Error "
 * inside 8dp padding.
 */
package se.brinorex.pages.debug.debug_log

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.brinorex.components.TextPrimary
import se.brinorex.di.logger.LogItem
import se.brinorex.theme.BrinorexTheme

@Composable
fun ExceptionListItem(item: LogItem.Exception) {
    Column(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The theme's error label color sets this row apart from FirebaseEventListItem rows, which
        // leave TextPrimary's color unset.
        TextPrimary("Error ${item.message}", color = BrinorexTheme.customColorScheme.label.error)
    }
}
