/*
 * Groups filter tags under a header and counts how many are enabled.
 */
package se.brinorex.pages.map.filter

data class FilterUiItem(
    val header: String,
    val items: List<FilterUiTag>
) {
    val enabledCount: Int
        get() = items.count { it.enabled }
}
