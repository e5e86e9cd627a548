package se.brinorex.pages.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.composables.core.BottomSheetState
import com.composables.core.SheetDetent
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.CameraPositionState
import se.brinorex.data.StationInfo
import se.brinorex.network.data.station.Location

/**
 * Once the camera starts moving, [cameraMovedState] is set to true; otherwise the cluster
 * manager is told that the camera is idle.
 *
 * While the camera moves with a station selected, the sheet is moved back to [initialPeekDetent].
 */
suspend fun syncSheetWithCamera(
    cameraPositionState: CameraPositionState,
    sheetState: BottomSheetState,
    initialPeekDetent: SheetDetent,
    cameraMovedState: MutableState<Boolean>,
    clusterManagerState: MutableState<ClusterManager<Location>?>,
    currentStationState: State<StationInfo?>
) {
    // This function never resets the flag, so once the camera has moved, later calls keep treating
    // it as moved.
    if (cameraPositionState.isMoving) {
        cameraMovedState.value = true
    } else {
        clusterManagerState.value?.onCameraIdle()
    }

    // Detents are compared by identifier. The sheet is animated only when it is not already at the
    // peek detent, so calls during a move do not restart the animation.
    if (
        cameraPositionState.isMoving
        && sheetState.currentDetent.identifier != initialPeekDetent.identifier
        && currentStationState.value != null
    ) {
        sheetState.animateTo(initialPeekDetent)
    }
}
