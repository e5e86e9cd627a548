/*
 * Adapts debugLogin into an Int-taking function, passing the value through unchanged.
 */
package se.brinorex.application

class DebugLoginAction(private val viewModel: B2BActivityViewModel) : (Int) -> Unit {
    override fun invoke(value: Int) = viewModel.debugLogin(value)
}
