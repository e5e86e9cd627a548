// Stand-in for StreetViewPanoramaView.awaitStreetViewPanorama of android-maps-utils-core
// (com.google.maps.android), which maps-compose 9.0.1 calls and no registry here serves: waits for the
// panorama that getStreetViewPanoramaAsync hands over.
package com.google.maps.android

import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.StreetViewPanoramaView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun StreetViewPanoramaView.awaitStreetViewPanorama(): StreetViewPanorama = suspendCoroutine { continuation ->
    getStreetViewPanoramaAsync { continuation.resume(it) }
}
