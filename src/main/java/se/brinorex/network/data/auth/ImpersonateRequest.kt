/*
 * Carries an email and ssn for impersonation; clientId may be omitted.
 */
package se.brinorex.network.data.auth

data class ImpersonateRequest(
    val email: String,
    val ssn: String,
    val clientId: String = "",
)
