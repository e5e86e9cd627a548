package se.brinorex.network.data.auth

/**
 * Data class for BankId PCP ref.
 */
data class BankIdPcpRef(val uri: String, val orderRef: String)
