/*
 * Wraps the activity view model's loginQR call as a no-argument function value.
 */
package se.brinorex.application

class LoginQrAction(private val viewModel: B2BActivityViewModel) : () -> Unit {
    override fun invoke() = viewModel.loginQR()
}
