/*
 * Supplies a default map LatLng, built anew on each read.
 */
package se.brinorex.pages.map.maps_utils

import com.google.android.gms.maps.model.LatLng

object MapConstants {
    val defaultStockholmLatLng: LatLng
        get() = LatLng(61.915039, 15.092814)
}
