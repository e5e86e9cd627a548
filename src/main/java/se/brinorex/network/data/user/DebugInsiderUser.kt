/*
 * Pairs attributes with identifiers; calling it without arguments gives empty strings and false
 * flags.
 */
package se.brinorex.network.data.user

data class DebugInsiderUser(
    val attributes: DebugInsiderAttributes = DebugInsiderAttributes(),
    val identifiers: DebugInsiderIdentifiers = DebugInsiderIdentifiers()
)
