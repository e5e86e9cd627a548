/*
 * Display form of a filter tag, with each value paired with its selected flag.
 */
package se.brinorex.network.data.station

data class TagUI(
    val name: String,
    val key: String,
    val values: List<Pair<Tag, Boolean>>?,
    val subFilters: List<TagUI>?,
    val sliderValues: List<Tag>?,
    val selectedSliderValue: Int
    ) {
    /**
     * Adds selected values, sub-filter totals recursively, and one for a slider index above 0.
     */
    fun getEnabledCount() : Int {
        return (values?.filter { it.second }?.count() ?: 0) + (subFilters?.sumOf { it.getEnabledCount() } ?: 0) + (if (selectedSliderValue > 0) 1 else 0)
    }
}
