/*
 * Adapts updateThirdPartyOptIn to a Boolean callback that forwards each value to it unchanged.
 */
package se.brinorex.pages.member.apply_member

@Suppress("ClassName")
private class ThirdPartyOptInRef(private val receiver: ApplyMemberViewModel) : (Boolean) -> Unit {
    override fun invoke(accept: Boolean) {
        receiver.updateThirdPartyOptIn(accept)
    }
}
