/*
 * Wraps a list of users in a single field named users.
 */
package se.brinorex.network.data.user

data class DebugInsiderUsers(
    val users: List<DebugInsiderUser>
)
