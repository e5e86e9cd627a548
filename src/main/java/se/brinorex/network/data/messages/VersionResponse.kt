/*
 * Maps a version-check status string to two flags, a recommended update or a forced update; any
 * other string sets neither.
 */
package se.brinorex.network.data.messages

data class VersionResponse(
    val updateStatus: String
) {

    fun needUpdate(): Boolean { return updateStatus == "recommend-update" }

    fun forceUpdate(): Boolean { return updateStatus == "force-update" }

}
