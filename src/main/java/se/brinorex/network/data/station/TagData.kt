/*
 * Converts a filter tag tree into its UI form: each value is paired with whether some stored
 * DbTag's slug equals its tag, and sub-filters are converted recursively with the same selection
 * list.
 */
package se.brinorex.network.data.station

import se.brinorex.db.data.DbTag

data class TagData(val name: String, val key: String, val values: List<Tag>?, val subFilters: List<TagData>?, val sliderValues: List<Tag>?) {
    fun toTagUI(selected: List<DbTag>) : TagUI {
        return TagUI(
            name = name,
            key = key,
            values = values?.map { it to selected.any { e -> e.slug == it.tag } },
            subFilters = subFilters?.map { it.toTagUI(selected) },
            sliderValues = sliderValues,
            selectedSliderValue = getSliderIndex(selected)
        )
    }

    // Index of the first slider value that is among the selected tags, or 0 if none is selected.
    private fun getSliderIndex(selected: List<DbTag>) : Int {
        // The outer loop only checks that some selected slug belongs to this slider. The inner
        // loop then picks the lowest matching index, so for slider [a, b, c] with c and b selected
        // the result is 1.
        selected.forEach { tag ->
            if(sliderValues?.any { it.tag == tag.slug } == true) {
                sliderValues.forEachIndexed { index, tag ->
                    if(selected.any { it.slug == tag.tag }) {
                        return index
                    }
                }
                return 0
            }
        }
        return 0
    }
}
