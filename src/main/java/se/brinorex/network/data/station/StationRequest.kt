/*
 * Carries the list of tag filters sent as a station request.
 */
package se.brinorex.network.data.station

data class StationRequest(
    val filters: List<TagRequest>
)
