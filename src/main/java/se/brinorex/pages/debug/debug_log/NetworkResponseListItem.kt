/*
 * Renders one network response log entry as a tappable card: a header with the timestamp, the
 * status code coloured by whether it falls in the 2xx range next to the URL, the pretty-printed
 * body when there is one, and the response time. A single remembered int serves as the line limit
 * for both the status code and body texts, and each tap on the card rewrites it, which recomposes
 * both texts.
 */
package se.brinorex.pages.debug.debug_log

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import se.brinorex.components.TextPrimary
import se.brinorex.di.logger.LogItem
import se.brinorex.theme.BrinorexTheme

@Composable
fun NetworkResponseListItem(item: LogItem.NetworkLogResponse) {
  val expandTextMode = remember {
    // The limit starts at 1, not 4, so the first tap takes the else branch and sets it to 4, the
    // second sets it to unlimited, and later taps alternate between 4 and unlimited.
    mutableIntStateOf(1)
  }
  Column(
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.Start,
      modifier =
      Modifier
          .clickable {
            // Switches between a four-line preview and unlimited lines
            if (expandTextMode.intValue == 4) {
              expandTextMode.intValue = Integer.MAX_VALUE
            } else {
              expandTextMode.intValue = 4
            }
          }
          .padding(8.dp)
  ) {

    TextPrimary(text = "<-- RESPONSE " + item.timestamp,)

    Row (verticalAlignment = Alignment.Top) {
      TextPrimary(
          text = item.responseCode.toString(),
          textColor = if(item.responseCode in 200..299){
            BrinorexTheme.customColorScheme.label.success
          }else{
            BrinorexTheme.customColorScheme.label.error
          },
          maxLines = expandTextMode.intValue
      )
      Spacer(modifier = Modifier.width(8.dp))
      TextPrimary(
          text = item.url
      )
    }

    // A null body drops the whole line, so prettyBody is only called on responses that have a
    // body.
    if (item.body != null) {
      TextPrimary(text = "Body: " + item.prettyBody(), maxLines = expandTextMode.intValue)
    }

    TextPrimary(text =  "Responsetime " + item.responseTime)
  }
}
