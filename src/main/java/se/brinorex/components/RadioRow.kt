/*
 * Draws a selectable option row: an optional icon, a text label and a radio button pushed to the
 * far end. The row and the button share one click handler that calls the caller only while the
 * option is unselected, so the caller owns the selection state.
 */
package se.brinorex.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.theme.BrinorexTheme
import se.brinorex.theme.radioButtonColors

/**
 *  A horizontal row that contains a radio option and optionally a icon and descriptive [text].
 *
 *  Clicking the row calls [onClick] only when the option is not already selected.
 */
@Composable
fun RadioRow(
    @DrawableRes icon: Int? = null,
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Prevent onClick if already selected
    val onRowClick: () -> Unit = remember(selected, onClick) {
        {
            // remember is keyed on selected, so this check sees the current value, and clicks on
            // an already selected row do nothing.
            if (!selected)
                onClick()
        }
    }

    Row(
        modifier = Modifier
            .clickable(onClick = onRowClick)
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Together with the row's 8.dp padding, the content starts 16.dp from the edge.
        Spacer(modifier = Modifier.width(8.dp))
        icon?.let {
            BasicIcon(icon = it)
            Spacer(modifier = Modifier.width(16.dp))
        }
        TextPrimary(text = text)
        // Takes all leftover width, which pushes the radio button to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        // The button gets onRowClick too, so tapping it directly obeys the same selected guard.
        RadioButton(
            selected, onRowClick,
            modifier = Modifier.padding(0.dp),
            colors = BrinorexTheme.customColorScheme.radioButtonColors()
        )
    }
}

@Preview
@Composable
private fun RadioRowPreview() {
    BrinorexTheme {
        RadioRow(text = "Ett alternativ", selected = true, onClick = {})
    }
}
