/*
 * Pairs a display title with the callback it triggers.
 */
package se.brinorex.pages.debug.debug_drawer

data class DebugAction(
    val title: String,
    val callBack: () -> Unit,
)
