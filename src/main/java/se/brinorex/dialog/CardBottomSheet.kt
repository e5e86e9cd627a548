/*
 * Picks the membership sheet by login state: an info sheet with a button when logged in, otherwise
 * the login sheet.
 */
package se.brinorex.dialog

import androidx.compose.runtime.Composable
import se.brinorex.components.InfoBottomSheet
import se.brinorex.privat.R

@Composable
internal fun BecomeMemberBottomSheet(
    isLoggedIn: Boolean,
    onDismiss: () -> Unit = {},
    onClick: () -> Unit = {},
    onLogin: () -> Unit
) {
    if (isLoggedIn) {
        InfoBottomSheet(
            R.string.welcome_body,
            R.string.as_member,
            R.string.become_member,
            iconRes = R.drawable.member_badge,
            onDismiss = onDismiss,
            onButtonClick = onClick
        )
    } else {
        // onClick goes unused here; only onDismiss and onLogin reach the login sheet.
        LoginMemberBottomSheet(
            onDismiss,
            onLogin
        )
    }
}
