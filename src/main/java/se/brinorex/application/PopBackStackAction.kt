/*
 * Pops the top navigation destination when invoked, and the Boolean result is dropped.
 */
package se.brinorex.application

import androidx.navigation.NavHostController

class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
