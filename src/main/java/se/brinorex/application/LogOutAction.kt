/*
 * Wraps B2BActivityViewModel.logOut as a no-argument function value for callers.
 */
package se.brinorex.application

class LogOutAction(private val viewModel: B2BActivityViewModel) : () -> Unit {
    override fun invoke() = viewModel.logOut()
}
