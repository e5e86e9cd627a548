package se.brinorex.navigation

/**
 * B2C items are searched before SHARED ones, so a B2C item wins when both share a logName.
 */
fun navItemFromB2CInsiderLog(log: String?): NavigationItem? {
    // Only direct subclasses that are objects count; mapNotNull drops class subclasses, which have
    // no objectInstance.
    val b2cItems = NavigationItem.B2C::class.sealedSubclasses.mapNotNull { it.objectInstance }
    val sharedItems = NavigationItem.SHARED::class.sealedSubclasses.mapNotNull { it.objectInstance }
    return (b2cItems + sharedItems).firstOrNull { item ->
        item.logName == log
    }
}

/**
 * A null route matches only an item whose route is itself null.
 */
fun navItemFromB2CPath(route: String?): NavigationItem? {
    val b2cItems = NavigationItem.B2C::class.sealedSubclasses.mapNotNull { it.objectInstance }
    val sharedItems = NavigationItem.SHARED::class.sealedSubclasses.mapNotNull { it.objectInstance }
    return (b2cItems + sharedItems).firstOrNull { item ->
        item.route == route
    }
}

/**
 * Same lookup over B2B and SHARED objects.
 */
fun navItemFromB2BPath(route: String?): NavigationItem? {
    val b2bItems = NavigationItem.B2B::class.sealedSubclasses.mapNotNull { it.objectInstance }
    val sharedItems = NavigationItem.SHARED::class.sealedSubclasses.mapNotNull { it.objectInstance }
    return (b2bItems + sharedItems).firstOrNull { item ->
        item.route == route
    }
}
