/*
 * Exposes dismissOnboarding on B2BViewModel as a plain no-argument callback.
 */
package se.brinorex.application

class DismissOnboardingAction(private val viewModel: B2BViewModel) : () -> Unit {
    override fun invoke() = viewModel.dismissOnboarding()
}
