/*
 * Pairs an organization employee with the token returned for it.
 */
package se.brinorex.network.data.auth

data class CompanyAuthResponse(
        val organizationEmployee: OrganizationEmployee,
        val token: String)
