/*
 * Draws a full-width tappable name row that reports its own id to onClick, optionally followed by
 * a divider.
 */
package se.brinorex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun DebugLoginPerson(name: String, id: Int, onClick: (Int) -> Unit, showDivider: Boolean = true) {
    // Keyed on id and onClick so the cached lambda always passes the current id.
    val onClickItem = remember(id, onClick) {
        { onClick(id) }
    }

    TextPrimary(
        text = name,
        modifier = Modifier
            .testTag(id.toString())
            .clickable(onClick = onClickItem)
            .fillMaxWidth()
            .padding(16.dp),
    )
    // Divider is shown by default.
    if (showDivider) {
        SeparatorNonOpaque(Modifier.padding(0.dp))
    }
}
