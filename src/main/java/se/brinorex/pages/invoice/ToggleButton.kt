/*
 * Draws a segmented toggle: a rounded, bordered green row split into equal-width segments, one per
 * item. The segment whose index equals selectedItem gets a white background and tertiary-label
 * text. An item's Boolean adds an orange warning dot at that segment's start. A tap reports only
 * the tapped index through onSelect, so the highlight moves only when the caller passes that index
 * back as selectedItem.
 */
package se.brinorex.pages.invoice

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.components.TextPrimary
import se.brinorex.data.ThemeState
import se.brinorex.theme.ColorPalette
import se.brinorex.theme.BrinorexTheme

/**
 * A selectedItem outside the list's indices highlights no segment, and an empty list draws just
 * the empty bordered row.
 */
@Composable
fun ToggleButton(
    items: List<Pair<String, Boolean>>,
    selectedItem: Int,
    onSelect: (Int) -> Unit
) {
    // Clipping comes before the background so the green fill follows the 8.dp rounded corners that
    // the border also uses.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(ColorPalette.green700)
            .border(1.dp, color = BrinorexTheme.customColorScheme.system.white, RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        items.forEachIndexed { index, item ->
            val onClick = remember(onSelect, index) { { onSelect.invoke(index) } }

            SelectableBox(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onClick),
                text = item.first,
                selected = selectedItem == index,
                showWarning = item.second
            )
        }
    }
}

@Composable
private fun SelectableBox(
    modifier: Modifier,
    text: String,
    selected: Boolean,
    showWarning: Boolean
) {
    // Selected and unselected segments swap white between background and text.
    val backgroundColor = if (selected) BrinorexTheme.customColorScheme.system.white else Color.Transparent
    val textColor = if (selected) BrinorexTheme.customColorScheme.label.tertiary else BrinorexTheme.customColorScheme.system.white

    Box(
        modifier = modifier.background(backgroundColor).padding(8.dp)
    ) {
        if (showWarning) {
            // Warning dot drawn at the start of the box; the radius is in pixels
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .drawWithContent {
                        // Without a center argument the circle sits in the middle of this
                        // content-less box, which the 8.dp padding on each side makes 16.dp
                        // square.
                        drawCircle(
                            color = ColorPalette.orange600,
                            radius = 12f
                        )
                    }
                    .align(Alignment.CenterStart)
            )
        }

        // The text spans the full width, so the dot overlaps its start instead of pushing the
        // label aside.
        TextPrimary(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = textColor,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows both themes, plus the dark theme with the warned second item selected.
 */
@Preview
@Composable
private fun ToggleButtonPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        BrinorexTheme(ThemeState.Light) {
            ToggleButton(
                items = listOf("Lista" to false, "Karta" to true),
                selectedItem = 0,
                onSelect = {}
            )
        }

        BrinorexTheme(ThemeState.Dark) {
            ToggleButton(
                items = listOf("Lista" to false, "Karta" to true),
                selectedItem = 0,
                onSelect = {}
            )
        }

        BrinorexTheme(ThemeState.Dark) {
            ToggleButton(
                items = listOf("Lista" to false, "Karta" to true),
                selectedItem = 1,
                onSelect = {}
            )
        }
    }
}
