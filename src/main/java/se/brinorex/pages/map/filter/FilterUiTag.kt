/*
 * Pairs a Tag with a flag saying whether that tag is enabled.
 */
package se.brinorex.pages.map.filter

import se.brinorex.network.data.station.Tag

data class FilterUiTag(
    val tag: Tag,
    val enabled: Boolean
)
