/*
 * Exposes dismissError on B2BViewModel as a plain no-argument callback.
 */
package se.brinorex.application

class DismissErrorAction(private val viewModel: B2BViewModel) : () -> Unit {
    override fun invoke() = viewModel.dismissError()
}
