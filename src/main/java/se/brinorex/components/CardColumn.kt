/*
 * Draws a card that shows either one centered error message or a list of label/value rows with
 * inset dividers between them. Rows whose labels are already strings come first, then rows whose
 * labels are string resource ids, resolved as they are drawn.
 */
package se.brinorex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun CardColumn(errorText: String? = null, items: List<Pair<Int, String>>, textItems: List<Pair<String, String>> = emptyList()) {
    BasicCard {
        // A non-null error text replaces every row, even when both lists have entries.
        if (errorText != null) {
            TextPrimary(
                errorText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                textAlign = TextAlign.Center)
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                textItems.forEachIndexed { index, item ->
                    ItemRow(item)
                    // A divider follows each text row except the last one, unless resource rows
                    // come after it. With two text rows and one resource row, dividers sit after
                    // both text rows and none after the final row.
                    if (index < textItems.lastIndex || items.isNotEmpty()) {
                        SeparatorNonOpaque(Modifier.padding(start = 16.dp))
                    }
                }

                items.forEachIndexed { index, item ->
                    ItemRow(Pair(stringResource(item.first), item.second))
                    // The last row of the card gets no divider.
                    if (index < items.lastIndex) {
                        SeparatorNonOpaque(Modifier.padding(start = 16.dp))
                    }
                }
            }
        }
    }
}

@Composable
fun ItemRow(pair: Pair<String, String>) {
    // SpaceBetween pushes the label to the start edge and the value to the end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextPrimary(pair.first, modifier = Modifier.padding(start = 16.dp, top = 6.dp, bottom = 6.dp))
        TextPrimary(
            pair.second, modifier = Modifier.padding(top = 6.dp, end = 16.dp, bottom = 6.dp),
            textAlign = TextAlign.End
        )
    }
}
