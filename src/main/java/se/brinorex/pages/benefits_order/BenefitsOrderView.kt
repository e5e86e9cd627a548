/*
 * Renders the order form for one product article from an offer and swaps it for a confirmation
 * once the order succeeds. Order status, field contents and the validation flag come from a
 * Hilt-provided view model as lifecycle-aware state, while the chosen quantity and the
 * leave-dialog flag live only in this composition. Dialogs for loading, leaving and validation
 * errors are layered over the form as the state changes. Field edits go to the view model per
 * field type, and the send button hands it the offer id plus the article with the chosen quantity.
 */
package se.brinorex.pages.benefits_order

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.AmountRow
import se.brinorex.components.BaseDialog
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.LoadingDialog
import se.brinorex.components.PrimaryButton
import se.brinorex.components.TextInputField
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextRow
import se.brinorex.components.TextSecondary
import se.brinorex.data.ErrorText
import se.brinorex.data.OrderFieldType
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.offers.Offer
import se.brinorex.network.data.offers.ProductArticle
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult
import se.brinorex.util.toAmountKrString

@Composable
fun BenefitsOrderView(
    productArticle: ProductArticle,
    offer: Offer,
    onBack: () -> Unit,
    navHostController: NavHostController,
) {
    val model = hiltViewModel<BenefitsOrderViewModel>()
    val state = model.orderState.collectAsStateWithLifecycle()

    // Starts at 1 and is changed only through the AmountRow callback; because it uses remember
    // rather than view-model state, it resets to 1 whenever this composable is recreated.
    val quantity = remember { mutableIntStateOf(1) }
    val showLeaveDialog = remember { mutableStateOf(false) }

    // System back calls onBack directly while the order is loading and otherwise asks for
    // confirmation through the leave dialog.
    BackHandler {
        if (state.value.order is AsyncResult.Loading) {
            onBack()
        } else {
            showLeaveDialog.value = true
        }
    }

    // Drawn on top of the form for as long as the order is Loading, with an empty message.
    if (state.value.order is AsyncResult.Loading) {
        LoadingDialog("")
    }

    // Dismissing the dialog and pressing Cancel both only clear the flag; Leave calls onBack
    // without clearing it.
    if (showLeaveDialog.value) {
        BaseDialog(
            stringResource(R.string.order_leave_title),
            stringResource(R.string.order_leave_body),
            { showLeaveDialog.value = false },
            confirmButton = {
                Text(
                    stringResource(R.string.leave),
                    modifier = Modifier.clickable { onBack() },
                    color = BrinorexTheme.customColorScheme.label.accent,
                )
            },
            dismissButton = {
                Text(
                    stringResource(R.string.cancel),
                    modifier = Modifier.clickable { showLeaveDialog.value = false },
                    color = BrinorexTheme.customColorScheme.label.accent,
                )
            },
        )
    }

    // The flag is owned by the view model, so dismissing goes through dismissValidationError
    // instead of local state, and the dialog stays up until the model clears it.
    if (state.value.validationError) {
        val titleError = ErrorText(R.string.validation_error_title)
        val bodyError = ErrorText(R.string.validation_error_body)
        BrinorexErrorDialog(
            title = titleError,
            body = bodyError,
            onDismiss = { model.dismissValidationError() },
        )
    }

    if (state.value.order is AsyncResult.Success) {
        // first throws if no item has the UserMail type, so the items list must contain that entry
        // whenever the order succeeds.
        val userMail =
            state.value.items.first { it.first == OrderFieldType.UserMail }.second.text

        OrderConfirmation(userMail) {
            onBack()
        }
        // Returning here skips the scaffold, so the form is no longer drawn once the confirmation
        // is shown.
        return
    }

    // Unlike system back, the toolbar back action always opens the leave dialog, even while
    // loading.
    BaseScaffold(
        onBack = { showLeaveDialog.value = true },
        title = stringResource(R.string.order),
        navigationItem = NavigationItem.B2B.BenefitsOrder,
        navHostController = navHostController,
    ) {
        Column(
            modifier = Modifier
                .padding(it)
                .verticalScroll(rememberScrollState())
                .imePadding()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BasicCard {
                TextPrimary(
                    offer.title, modifier = Modifier.padding(
                        start = 16.dp,
                        end = 0.dp,
                        top = 16.dp,
                        bottom = 8.dp,
                    )
                )
                TextSecondary(
                    productArticle.name, modifier = Modifier.padding(
                        start = 16.dp,
                        end = 0.dp,
                        top = 0.dp,
                        bottom = 16.dp,
                    ), font = Fonts.regularSM
                )

                // This unit price is multiplied by quantity for the rows below; for example, a
                // price of 100 with quantity 3 shows a subtotal of 300 formatted by
                // toAmountKrString.
                val actualPrice = productArticle.actualPrice()

                // Writing the reported quantity into state recomposes the rebate and subtotal rows
                // with the new multiplier.
                AmountRow(cost = actualPrice) {
                    quantity.intValue = it
                }
                // The rebate total is rebateAmount times quantity, so 20 with quantity 2 shows 40;
                // a rebateAmount of zero or less shows an empty amount, and the last argument
                // passes whether the unit price is positive.
                if (productArticle.gotRebate) {
                    TextRow(
                        stringResource(R.string.discount_amount, productArticle.rebate),
                        if (productArticle.rebateAmount > 0) productArticle.rebateAmount.times(
                            quantity.intValue
                        )
                            .toAmountKrString()
                        else "",
                        productArticle.actualPrice() > 0
                    )
                }

                // The subtotal row is left out entirely when the unit price is zero or negative.
                if (productArticle.actualPrice() > 0) TextRow(
                    stringResource(R.string.subtotal),
                    productArticle.actualPrice().times(quantity.intValue).toAmountKrString(),
                    false,
                )
            }

            TextSecondary(
                stringResource(R.string.order_price_info),
                modifier = Modifier.padding(8.dp),
                font = Fonts.regularXS
            )

            Spacer(Modifier.height(24.dp))

            TextPrimary(stringResource(R.string.my_information))

            Spacer(Modifier.height(8.dp))

            // Each item pairs a field type, which supplies the supporting and error text
            // resources, with the field's current input data; edits are reported to the model
            // under that field type.
            state.value.items.forEach { item ->
                TextInputField(
                    modifier = Modifier,
                    textInputFieldData = item.second,
                    supportingText = item.first.supportingText,
                    errorText = ErrorText(item.first.errorText),
                    onValueChange = {
                        model.onTextValueChange(item.first, it)
                    }
                )
                Spacer(Modifier.height(16.dp))
            }

            // The quantity is attached through copy at send time, so the productArticle parameter
            // itself keeps its original quantity.
            PrimaryButton(
                modifier = Modifier.focusable(true),
                text = stringResource(R.string.send),
                onClick = {
                    model.submit(
                        offer.id,
                        productArticle.copy(
                            quantity = quantity.intValue,
                        ),
                    )
                },
            )
        }
    }
}
