/*
 * Pairs a debug entry title with an optional suspend action and an optional navigation target.
 */
package se.brinorex.pages.debug

import se.brinorex.navigation.NavigationItem

data class DebugDataItem(
    val title: String,
    val function: (suspend () -> Any?)? = null,
    val navItem: NavigationItem? = null,
)
