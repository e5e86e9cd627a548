package se.brinorex.application

/**
 * Delegates permission setup and any needed request to the activity.
 */
class InitializePermissionAction8_1_19(private val activity: MainActivityB2B) : () -> Unit {
    override fun invoke() = activity.initializeAndRequestPermissionIfNeeded()
}
