/*
 * Draws a full-width, 64 dp tall clickable row filled with the theme's accent green, showing white
 * text at the start and, when an icon resource is given, a 32 dp white icon at the end.
 */
package se.brinorex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun PrimaryButtonFlush(
  text: String,
  modifier: Modifier = Modifier,
  icon: Int? = null,
  onClick: () -> Unit,
) {
  val customColorScheme = BrinorexTheme.customColorScheme

  // Background and clickable come before padding, so the green fill and the tap area span the
  // whole row, including the 32 dp horizontal insets.
  Row(
      modifier
          .fillMaxWidth()
          .height(64.dp)
          .background(color = customColorScheme.fill.accentGreen)
          .clickable(onClick = onClick)
          .padding(horizontal = 32.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically) {
        TextPrimary(
            text = text,
            style = Fonts.mediumBase,
            color = customColorScheme.system.white,
        )

        // SpaceBetween pushes this icon to the far end; with no icon the text sits alone at the
        // start.
        if (icon != null) {
          BasicIcon(
              icon = icon,
              tint = customColorScheme.system.white,
              size = 32.dp,
          )
        }
      }
}
