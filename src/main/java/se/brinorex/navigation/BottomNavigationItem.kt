/*
 * Holds one bottom navigation entry: a label resource, inactive and active icon resources, a test
 * tag and the NavigationItem it opens.
 */
package se.brinorex.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BottomNavigationItem(
    @StringRes val label: Int,
    @DrawableRes val inactiveIcon: Int,
    @DrawableRes val activeIcon: Int,
    val testTag: BottomNavTestTag,
    val navigationItem: NavigationItem
)
