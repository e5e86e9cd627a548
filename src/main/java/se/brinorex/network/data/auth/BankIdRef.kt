/*
 * Describes a BankID order with its status and its optional subject and tokens, and builds a
 * DbAuth whose subject type is derived from the subject's flags.
 */
package se.brinorex.network.data.auth

import se.brinorex.db.data.DbAuth
import timber.log.Timber

data class BankIdRef(val id: String, val idpData: IdpData,
                          val status: BankIdStatus,
                          val subject: Subject?,
                          val tokenResponse: TokenResponse?) {
    companion object {
        val EMPTY = BankIdRef("", IdpData("", ""), BankIdStatus.WAITING_FOR_USER, null, null)
        val ERROR = BankIdRef("", IdpData("", ""), BankIdStatus.ERROR, null, null)
    }


    /**
     * The order id goes into tempAuthToken only when accessToken is null, so exactly one of the
     * two is non-null.
     */
    fun toAuth(): DbAuth = DbAuth(
            0L,
            accessToken = tokenResponse?.accessToken,
            idToken = tokenResponse?.idToken,
            refreshToken = tokenResponse?.refreshToken,
            tempAuthToken = if (tokenResponse?.accessToken != null) null
            else id,
            subjectType = subjectType).also {
        Timber.d("Auth subjectType=$subjectType")
    }

    val subjectType: SubjectType
        get() {
            // The first matching branch wins, so an insider member with partner opt-in is A2 even
            // if hasPPK is set, and PPK or PMC give D before ABK is checked.
            return when {
                subject == null -> SubjectType.X
                subject.isMemberFromInsider == true && subject.partnerOptInFromInsider != null -> SubjectType.A2
                subject.isMemberFromInsider == true -> SubjectType.A1
                !subject.customerExistsInInsider -> SubjectType.B
                subject.hasPPK -> SubjectType.D
                subject.hasPMC -> SubjectType.D
                subject.hasABK -> SubjectType.C
                subject.isEvCustomer -> SubjectType.E
                else -> SubjectType.B
            }
        }
}
