/*
 * Wraps the view model's abortLogin call as a no-argument function value.
 */
package se.brinorex.application

class AbortLoginAction(private val viewModel: B2BActivityViewModel) : () -> Unit {
    override fun invoke() = viewModel.abortLogin()
}
