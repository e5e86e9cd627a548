package se.brinorex.network.data.auth

/**
 * Data class for BankId QR-code ref.
 */
data class BankIdQRPcpRef(val orderRef: String, val qrCode: String)
