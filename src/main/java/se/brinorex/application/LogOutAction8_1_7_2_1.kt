package se.brinorex.application

/**
 * Forwards to the view model's logOut with no arguments.
 */
class LogOutAction8_1_7_2_1(private val viewModel: B2BActivityViewModel) : () -> Unit {
    override fun invoke() = viewModel.logOut()
}
