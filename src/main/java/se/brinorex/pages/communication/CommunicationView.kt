/*
 * Shows the member's communication preferences from CommunicationViewModel.opt, an AsyncResult of
 * UserMemberOpt. Success with data renders CommunicationContent, Error shows the app's error
 * dialog, and any other value shows Loading. Each switch builds a new UserMemberOpt holding just
 * its own field and hands it to model.toggle.
 */
package se.brinorex.pages.communication

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.BrinorexSwitchRow
import se.brinorex.components.Loading
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.auth.UserMemberOpt
import se.brinorex.privat.R
import se.brinorex.util.AsyncResult

/**
 * Marketing preferences. Each switch sends only the preference it changes; a failed update shows
 * the app's error dialog (CommunicationViewModel.toggle).
 */
@Composable
fun CommunicationView(controller: NavHostController) {
    val model = hiltViewModel<CommunicationViewModel>()
    // The when below branches on this value; a Success whose data is null renders an empty
    // scaffold body.
    val opt by model.opt.collectAsStateWithLifecycle()

    BaseScaffold(
        onBack = { controller.popBackStack() },
        navigationItem = NavigationItem.B2C.Communication,
        title = stringResource(R.string.communication),
        navHostController = controller,
    ) { padding ->
        when (val result = opt) {
            is AsyncResult.Success -> result.data?.let { data ->
                CommunicationContent(
                    opt = data,
                    onToggle = model::toggle,
                    modifier = Modifier.padding(padding),
                )
            }

            // The preferences could not be loaded; dismissing leaves the page.
            is AsyncResult.Error -> BrinorexErrorDialog(onDismiss = { controller.popBackStack() })
            else -> Loading(Modifier.padding(padding))
        }
    }
}

/**
 * Holds no state of its own; switch positions are read from opt on each composition, and changes
 * only leave through onToggle.
 */
@Composable
fun CommunicationContent(
    opt: UserMemberOpt,
    onToggle: (UserMemberOpt) -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts 16 dp between the heading and the two cards.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        TextPrimary(text = stringResource(R.string.recieve_communication))
        BasicCard {
            // A null preference counts as off, since opt.email == true is false for both null and
            // false. Only email is passed to the new UserMemberOpt; its other fields take their
            // defaults.
            BrinorexSwitchRow(
                checked = opt.email == true,
                text = stringResource(R.string.e_mail),
                icon = R.drawable.mail,
            ) { onToggle(UserMemberOpt(email = it)) }
            SeparatorNonOpaque()
            // The same null-as-off rule applies, and only sms is set in the object sent to
            // onToggle.
            BrinorexSwitchRow(
                checked = opt.sms == true,
                text = stringResource(R.string.sms),
                icon = R.drawable.sms,
            ) { onToggle(UserMemberOpt(sms = it)) }
        }
        BasicCard {
            // The partner switch sits on its own card without an icon and follows the same
            // null-as-off rule.
            BrinorexSwitchRow(
                checked = opt.partner == true,
                text = stringResource(R.string.recieve_communication_partners),
            ) { onToggle(UserMemberOpt(partner = it)) }
        }
    }
}
