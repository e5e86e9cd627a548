/*
 * Renders one filter tag group as a card whose header opens and closes a remembered expanded flag.
 * When the card is open, the group's own value rows are listed first, followed by its sub-groups.
 * Sub-groups render through the recursive ToComposable extension, each with a title, rows, an
 * optional slider and further nested groups. Toggles and slider moves are not applied here but
 * passed to the caller's callbacks.
 */
package se.brinorex.pages.map.filter

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.brinorex.components.BaseSlider
import se.brinorex.components.BasicCard
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.network.data.station.Tag
import se.brinorex.network.data.station.TagUI
import se.brinorex.theme.Fonts

@Composable
fun FilterUiSection(
    tagUI: TagUI,
    onSlugToggled: (Tag: Tag, slug: String) -> Unit,
    onSliderChange: (selectedSlug: Tag?, allSlugs: List<Tag>, experimentName: String) -> Unit,
) {
    // Held per composition, so each card starts collapsed and opens or closes on its own.
    var expanded by remember { mutableStateOf(false) }
    BasicCard {
        FilterToggleItem(
            stringRes = tagUI.name,
            filterCount = tagUI.getEnabledCount(),
            onClick = { expanded = expanded.not() },
            enabled = expanded,
        )

        if (expanded){
            tagUI.values?.let { listOfPairs ->
                listOfPairs.forEachIndexed { index, pair ->
                    FilterItemRow(tagUI.key, pair.first, pair.second, onSlugToggled)
                    // Separators go only between rows, never after the last one.
                    if (listOfPairs.lastIndex != index) SeparatorNonOpaque()
                }
            }
            tagUI.subFilters?.forEach { it.ToComposable(onSlugToggled, onSliderChange) }
        }
    }
}

@Composable
fun TagUI.ToComposable(
    onSlugToggled: (Tag, String) -> Unit,
    onSliderChange: (selectedSlug: Tag?, allSlugs: List<Tag>, experimentName: String) -> Unit
) {
    TextPrimary(name, Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp), font = Fonts.mediumSM)
    values?.forEach { FilterItemRow(key, it.first, it.second, onSlugToggled) }
    sliderValues?.let { sliderValues ->
        BaseSlider(
            sliderValues = sliderValues,
            startValue = selectedSliderValue,
            onSetSlider = { sliderPosition ->
                val selectedSlug = if (sliderPosition == 0) null else sliderValues[sliderPosition]
                onSliderChange(selectedSlug, sliderValues, key)
            }
        )
    }
    // Sub-groups nest to any depth, and each level is drawn flat under its own title rather than
    // in a separate card.
    subFilters?.forEach { it.ToComposable(onSlugToggled, onSliderChange) }
}
