/*
 * Pairs an email address with a first name for a member mail request.
 */
package se.brinorex.network.data.auth

data class MemberMailRequest(
    val emailAddress: String,
    val firstName: String,
)
