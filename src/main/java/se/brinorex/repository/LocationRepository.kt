/*
 * Publishes location-permission state and the device's latest location as read-only StateFlows.
 * Setting permission to true starts fused location updates, and the callback writes each result's
 * last location into lastLocation. A false value only updates the permission flag.
 */
package se.brinorex.repository

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import se.brinorex.di.logger.LogItem
import timber.log.Timber

@Singleton
class LocationRepository @Inject constructor(
  private val fusedLocationClient: FusedLocationProviderClient
) {
  private val _hasPermission = MutableStateFlow(false)
  val hasPermission = _hasPermission.asStateFlow()

  private val _lastLocation = MutableStateFlow<Location?>(null)
  val lastLocation = _lastLocation.asStateFlow()

  fun setHasPermission(hasPermission: Boolean) {
    _hasPermission.value = hasPermission
    // Each call with true requests updates again with the same callback.
    if (hasPermission)
      startLocationRequest()
  }

  /**
   * Requests updates at a 5000 millisecond interval.
   */
  private val locationRequest = LocationRequest.Builder(5000).build()

  private fun startLocationRequest() {
    // Failures such as a missing permission are logged and reported rather than thrown.
    try {
      fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
    } catch (e: Exception) {
      Timber.e(e)
      LogItem.FirebaseException(e)
    }
  }

  private val locationCallback: LocationCallback = object : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
      _lastLocation.value = locationResult.lastLocation
    }
  }
}
