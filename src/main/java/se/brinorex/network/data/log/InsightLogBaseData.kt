/*
 * The inner event payload: a version defaulting to 2, an event name and the caller's property map.
 */
package se.brinorex.network.data.log

import androidx.annotation.Keep

@Keep
data class InsightLogBaseData(
    val ver: Int = 2, val name: String, val properties: Map<String, Any>
)
