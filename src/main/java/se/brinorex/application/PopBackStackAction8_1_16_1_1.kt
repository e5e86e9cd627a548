package se.brinorex.application

import androidx.navigation.NavHostController

/**
 * Pops one back stack entry. Has no effect when nothing can pop.
 */
class PopBackStackAction8_1_16_1_1(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
