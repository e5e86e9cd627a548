/*
 * Draws one debug-log row for a LogItem.FirebaseException in the error label color, like
 * ExceptionListItem, but with no text prefix.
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
fun FirebaseExceptionListItem(item: LogItem.FirebaseException) {
    Column(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        TextPrimary(
            item.exception.toString(),
            color = BrinorexTheme.customColorScheme.label.error
        )
    }
}
