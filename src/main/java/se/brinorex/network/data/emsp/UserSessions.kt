/*
 * Groups session ids as active, pending and unpaid; activeSession is the first active id, or null
 * when that list is empty.
 */
package se.brinorex.network.data.emsp

data class UserSessions(
    val active: List<String>,
    val pending: List<String>,
    val unpaid: List<String>
) {
    val activeSession: String? get() = active.firstOrNull()
}
