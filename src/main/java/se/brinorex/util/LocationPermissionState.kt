/*
 * Tracks whether the app holds coarse or fine location permission and passes that flag to
 * LocationRepository. initialize must run before requestPermissions, because it registers the
 * launcher that requestPermissions uses. The Activity Result API requires that registration to
 * happen before the activity is started. Each permission result stamps lastModified and rechecks
 * both permissions against the activity. updateState can also be called directly to resync.
 */
package se.brinorex.util

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import se.brinorex.repository.LocationRepository

@Singleton
class LocationPermissionState @Inject constructor(
  private val locationRepository: LocationRepository,
) {

  /**
   * Set only by initialize, so calling requestPermissions before it throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

  private val lastModified = MutableStateFlow(0L)

  /**
   * These are Compose state, so composition that reads hasPermission recomposes when either flag
   * changes.
   */
  private var accessCoarseLocationGranted by mutableStateOf(false)
  private var accessFineLocationGranted by mutableStateOf(false)

  fun initialize(activity: ComponentActivity) {
    permissionLauncher = activity.initPermissionLauncher()
    updateState(activity)
  }

  private fun ComponentActivity.initPermissionLauncher(): ActivityResultLauncher<Array<String>> {
    return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
      onPermissionChanged(it)
      updateState(this)
    }
  }

  /**
   * Records only the time of the latest result. The granted map is ignored because updateState
   * re-reads both permissions from the activity.
   */
  private val onPermissionChanged: (Map<String, Boolean>) -> Unit = {
    lastModified.value = System.currentTimeMillis()
  }

  fun updateState(activity: ComponentActivity) {
    accessCoarseLocationGranted = activity.checkSelfPermission(
      Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    accessFineLocationGranted = activity.checkSelfPermission(
      Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    locationRepository.setHasPermission(hasPermission())
  }

  fun requestPermissions() {
    permissionLauncher.launch(
      arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
      )
    )
  }

  fun hasPermission(): Boolean {
    // Either grant counts, so coarse-only access still reports true.
    return accessCoarseLocationGranted || accessFineLocationGranted
  }
}
