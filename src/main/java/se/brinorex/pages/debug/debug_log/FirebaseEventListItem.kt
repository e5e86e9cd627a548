/*
 * Draws one debug-log row for a LogItem.FirebaseEvent as two stacked texts, event id then extras,
 * 4dp apart inside 8dp padding.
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
fun FirebaseEventListItem(item: LogItem.FirebaseEvent) {
    Column(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        TextPrimary("Firebase ${item.eventId}")
        // The extras are shown exactly as item.map.toString() returns them, in one text with no
        // sorting or truncation.
        TextPrimary("Extras ${item.map.toString()}")
    }
}
