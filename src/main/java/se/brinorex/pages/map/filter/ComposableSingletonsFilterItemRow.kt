package se.brinorex.pages.map.filter

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import se.brinorex.network.data.station.Tag

// Sample card content showing a selected FilterItemRow with a long tag name.
internal val filterItemRowCardContent: @Composable ColumnScope.() -> Unit = {
    val tag: Tag = Tag(
        "test kajsdnfbjklas dbfljkbasd jklfbaskljdbf klasjbfjkl basdfjkba sd",
        "test"
    )
    FilterItemRow(key = "Key", tag = tag, selected = true, onSlugToggled = { _, _ -> })
}
