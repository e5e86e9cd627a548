/*
 * Converts a platform Location into a Maps LatLng using its latitude and longitude.
 */
package se.brinorex.util

import android.location.Location
import com.google.android.gms.maps.model.LatLng

fun Location.toLatLng(): LatLng {
  return LatLng(latitude, longitude)
}
