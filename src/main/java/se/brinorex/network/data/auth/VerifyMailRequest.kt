/*
 * Pairs an email address with a verification code; both are required.
 */
package se.brinorex.network.data.auth

public data class VerifyMailRequest(
  val emailAddress: String,
  val code: String,
)
