/*
 * Shows one network request log entry as a padded column: a header line with the timestamp, then
 * the URL, then the body via prettyBody when present.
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
fun NetworkRequestListItem(item: LogItem.NetworkLogRequest) {
    Column(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        TextPrimary(text = "--> REQUEST ${item.timestamp}")
        TextPrimary(text = item.url)
        // A null body makes the comparison false, so null and empty bodies both omit the body
        // line.
        if (item.body?.isNotEmpty() == true) {
            TextPrimary(text = "Body: ${item.prettyBody()}")
        }
    }
}
