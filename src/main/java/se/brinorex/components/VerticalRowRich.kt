package se.brinorex.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.brinorex.theme.BrinorexTheme
import se.brinorex.theme.Fonts

/**
 * A tappable row with a title over a subtitle. hasNotch adds the "next" chevron at the end;
 * hasBorder frames the row, and a selected row is framed in the primary border colour.
 */
@Composable
fun VerticalRowRich(
    title: String,
    subtitle: String? = null,
    hasNotch: Boolean = true,
    hasBorder: Boolean = false,
    isSelected: Boolean = false,
    // The name some callers give the click.
    onPress: (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    val colors = BrinorexTheme.customColorScheme
    val frame = if (hasBorder || isSelected) {
        Modifier.border(1.dp, if (isSelected) colors.border.primary else colors.border.secondary, RoundedCornerShape(8.dp))
    } else {
        Modifier
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(frame)
            .clickable(onClick = onPress ?: onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            TextPrimary(text = title, style = Fonts.mediumBase)
            subtitle?.let { TextSecondary(text = it, style = Fonts.regularSM) }
        }
        if (hasNotch) BrinorexNextIcon()
    }
}
