/*
 * Wraps a list of stamp cards in one container object.
 */
package se.brinorex.network.data.stamps

data class StampCardResponse(val stampcards: List<StampCard>)
