/*
 * Animates the camera to the user's position at zoom 12 over 200 ms.
 */
package se.brinorex.pages.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

suspend fun animateToUserPosition(
    cameraPositionState: CameraPositionState,
    userPos: LatLng
) {
    // Unlike the first jump, this move is visibly animated.
    cameraPositionState.animate(
        update = CameraUpdateFactory.newLatLngZoom(
            userPos,
            12f
        ), 200
    )
}
