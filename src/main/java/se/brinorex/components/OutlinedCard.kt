package se.brinorex.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import se.brinorex.theme.BrinorexTheme
import se.brinorex.theme.cardColors

/** OutlinedCard with the brinorex theme applied. */
@Composable
fun OutlinedCard(
  modifier: Modifier = Modifier,
  shape: Shape = RoundedCornerShape(8.dp),
  content: @Composable ColumnScope.() -> Unit
) =
  Card(
    modifier.border(1.dp, BrinorexTheme.customColorScheme.separator.nonOpaque, shape = shape),
    shape = shape,
    colors = BrinorexTheme.customColorScheme.cardColors(containerColor = Color.Transparent),
    content = content,
  )
