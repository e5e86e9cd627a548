/*
 * Renders the membership application screen, where the user must switch on acceptance of the
 * member terms, may opt in to partner offers, and then either submits or skips. ApplyMemberView
 * collects the view model's flows and hands plain values and callbacks to the stateless
 * ApplyMemberPageContent, so the content can also be previewed with its defaults. The isUpdate
 * flag chooses between two flows. In update mode, submit calls updateUser and skip simply pops the
 * back stack. In the create flow, both submit and skip go through createMember, and the skipping
 * argument tells them apart.
 */
package se.brinorex.pages.member.apply_member

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseDialog
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.BasicIcon
import se.brinorex.components.BrinorexSwitch
import se.brinorex.components.PrimaryButton
import se.brinorex.components.TextPrimary
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.auth.MemberData
import se.brinorex.network.data.auth.SubjectType
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.tryOpenLink

@Composable
public fun ApplyMemberView(isUpdate: Boolean, navHostController: NavHostController) {
    // hiltViewModel returns the view model bound to the nearest ViewModelStoreOwner, so its state
    // outlives recomposition of this screen.
    val model = hiltViewModel<ApplyMemberViewModel>()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen picks up the latest value when it becomes visible again.
    val missingApproveError by model.missingApproveError.collectAsStateWithLifecycle()
    val auth by model.auth.collectAsStateWithLifecycle()
    val memberData by model.memberData.collectAsStateWithLifecycle()
    // This is local UI state held with remember, not view-model state, so it falls back to false
    // if this composable leaves composition. Only the create-flow skip path for subjectType D sets
    // it to true.
    var showDeleteDialog by remember { mutableStateOf(false) }

    val unauthorizedError by model.unauthorizedError.collectAsStateWithLifecycle()

    // While the model reports an unauthorized error, the error dialog is composed over the screen
    // on every recomposition until the flag clears.
    if (unauthorizedError) {
        BrinorexErrorDialog(
            onDismiss = {
                if (isUpdate) {
                    // In update mode only the error flag is reset, so the dialog closes and the
                    // user stays on this screen.
                    model.dismissError()
                } else {
                    // In the create flow, the back stack is popped up to and including the AddMail
                    // route, which leaves the user on the destination that came before AddMail.
                    navHostController.popBackStack(
                        NavigationItem.B2C.AddMail.route,
                        inclusive = true
                    )
                }
            }
        )
    }

    // This confirmation appears only after a subjectType D user taps skip in the create flow.
    // Confirming runs the same skipping createMember call that other users reach directly.
    if (showDeleteDialog) {
        BaseDialog(
            title = stringResource(R.string.you_sure),
            body = stringResource(R.string.member_delete_warning),
            onDismiss = { showDeleteDialog = false },
            confirmButton = {
                Text(
                    text = stringResource(R.string.continue_),
                    modifier = Modifier.clickable {
                        // The flag is cleared before createMember, so the dialog closes on the
                        // same click whatever createMember then does.
                        showDeleteDialog = false
                        model.createMember(navHostController = navHostController, skipping = true)
                    },
                    color = BrinorexTheme.customColorScheme.label.accent
                )
            },
            dismissButton = {
                Text(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier.clickable { showDeleteDialog = false },
                    color = BrinorexTheme.customColorScheme.label.accent
                )
            }
        )
    }

    BaseScaffold(
        navigationItem = NavigationItem.B2C.MemberApply,
        navHostController = navHostController
    ) {
        // it is the scaffold's content padding, applied so the page does not sit under the
        // scaffold's own bars.
        Box(
            modifier = Modifier
                .padding(it)
                .systemBarsPadding()
        ) {
            // Only snapshot values and lambdas cross this boundary, which keeps
            // ApplyMemberPageContent independent of the view model.
            ApplyMemberPageContent(
                error = missingApproveError,
                subjectType = auth?.subjectType,
                memberData = memberData,
                onSkip = {
                    if (isUpdate) {
                        navHostController.popBackStack()
                    } else {
                        // For example, in the create flow subjectType D opens the confirmation
                        // dialog first. B, C or a null auth (whose subjectType is then null, not
                        // D) go straight to createMember with skipping = true.
                        if (auth?.subjectType == SubjectType.D) {
                            showDeleteDialog = true
                        } else {
                            model.createMember(navHostController, skipping = true)
                        }
                    }
                },
                updateTerms = model::updateTerms,
                updateThirdParty = model::updateThirdPartyOptIn,
                onSubmit = {
                    if (isUpdate) {
                        // Update mode saves through updateUser. The create flow calls createMember
                        // with skipping false, the same call the skip path makes with true.
                        model.updateUser(navHostController)
                    } else {
                        model.createMember(navHostController, false)
                    }
                }
            )
        }
    }
}

/**
 * Everything shown comes from parameters, and every parameter has a default, so the previews can
 * render it without a view model.
 */
@Composable
public fun ApplyMemberPageContent(
    onSkip: () -> Unit = {},
    error: Boolean = false,
    subjectType: SubjectType? = SubjectType.B,
    memberData: MemberData = MemberData(),
    updateTerms: (Boolean) -> Unit = {},
    updateThirdParty: (Boolean) -> Unit = {},
    onSubmit: () -> Unit = {},
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .systemBarsPadding()
            .padding(horizontal = 16.dp)
    ) {
        // The skip link is hidden when subjectType is null or C. With the default B it is shown,
        // as in the previews.
        if (subjectType != null && subjectType != SubjectType.C) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                TextPrimary(
                    text = stringResource(R.string.skip),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable(onClick = onSkip)
                        .padding(8.dp),
                    style = Fonts.regularBase,
                    color = BrinorexTheme.customColorScheme.label.accent
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Image(
            painter = painterResource(R.drawable.member_badge),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(16.dp))
        TextPrimary(
            text = stringResource(R.string.brinorex_member),
            style = Fonts.medium2XL,
        )
        Spacer(modifier = Modifier.height(16.dp))
        TextPrimary(
            text = stringResource(R.string.as_member),
        )
        Spacer(modifier = Modifier.height(24.dp))
        TextPrimary(
            text = stringResource(R.string.terms_and_conditions),
            style = Fonts.mediumXS,
        )

        // The whole row is the tap target and opens the member terms page through tryOpenLink with
        // the current context.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    tryOpenLink(
                        context,
                        "https://www.fuelco.example/villkor/villkor-medlem/"
                    )
                }
                .padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextPrimary(
                text = stringResource(R.string.member_terms),
                style = Fonts.regularBase.copy(textDecoration = TextDecoration.Underline),
                color = BrinorexTheme.customColorScheme.label.accent,
            )
            BasicIcon(
                drawableId = R.drawable.arrow_outward,
                color = BrinorexTheme.customColorScheme.icon.accentGreen,
            )
        }
        // The card gets a 1 dp error-colored border only while error is true; otherwise null is
        // passed as the border.
        BasicCard(
            border = if (error) BorderStroke(
                1.dp,
                BrinorexTheme.customColorScheme.border.error
            ) else null
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextPrimary(
                    text = stringResource(R.string.approve_terms),
                    style = Fonts.regularSM,
                    modifier = Modifier.weight(1f)
                )
                Spacer(modifier = Modifier.width(16.dp))
                // The switch is fully controlled: it shows
                // memberData.acceptMemberTermsAndConditions and only reports taps through
                // updateTerms. It therefore moves only when the caller supplies new member data.
                BrinorexSwitch(
                    checked = memberData.acceptMemberTermsAndConditions,
                    enabled = true,
                    onCheckedChange = updateTerms,
                )
            }
        }
        // The error hint below the card is driven by the same flag as the red border, so the two
        // always appear together.
        if (error) {
            Row(
                modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BasicIcon(
                    drawableId = R.drawable.ic_error,
                    color = BrinorexTheme.customColorScheme.icon.error,
                    size = 20.dp,
                )
                TextPrimary(
                    text = stringResource(R.string.accept_terms),
                    style = Fonts.regular2XS,
                    color = BrinorexTheme.customColorScheme.label.error,
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))

        TextPrimary(
            text = stringResource(R.string.deal_from_partners),
            style = Fonts.mediumXS,
        )
        Spacer(modifier = Modifier.height(8.dp))
        BasicCard {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is greyed out by the same condition that disables the partner switch
                // below, keeping the text and the control in step.
                TextPrimary(
                    text = stringResource(R.string.yes_mail_me),
                    style = Fonts.regularSM,
                    modifier = Modifier.weight(1f),
                    enabled = memberData.acceptMemberTermsAndConditions
                )
                Spacer(modifier = Modifier.width(16.dp))
                // The partner opt-in can be toggled only once member terms are accepted. Until
                // then its checked state just mirrors memberData.partnerOptIn.
                BrinorexSwitch(
                    checked = memberData.partnerOptIn,
                    enabled = memberData.acceptMemberTermsAndConditions,
                    onCheckedChange = updateThirdParty
                )
            }
        }
        // The weighted spacer takes whatever height the Column has left, pushing the submit button
        // to the bottom when the content is shorter than the space.
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButton(title = stringResource(R.string.become_member), onClick = onSubmit)

    }
}

/**
 * Shows the defaults: subjectType B, so skip is visible, terms not accepted, partner switch
 * disabled and no error.
 */
@Preview
@Composable
private fun Preview() {
    Box(modifier = Modifier.background(BrinorexTheme.customColorScheme.background.primaryBase)) {
        ApplyMemberPageContent()
    }
}

/**
 * Same as the default preview but with error set, showing the red card border and the accept-terms
 * hint.
 */
@Preview
@Composable
private fun PreviewError() {
    Box(modifier = Modifier.background(BrinorexTheme.customColorScheme.background.primaryBase)) {
        ApplyMemberPageContent(
            error = true,
        )
    }
}
