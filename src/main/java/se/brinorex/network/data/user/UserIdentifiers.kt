/*
 * Pairs a personal identity number with a loyalty account id as one immutable value.
 */
package se.brinorex.network.data.user

data class UserIdentifiers(
    val personalIdentityNumber: String,
    val loyaltyAccountId: String,
)
