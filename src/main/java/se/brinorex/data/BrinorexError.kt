/*
 * Enumerates error kinds: an invalid mail, unapproved terms, or any other failure.
 */
package se.brinorex.data

enum class BrinorexError {
    InvalidMail,
    TermsNotApproved,
    Other
}
