/*
 * Lists three kinds of block: sign-in, unpaid and ongoing session.
 */
package se.brinorex.data

enum class BlockType {
    sign_in,
    unpaid,
    ongoing_session
}
