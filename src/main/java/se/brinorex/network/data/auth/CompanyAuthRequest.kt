/*
 * Builds the organization path for a company auth request, e.g. 42 gives "/v4/organizations/42".
 */
package se.brinorex.network.data.auth

class CompanyAuthRequest private constructor(val organization: String) {
    companion object {
        fun fromCompanyId(companyId: Long) = CompanyAuthRequest("/v4/organizations/$companyId")
    }
}
