/*
 * Enumerates the five tags that bottom navigation items carry in the item lists.
 */
package se.brinorex.navigation

@Suppress("EnumEntryName", "EnumNaming", "ClassNaming")
enum class BottomNavTestTag {
    NAV_HOME,
    NAV_MAP,
    NAV_DEAL,
    NAV_BENEFIT,
    NAV_MORE
}
