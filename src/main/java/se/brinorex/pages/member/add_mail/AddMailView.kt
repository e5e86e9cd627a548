/*
 * Builds the screen where a member adds an email address. AddMailView holds the state and
 * AddMailPageContent only draws. AddMailView collects the Hilt view model's subject, member data,
 * input error, auth and unauthorized flags as lifecycle-aware state, then passes them and the
 * model's handlers down. The subject type in auth decides which headings, texts, terms switch and
 * partner switch appear, and a null auth falls into the default branches. Submitting, from the
 * button or the keyboard's Done action, logs an analytics event before asking the model to add the
 * mail, while aborting tells the model first and then pops the back stack.
 */
package se.brinorex.pages.member.add_mail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.BasicIcon
import se.brinorex.components.BrinorexSwitch
import se.brinorex.components.PrimaryButton
import se.brinorex.components.TextInputField
import se.brinorex.components.TextInputFieldData
import se.brinorex.components.TextPrimary
import se.brinorex.data.ErrorText
import se.brinorex.db.data.DbAuth
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.auth.MemberData
import se.brinorex.network.data.auth.Subject
import se.brinorex.network.data.auth.SubjectType
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.tryOpenLink

/**
 * Every value comes from the model through collectAsStateWithLifecycle, so collection pauses while
 * the lifecycle is below started, and each new value recomposes this function and passes fresh
 * arguments to the content.
 */
@Composable
fun AddMailView(
    navHostController: NavHostController,
) {
    // hiltViewModel takes the model from the current ViewModelStoreOwner, which under navigation
    // is this route's back stack entry, so the model lives as long as that entry.
    val model = hiltViewModel<AddMailViewModel>()
    val subject by model.subject.collectAsStateWithLifecycle()
    val memberData by model.memberData.collectAsStateWithLifecycle()
    val inputError by model.inputError.collectAsStateWithLifecycle()
    val auth by model.auth.collectAsStateWithLifecycle()
    val unauthorizedError by model.unauthorizedError.collectAsStateWithLifecycle()

    // While the flag is true the dialog is drawn over the screen on every recomposition.
    // Dismissing it pops up to and including the AddMail route, so the user leaves this screen
    // instead of coming back to it.
    if (unauthorizedError) {
        BrinorexErrorDialog(
            onDismiss = { navHostController.popBackStack(NavigationItem.B2C.AddMail.route, inclusive = true) },
        )
    }

    // The right action shows the enum name of the subject type and falls back to a fixed label
    // when auth or its type is null.
    BaseScaffold(
        navigationItem = NavigationItem.B2C.AddMail,
        navHostController = navHostController,
        rightAction = {
            TextPrimary(text = "AnvändarTyp: ${auth?.subjectType?.name ?: "Okänd"}")
        },
    ) { innerPadding ->
        Box(
            modifier =
                Modifier
                    .padding(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // onSubmit records the analytics event before calling addMail, so the event is logged
            // whatever addMail then does, and subject_type becomes UNKNOWN when auth is null.
            // onAbort lets the model react before exactly one back stack entry is popped.
            AddMailPageContent(
                memberData = memberData,
                subject = subject,
                auth = auth,
                error = inputError,
                onMailUpdate = model::onMailInput,
                onSubmit = {
                    LogItem.FirebaseEvent(
                        FirebaseEventType.AddMail,
                        mapOf("subject_type" to (auth?.subjectType?.name ?: "UNKNOWN")),
                    )
                    model.addMail(navHostController)
                },
                onAbort = {
                    model.onAbort()
                    navHostController.popBackStack()
                },
                updateThirdParty = model::updateThirdParty,
                updateTerms = model::updateTerms,
            )
        }
    }
}

/**
 * Stateless. Every value arrives as a parameter and every change leaves through a callback, and
 * the callbacks default to no-ops, so the content can be drawn from data alone.
 */
@Composable
fun AddMailPageContent(
    memberData: MemberData = MemberData(),
    subject: Subject?,
    auth: DbAuth?,
    error: ErrorText? = null,
    onMailUpdate: (mail: String) -> Unit = {},
    onSubmit: () -> Unit = {},
    onAbort: () -> Unit = {},
    updateTerms: (Boolean) -> Unit = {},
    updateThirdParty: (Boolean) -> Unit = {},
) {
    // The context is read during composition because the terms link's click handler runs later,
    // outside composition, and needs it to open the link.
    val context = LocalContext.current
    // The outer column scrolls and pads for the system bars and the soft keyboard, so the lower
    // content can still be reached while typing.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .imePadding()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The cancel text sits at the end of a full-width box. Its padding comes after
            // clickable, so the 16dp padding counts as part of the touch area that triggers
            // onAbort.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                TextPrimary(
                    text = stringResource(R.string.cancel),
                    modifier =
                        Modifier
                            .align(Alignment.CenterEnd)
                            .clickable(onClick = onAbort)
                            .padding(16.dp),
                    fontStyle = Fonts.regularBase,
                    color = BrinorexTheme.customColorScheme.label.accent,
                )
            }
            // The greeting uses the subject's first name and an empty string while subject is
            // null.
            TextPrimary(stringResource(R.string.hi_user, subject?.firstName ?: ""), fontStyle = Fonts.medium2XL)
            Spacer(Modifier.height(16.dp))
            // The heading is skipped only for type B. A null auth, D and E all reach the else
            // branch, so a screen whose auth has not loaded yet shows user_d_update.
            if (auth?.subjectType != SubjectType.B) {
                TextPrimary(
                    when (auth?.subjectType) {
                        SubjectType.A1, SubjectType.A2 -> stringResource(R.string.user_a_member_title)
                        SubjectType.C -> stringResource(R.string.user_c_update)
                        else -> stringResource(R.string.user_d_update)
                    },
                    fontStyle = Fonts.mediumLG,
                )
            }
            Spacer(Modifier.height(8.dp))
            // The body text covers every type. A null auth falls to the else branch and shows the
            // same text as B.
            TextPrimary(
                when (auth?.subjectType) {
                    SubjectType.A1, SubjectType.A2 -> stringResource(R.string.user_a_member_info)
                    SubjectType.B -> stringResource(R.string.user_b_member_info)
                    SubjectType.D, SubjectType.E -> stringResource(R.string.user_d_mail)
                    SubjectType.C -> stringResource(R.string.user_c_mail)
                    else -> stringResource(R.string.user_b_member_info)
                },
            )
            Spacer(Modifier.height(16.dp))
            // The field is shown only when emailAddress is non-null, and an empty string still
            // shows it. Any ErrorText present turns on the field's error state, and the keyboard's
            // Done action calls the same onSubmit as the send button.
            memberData.emailAddress?.let { defaultText ->
                TextInputField(
                    textInputFieldData =
                        TextInputFieldData(
                            isEditable = true,
                            text = defaultText,
                            error = error != null,
                            keyboardOptions =
                                KeyboardOptions(
                                    keyboardType = KeyboardType.Email,
                                    imeAction = ImeAction.Done,
                                ),
                            keyboardActions =
                                KeyboardActions(
                                    onDone = {
                                        onSubmit()
                                    },
                                ),
                        ),
                    supportingText = R.string.email,
                    errorText = error,
                    onValueChange = onMailUpdate,
                )
            }
        }
        // The terms section is shown only for type C. The row opens the member terms page through
        // tryOpenLink. The switch reflects acceptMemberTermsAndConditions and reports changes
        // through updateTerms.
        if (auth?.subjectType == SubjectType.C) {
            Spacer(Modifier.height(16.dp))
            TextPrimary(stringResource(R.string.terms_and_conditions), fontStyle = Fonts.mediumXS)
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = { context.tryOpenLink("https://www.company.example/villkor/villkor-medlem/") })
                        .padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextPrimary(
                    stringResource(R.string.member_terms),
                    fontStyle = Fonts.regularBase.copy(textDecoration = TextDecoration.Underline),
                    color = BrinorexTheme.customColorScheme.label.accent,
                )
                BasicIcon(
                    R.drawable.arrow_outward,
                    tint = BrinorexTheme.customColorScheme.icon.accentGreen,
                )
            }
            BasicCard {
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TextPrimary(stringResource(R.string.approve_terms), modifier = Modifier.weight(1f), fontStyle = Fonts.regularSM)
                    Spacer(Modifier.width(16.dp))
                    BrinorexSwitch(
                        enabled = true,
                        checked = memberData.acceptMemberTermsAndConditions,
                        onCheckedChange = updateTerms,
                    )
                }
            }
        }
        // Partner opt-in is shown for C and A1. A1 never sees the terms switch, so its opt-in is
        // always enabled. For C it stays disabled until terms are accepted: with
        // acceptMemberTermsAndConditions false the switch is greyed out, and turning terms on
        // enables it on the next recomposition.
        if (auth?.subjectType == SubjectType.C || auth?.subjectType == SubjectType.A1) {
            Spacer(Modifier.height(24.dp))
            TextPrimary(stringResource(R.string.deal_from_partners), fontStyle = Fonts.mediumXS)
            Spacer(Modifier.height(4.dp))
            BasicCard {
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TextPrimary(stringResource(R.string.yes_mail_me), modifier = Modifier.weight(1f), fontStyle = Fonts.regularSM)
                    Spacer(Modifier.width(16.dp))
                    // The enabled flag only blocks new toggles. A partnerOptIn that is already
                    // true still shows as checked after C turns terms back off, because checked
                    // reads partnerOptIn directly.
                    BrinorexSwitch(
                        checked = memberData.partnerOptIn,
                        enabled = memberData.acceptMemberTermsAndConditions || auth?.subjectType == SubjectType.A1,
                        onCheckedChange = updateThirdParty,
                    )
                }
            }
            Spacer(Modifier.height(24.dp))
        }
        // This spacer takes any height left in the column, so the send button comes after it at
        // the end of the content.
        Spacer(Modifier.weight(1f))
        // The send button and the keyboard's Done action share one onSubmit, so both paths log the
        // event and call addMail the same way in AddMailView.
        PrimaryButton(text = stringResource(R.string.send_code), onClick = onSubmit)
    }
}
