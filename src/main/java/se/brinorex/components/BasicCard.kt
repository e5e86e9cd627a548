/*
 * Wraps a Material 3 Card with the theme's card colors, a default 8 dp rounded shape and an
 * optional border. The container color is resolved from three alias parameters.
 */
package se.brinorex.components

import androidx.compose.foundation.BorderStroke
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

@Composable
fun BasicCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(8.dp),
    containerColor: Color? = null,
    border: BorderStroke? = null,
    // Other names the callers give the container color.
    backgroundColor: Color? = null,
    color: Color? = null,
    content: @Composable (ColumnScope.() -> Unit),
) {
    // The first non-null value wins: containerColor, then backgroundColor, then color. When all
    // three are null, cardColors receives null.
    val containerColor = containerColor ?: backgroundColor ?: color
    Card(
        modifier = modifier,
        shape = shape,
        colors = BrinorexTheme.customColorScheme.cardColors(containerColor),
        border = border,
        content = content,
    )
}
