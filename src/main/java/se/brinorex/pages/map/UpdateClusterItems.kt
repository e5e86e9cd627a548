/*
 * Rebuilds the map's station clusters: creates the cluster manager on the first call, swaps its
 * items for the loaded stations and installs the marker renderer.
 */
package se.brinorex.pages.map

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import se.brinorex.network.data.station.Location
import se.brinorex.pages.map.maps_utils.MarkerClusterRender
import se.brinorex.util.AsyncResult

suspend fun updateClusterItems(
    map: GoogleMap,
    context: Context,
    clusterManagerState: MutableState<ClusterManager<Location>?>,
    stationsState: State<AsyncResult<List<Location>>>
) {
    // Kept in state, so later calls and the camera helpers reuse one manager.
    if (clusterManagerState.value == null) {
        clusterManagerState.value = ClusterManager(context, map)
    }

    clusterManagerState.value?.clearItems()

    // With no station data, the empty list leaves the map without markers.
    clusterManagerState.value?.addItems(
        stationsState.value.dataOrNull ?: emptyList()
    )

    clusterManagerState.value?.apply {
        renderer = MarkerClusterRender(
            context,
            map,
            clusterManagerState.value!!
        )
    }
}
