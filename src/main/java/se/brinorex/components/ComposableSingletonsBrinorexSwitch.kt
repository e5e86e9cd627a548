/*
 * Holds two composable lambdas, each stacking BrinorexSwitch and BrinorexSwitchRow calls in a
 * top-start column with fixed states and empty change handlers, so toggling does nothing.
 */
package se.brinorex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import se.brinorex.privat.R

object ComposableSingletonsBrinorexSwitchKt {

    internal val `lambda$_1490150023`: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            BrinorexSwitch(true) {}
            BrinorexSwitch(false) {}
            BrinorexSwitch(true, false) {}
            BrinorexSwitchRow(true, "Text") {}
            // This is the only call that is given an icon.
            BrinorexSwitchRow(true, "Text", icon = R.drawable.ic_cog) {}
        }
    }

    /**
     * Unlike the first lambda, its two-argument switch starts off and no row gets an icon.
     */
    internal val `lambda$_1042617246`: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            BrinorexSwitch(true) {}
            BrinorexSwitch(false) {}
            BrinorexSwitch(false, false) {}
            BrinorexSwitchRow(true, "Text") {}
        }
    }
}
