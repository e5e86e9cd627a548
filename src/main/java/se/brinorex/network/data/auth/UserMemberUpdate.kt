/*
 * Optional member-terms flag for an update; null unless the caller sets it.
 */
package se.brinorex.network.data.auth

public data class UserMemberUpdate(
  val acceptMemberTermsAndConditions: Boolean? = null,
)
