/*
 * Represents one station location as a Google Maps cluster item, exposing its coordinates as the
 * marker position and its id as the title. Connector lookups first find the charging station in
 * connectorGroup that owns a connector id, then the connector inside it. Equality depends only on
 * id, connectorGroup and whether a Brinorex station is present, so copies that differ in other
 * fields still compare equal. toDbStation flattens the location into a database record, and
 * distanceTo measures spherical distance from a given point.
 */
package se.brinorex.network.data.station

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.ClusterItem
import se.brinorex.db.data.DbStation

data class Location(
    val id: String,
    val displayAddress: String,
    val displayName: String,
    val latitude: Double,
    val longitude: Double,
    val stationType: StationType,
    val connectorGroup: List<ChargingStation>?,
    val brinorexStation: BrinorexStation?,
    val isManned: Boolean,
    val evCharging: Boolean
) : ClusterItem {
    val key get() = id
    val name get() = displayName
    val lat get() = latitude
    val lng get() = longitude
    val listAddressName get() = displayAddress

    /**
     * Matches case-insensitively on name or address, and an empty term matches every location.
     */
    fun isSearchedFor(term: String) = displayName.contains(term, true) ||
            displayAddress.contains(term, true)

    fun getChargeStationFromConnectorId(connectorId: String?): ChargingStation? {
        // Returns null when connectorGroup is null or no station has a connector with this id, and
        // the first matching station wins.
        return connectorGroup?.firstOrNull { it.connectors?.any { it.id == connectorId } == true }
    }

    fun getConnectorFromConnectorId(connectorId: String): Connector? {
        // Repeats the id search inside the found station to pick out the connector itself.
        return getChargeStationFromConnectorId(connectorId)?.
            connectors?.firstOrNull { it.id == connectorId }
    }

    /**
     * Keeps only id, address, name, coordinates and the charging flag, dropping type, connectors,
     * Brinorex data and isManned.
     */
    fun toDbStation() = DbStation(id, displayAddress, displayName, latitude, longitude, evCharging)


    companion object {
        // Placeholder at coordinates 0,0 with no connectors and no Brinorex station.
        fun empty() = Location("", "", "", 0.0, 0.0, StationType.Brinorex, null, null, true, true)
        // This is a getter, so each access builds a new instance.
        val mocked: Location get() {

            return Location(
                id = "28d93fe8-57ed-4c76-b5d0-d204eb5c2eba",
                displayAddress = "Exempelgatan 1,123 45,Exempelstad",
                displayName = "Exempelstad, Laddstation Exempelplatsen",
                latitude = 59.43803,
                longitude = 17.927688,
                stationType = StationType.ChargeStation,
                connectorGroup = emptyList(),
                brinorexStation = null,
                isManned = false,
                evCharging = true,
            )
        }
    }


    /**
     * Equality checks only id, connectorGroup and whether a BrinorexStation exists, so other fields
     * may differ. hashCode uses id alone, which stays consistent because equal objects share an
     * id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Location
        // A null connectorGroup and an empty list count as different here.
        if (other.connectorGroup != connectorGroup) return false

        if (id == other.id && (brinorexStation != null) == (other.brinorexStation != null)) {
            return true
        }

        return false
    }

    override fun hashCode(): Int = id.hashCode()


    override fun getPosition(): LatLng {
        return LatLng(lat, lng)
    }

    override fun getTitle(): String {
        // Uses id, not displayName, as the marker title.
        return key
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getZIndex(): Float? {
        return 1f
    }

    fun distanceTo(pos: LatLng?): Double? {
        // Gives the distance in meters on the sphere, or null when no position is given.
        return if (pos == null) null
        else SphericalUtil.computeDistanceBetween(pos, LatLng(lat, lng))
    }
}
