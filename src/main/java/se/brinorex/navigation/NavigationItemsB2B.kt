/*
 * Builds the B2B bottom bar entries from B2B destinations plus the SHARED map and, for
 * non-members, the SHARED deals screen.
 */
package se.brinorex.navigation

import se.brinorex.privat.R

/**
 * Always returns four items in the order Home, Map, third slot, More. When isMember is true, the
 * third slot is B2B.Benefits with NAV_BENEFIT and the shopping icons. When it is false, the third
 * slot is SHARED.Deals with NAV_DEAL.
 */
fun b2bBottomNavigationItems(isMember: Boolean) = listOf(
    BottomNavigationItem(
        label = R.string.home,
        inactiveIcon = R.drawable.ic_home,
        activeIcon = R.drawable.ic_home_filled,
        testTag = BottomNavTestTag.NAV_HOME,
        navigationItem = NavigationItem.B2B.Home
    ),
    BottomNavigationItem(
        label = R.string.stations,
        inactiveIcon = R.drawable.ic_map,
        activeIcon = R.drawable.ic_map_filled,
        testTag = BottomNavTestTag.NAV_MAP,
        navigationItem = NavigationItem.SHARED.Map
    ),
    if (isMember) BottomNavigationItem(
        label = R.string.benefits,
        inactiveIcon = R.drawable.ic_shoppingmode,
        activeIcon = R.drawable.ic_shoppingmode_filled,
        testTag = BottomNavTestTag.NAV_BENEFIT,
        navigationItem = NavigationItem.B2B.Benefits
    ) else BottomNavigationItem(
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
        navigationItem = NavigationItem.B2B.More
    )
)
