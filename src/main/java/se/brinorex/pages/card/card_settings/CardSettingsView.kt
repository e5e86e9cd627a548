/*
 * Renders a settings screen for one payment card, backed by a Hilt view model that receives the
 * passed card and exposes three flows: the delete or block result, the card details and the charge
 * status. The card details fill an outlined info section. The status flow drives a toggle whose
 * callback goes back to the view model. A block row opens a confirmation dialog whose confirm
 * button asks the view model to block the card. While the delete flow is Loading or Error, a
 * loading dialog or an error dialog sits over the screen.
 */
package se.brinorex.pages.card.card_settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.BasicIcon
import se.brinorex.components.LoadingDialog
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.transaction.Card
import se.brinorex.pages.card_details.CardDetailsInfoColumn
import se.brinorex.dialog.RemoveCardDialog
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.util.AsyncResult

@Composable
fun CardSettingsView(
    navHostController: NavHostController,
    card: Card
) {
    val viewModel: CardSettingsViewModel = hiltViewModel()

    // Keyed on card, so setCard runs on first composition and again only when a different card
    // object is passed, not on every recomposition.
    LaunchedEffect(card) {
        viewModel.setCard(card)
    }

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is in the background.
    val cardDeleteState by viewModel.cardDeleteFlow.collectAsStateWithLifecycle()
    val cardState by viewModel.cardDetailsFlow.collectAsStateWithLifecycle()
    val cardStatusState by viewModel.cardStatusFlow.collectAsStateWithLifecycle()

    // remember keeps the flag across recompositions but not across configuration changes, so an
    // open confirmation dialog closes on rotation.
    val showRemoveDialog = remember { mutableStateOf(false) }

    // The blocking label is used for the delete flow's Loading state, and the dialog stays up for
    // as long as that state lasts.
    if (cardDeleteState is AsyncResult.Loading) {
        LoadingDialog(stringResource(R.string.blocking))
    }

    // The dialog is shown for as long as the flow holds Error, so onErrorDismiss must move the
    // flow out of that state for it to close.
    if (cardDeleteState is AsyncResult.Error) {
        BrinorexErrorDialog(
            onDismiss = viewModel::onErrorDismiss
        )
    }

    if (showRemoveDialog.value) {
        RemoveCardDialog(
            onDismiss = {
                showRemoveDialog.value = false
            },
            onConfirm = {
                showRemoveDialog.value = false

                cardState?.let {
                    // Blocking uses the id from the view model's details, while the charge toggle
                    // below uses the id of the card parameter.
                    viewModel.blockCard(it.id)
                }
            }
        )
    }

    BaseScaffold(
        onBack = {
            navHostController.popBackStack()
        },
        navigationItem = NavigationItem.B2B.CardSettings,
        title = stringResource(id = R.string.settings),
        navHostController = navHostController
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Spacer(modifier = Modifier.height(8.dp))

            TextPrimary(
                text = stringResource(
                    R.string.blocked_card_section_title
                ),
                modifier = Modifier
                    .padding(
                        start = 16.dp
                    ),
                textStyle = Fonts.mediumSM
            )

            se.brinorex.components.OutlinedCard(
                Modifier
                    .padding(
                        16.dp
                )
            ) {
                // Every info row falls back to an empty string, so the section renders blank
                // fields while the details are null.
                CardDetailsInfoColumn(
                    stringResource(id = R.string.card_type),
                    cardState?.cardType?.name ?: ""
                )

                SeparatorNonOpaque()

                CardDetailsInfoColumn(
                    stringResource(id = R.string.card_number),
                    cardState?.displayCardNumber?: ""
                )

                SeparatorNonOpaque()

                CardDetailsInfoColumn(
                    stringResource(id = R.string.card_owner),
                    cardState?.cardHolder ?: ""
                )

                SeparatorNonOpaque()

                CardDetailsInfoColumn(
                    stringResource(id = R.string.card_text),
                    cardState?.reference ?: ""
                )

                SeparatorNonOpaque()

                CardDetailsInfoColumn(
                    stringResource(id = R.string.valid_through),
                    cardState?.expiryMonth ?: ""
                )
            }

            TextPrimary(
                text = stringResource(
                    R.string.permissions
                ),
                modifier = Modifier
                    .padding(
                        start = 16.dp
                    ),
                textStyle = Fonts.mediumSM
            )

            BasicCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        16.dp
                    ),
            ) {
                // The toggle shows the status flow, but its callback passes the parameter card's
                // id as a string, so it works before any details arrive.
                CardSettingsToggle(cardStatusState) {
                    viewModel.toggleCharge(card.id.toString())
                }
            }

            // A null details value and blocked == false both count as not blocked, so the block
            // row is clickable before the details load; confirming then sends nothing.
            val isBlocked = (cardState?.blocked == true)

            BasicCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        16.dp
                    ),
            ) {
                // The enabled argument of clickable turns off clicks and the ripple once the card
                // is blocked, and the lambda checks the same flag again before opening the dialog.
                Row(
                    modifier = Modifier
                        .clickable(!isBlocked) {
                            if(!isBlocked) {
                                showRemoveDialog.value = true
                            }
                        }
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BasicIcon(
                        id = R.drawable.block,
                        enabled = !isBlocked
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // The label changes from the block action to a blocked status and is shown
                    // disabled once the card is blocked, matching the icon.
                    TextPrimary(
                        text = if(isBlocked){
                            stringResource(
                                R.string.card_blocked
                            )
                        } else {
                            stringResource(
                                R.string.block_card
                            )
                        },
                        textStyle = Fonts.regularSM,
                        enabled = !isBlocked
                    )
                }
            }

            // A fixed bottom gap keeps the last card clear of the screen edge when scrolled to the
            // end.
            Spacer(
                modifier = Modifier
                    .height(46.dp)
            )
        }
    }
}
