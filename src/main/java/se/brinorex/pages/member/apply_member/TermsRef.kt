/*
 * Adapts updateTerms to a Boolean callback that forwards each value unchanged.
 */
package se.brinorex.pages.member.apply_member

@Suppress("ClassName")
private class TermsRef(private val receiver: ApplyMemberViewModel) : (Boolean) -> Unit {
    override fun invoke(accept: Boolean) {
        receiver.updateTerms(accept)
    }
}
