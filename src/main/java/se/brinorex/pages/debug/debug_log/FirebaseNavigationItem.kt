/*
 * Shows one navigation log entry as a single padded text line, using whatever the entry's toString
 * returns.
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

@Composable
fun FirebaseNavigationItem(item: LogItem.Navigation) {
    // The 4dp spacing has no visible effect while the column holds only one child.
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        TextPrimary(
            text = item.toString(),
            modifier = Modifier.padding(8.dp)
        )
    }
}
