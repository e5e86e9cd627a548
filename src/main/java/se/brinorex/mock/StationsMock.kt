/*
 * Exposes two shared Location values, each produced by Location.empty().
 */
package se.brinorex.mock

import se.brinorex.network.data.station.Location

class StationsMock {
    companion object {
        val errorCaves = Location.empty()
        val defaultLocation = Location.empty()
    }
}
