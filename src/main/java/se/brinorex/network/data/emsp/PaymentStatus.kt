/*
 * Lists payment states and maps each to a string resource; Unknown, Pending and Chargeback all
 * share the pending text.
 */
package se.brinorex.network.data.emsp

import se.brinorex.privat.R

enum class PaymentStatus {
    Unknown, Pending, Paid, Failed, Chargeback, ZeroCharge;

    fun getText(): Int = when(this) {
        Paid -> R.string.paid
        Failed -> R.string.unpaid
        ZeroCharge -> R.string.cancelled
        else -> R.string.pending
    }
}
