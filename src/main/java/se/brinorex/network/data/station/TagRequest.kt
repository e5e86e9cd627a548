package se.brinorex.network.data.station

/**
 * One selected filter: the filter group's key and the chosen tag's slug.
 */
data class TagRequest(
    val key: String,
    val slug: String,
)
