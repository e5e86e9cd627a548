package se.brinorex.pages.map.maps_utils

import android.graphics.Point

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import se.brinorex.network.data.station.Location

/**
 * screenHeight is in pixels, the same unit the projection uses.
 */
fun scrollToStation(
    location: Location,
    scope: CoroutineScope,
    cameraPositionState: CameraPositionState,
    // Zoom level to zoom into the map
    zoom: Float?,
    screenHeight: Int
) {
    scope.launch{
        // Without a loaded map (no Play services) there is no camera to move.
        if (cameraPositionState.projection == null) return@launch
        // Only zooms in; a camera already closer than zoom keeps its level.
        if(zoom != null && cameraPositionState.position.zoom < zoom){
            cameraPositionState.animate(
                update = CameraUpdateFactory.zoomTo(zoom),
                durationMs = 200
            )
        }

        // Calculate the new center point in LatLng
        val projection = cameraPositionState.projection!!

        // Screen position of the station
        val screenCenterPoint = projection.toScreenLocation(location.position)

        // Shift the center point down by a quarter of the screen height
        val offsetPoint = Point(screenCenterPoint.x, screenCenterPoint.y + screenHeight / 4)
        // animate suspends, so this projection reflects the new zoom. The point a quarter screen
        // below the station becomes the center, placing the station above center. For example, a
        // height of 2000 gives a 500 px shift.
        val newCenter = projection.fromScreenLocation(offsetPoint)

        cameraPositionState.animate(
            update = CameraUpdateFactory.newLatLng(newCenter),
            durationMs = 200
        )
    }
}
