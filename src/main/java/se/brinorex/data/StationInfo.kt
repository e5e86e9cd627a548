/*
 * Wraps a station location as a map cluster item with a details load state, an optional distance
 * and a mutable favorite flag.
 */
package se.brinorex.data

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import se.brinorex.network.data.station.Location
import se.brinorex.util.AsyncResult

data class StationInfo(
    val location: Location,
    val locationDetails: AsyncResult<Location>,
    val distanceToStation: Double?,
    var isFavorite: Boolean
) : ClusterItem {

    companion object {
        /**
         * Details are always a success holding the sample location, whatever location is passed
         * in.
         */
        fun fromStation(location: Location, isFavorite: Boolean, distanceToStation: Double? = null) =
            StationInfo(
                location,
                AsyncResult.Success(Location.mocked),
                distanceToStation,
                isFavorite
            )

        /**
         * Details start as loading, with no distance and not marked favorite.
         */
        fun getMocked(location: Location) = StationInfo(
            location = location,
            locationDetails = AsyncResult.Loading,
            distanceToStation = null,
            isFavorite = false
        )
    }

    /**
     * The marker position comes from the location's latitude and longitude.
     */
    override fun getPosition(): LatLng = LatLng(location.lat, location.lng)
    override fun getTitle(): String? = location.key
    override fun getSnippet(): String? = null
    override fun getZIndex(): Float? = 1f
}
