/*
 * Renders a text log entry as a padded column holding only its message, shown as a dash when the
 * message is null.
 */
package se.brinorex.pages.debug.debug_log

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import se.brinorex.components.TextPrimary
import se.brinorex.di.logger.LogItem

@Composable
fun TextEventListItem(item: LogItem.Text) {
  // Unlike the network response item, this has no click toggle and passes no line limit.
  Column(
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.Start,
      modifier = Modifier.padding(8.dp)
  ) {
    TextPrimary(text = item.message ?: "-")
  }
}
