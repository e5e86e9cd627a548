/*
 * Fixed ToggleButton setups with two or three items and empty onSelect handlers, so tapping
 * changes nothing outside the button. Each item pairs a label with a Boolean flag.
 */
package se.brinorex.pages.invoice

import androidx.compose.runtime.Composable

internal object ComposableSingletonsToggleButton {
    val toggleTwoUnpaid: @Composable () -> Unit = {
        ToggleButton(
            items = listOf("Obetalda" to false, "Betalda" to false),
            selectedItem = 1,
            onSelect = {}
        )
    }

    /**
     * This is the only variant whose first item has the flag set to true, and it selects item 0
     * rather than 1.
     */
    val toggleTwoPaid: @Composable () -> Unit = {
        ToggleButton(
            items = listOf("Obetalda" to true, "Betalda" to false),
            selectedItem = 0,
            onSelect = {}
        )
    }

    val toggleThree: @Composable () -> Unit = {
        ToggleButton(
            items = listOf("Obetalda" to false, "Betalda" to false, "Bortglömda" to false),
            selectedItem = 1,
            onSelect = {}
        )
    }
}
