/*
 * Forwards to the activity's initializeAndRequestPermissionIfNeeded as a no-argument function
 * value.
 */
package se.brinorex.application

class InitializePermissionAction(private val activity: MainActivityB2B) : () -> Unit {
    override fun invoke() = activity.initializeAndRequestPermissionIfNeeded()
}
