/*
 * Models a BankID polling result and turns it into a stored auth record.
 */
package se.brinorex.network.data.auth

import se.brinorex.db.data.DbAuth

data class BankIdCollect(val token: String?,
                         val person: Person?,
                         val collect: Boolean?,
                         val message: String?,
                         val qrCode: String?,
                         val faultStatus: String?,
                         val sendToInsider: Boolean?,
                         val finalizeResult: FinalizeResult?) {

    companion object {
        val EMPTY = BankIdCollect(null, null, true, null, null, null, null, null)
    }

    /**
     * Only the exact string START_FAILED counts as failed; a null or any other status gives false.
     */
    val failed: Boolean
        get() = faultStatus == "START_FAILED"

    fun toAuthToken(): DbAuth {
        // Without a person the id falls back to -1L, and the subject type here is always X.
        return DbAuth(person?.id ?: -1L, null, null, null, token, SubjectType.X)
    }
}
