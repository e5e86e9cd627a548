// Stand-in for MapView.awaitMap of android-maps-utils-core (com.google.maps.android), which maps-compose
// 9.0.1 calls and no registry here serves: waits for the map that MapView.getMapAsync hands over.
package com.google.maps.android

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun MapView.awaitMap(): GoogleMap = suspendCoroutine { continuation ->
    getMapAsync { continuation.resume(it) }
}
