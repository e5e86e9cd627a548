/*
 * Wraps a NavHostController as a zero-argument function object whose invoke pops the back stack
 * and drops the Boolean result.
 */
package se.brinorex.navigation

import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

/** Adapts the Boolean-returning popBackStack reference to a Unit-returning function. */
private class NavHostB2CPopBackStack12(receiver: Any?) :
    AdaptedFunctionReference(
    0,
    receiver,
    NavHostController::class.java,
    "popBackStack",
    "popBackStack()Z",
    8
),
    Function0<Any?> {
    /**
     * Casts the receiver given at construction, so any non-NavHostController receiver throws
     * ClassCastException here.
     */
    override fun invoke() {
        (receiver as NavHostController).popBackStack()
    }
}
