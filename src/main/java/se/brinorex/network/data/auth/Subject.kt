/*
 * An immutable record of a subject's identity, contact details and membership flags; the two
 * nullable flags allow an unknown state besides true and false.
 */
package se.brinorex.network.data.auth

data class Subject(
    val id: String,
    val firstName: String,
    val lastName: String,
    val ssn: String,
    val name: String,
    val email: String,
    val customerExistsInInsider: Boolean,
    val hasABK: Boolean,
    val hasPMC: Boolean,
    val hasPPK: Boolean,
    val hasEurobonus: Boolean,
    val isEvCustomer: Boolean,
    val isMemberFromInsider: Boolean?,
    val partnerOptInFromInsider: Boolean?,
)
