/*
 * Builds the fixed B2C bottom bar entries, mixing B2C destinations with the SHARED map and deals
 * screens.
 */
package se.brinorex.navigation

import se.brinorex.privat.R

/**
 * Returns Home, Map, Deals and More with the same labels, icons and tags as the non-member B2B
 * list. Only Home and More differ, pointing at B2C objects.
 */
fun b2cBottomNavigationItems() = listOf(
    BottomNavigationItem(
        label = R.string.home,
        inactiveIcon = R.drawable.ic_home,
        activeIcon = R.drawable.ic_home_filled,
        testTag = BottomNavTestTag.NAV_HOME,
        navigationItem = NavigationItem.B2C.Home
    ),
    BottomNavigationItem(
        label = R.string.stations,
        inactiveIcon = R.drawable.ic_map,
        activeIcon = R.drawable.ic_map_filled,
        testTag = BottomNavTestTag.NAV_MAP,
        navigationItem = NavigationItem.SHARED.Map
    ),
    BottomNavigationItem(
        label = R.string.deals,
        inactiveIcon = R.drawable.ic_deal,
        activeIcon = R.drawable.ic_deal_filled,
        testTag = BottomNavTestTag.NAV_DEAL,
        navigationItem = NavigationItem.SHARED.Deals
    ),
    BottomNavigationItem(
        label = R.string.more,
        inactiveIcon = R.drawable.ic_more,
        activeIcon = R.drawable.ic_more_filled,
        testTag = BottomNavTestTag.NAV_MORE,
        navigationItem = NavigationItem.B2C.More
    )
)
