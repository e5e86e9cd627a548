/*
 * Jumps the camera once to the current location at zoom 12, but only if it has neither moved nor
 * jumped before.
 */
package se.brinorex.pages.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.CameraPositionState
import se.brinorex.network.data.station.Location

suspend fun animateToCurrentLocation(
    cameraMovedState: MutableState<Boolean>,
    hasAnimatedCameraState: MutableState<Boolean>,
    currentLocationState: State<LatLng?>,
    cameraPositionState: CameraPositionState,
    clusterManagerState: MutableState<ClusterManager<Location>?>
) {
    // syncSheetWithCamera sets the moved flag, so a camera that has already moved is never pulled
    // back here.
    if (!cameraMovedState.value && !hasAnimatedCameraState.value) {
        // With no location yet, the flag stays false, so a later call can still jump.
        currentLocationState.value?.let { location ->
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 12f)

            // A 1 ms duration makes the move near instant while still suspending until it ends.
            cameraPositionState.animate(
                update = cameraUpdate,
                durationMs = 1
            )
            hasAnimatedCameraState.value = true
        }
        // Runs even without a location, so clusters refresh for the current view.
        clusterManagerState.value?.onCameraIdle()
    }
}
