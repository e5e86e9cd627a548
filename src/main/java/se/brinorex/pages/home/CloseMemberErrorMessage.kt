/*
 * Exposes HomeViewModel.closeMemberErrorMessage as a no-argument Function0, calling it on each
 * invoke.
 */
package se.brinorex.pages.home

private class CloseMemberErrorMessage(
  private val receiver: HomeViewModel,
) : Function0<Unit> {
  public override fun invoke(): Unit = receiver.closeMemberErrorMessage()
}
