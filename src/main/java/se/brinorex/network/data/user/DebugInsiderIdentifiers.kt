/*
 * Identifier block with mail and nested custom identifiers, both empty by default.
 */
package se.brinorex.network.data.user

data class DebugInsiderIdentifiers(
    val mail: String = "",
    val custom: DebugInsiderCustomIdentifiers = DebugInsiderCustomIdentifiers()
)
