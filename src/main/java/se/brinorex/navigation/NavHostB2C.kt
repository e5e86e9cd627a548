/*
 * Builds the B2C navigation graph as one NavHost that starts at the home route and maps each route
 * to its screen composable. Screen callbacks are wired to push a route, pop one entry, or pop back
 * to a named destination on the single NavHostController that the caller passes in. Routes that
 * carry arguments read them from the back-stack entry's arguments bundle before the screen is
 * composed, and fall back to defaults when a value is absent. After the B2C destinations, the same
 * graph builder is handed to buildShared together with the login, permission and soft-input
 * callbacks.
 */
package se.brinorex.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.InsiderEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.pages.charging.ongoing.OngoingChargeView
import se.brinorex.pages.charging.select_connector.SelectConnectorView
import se.brinorex.pages.charging.start.StartChargeView
import se.brinorex.pages.charging.summary.SummaryChargeView
import se.brinorex.pages.communication.CommunicationView
import se.brinorex.pages.connect_card.ConnectCardView
import se.brinorex.pages.customer_service.CustomerServicePage
import se.brinorex.pages.home.HomeView
import se.brinorex.pages.member.add_mail.AddMailView
import se.brinorex.pages.member.apply_member.ApplyMemberView
import se.brinorex.pages.member.verify_mail.VerifyMailPage
import se.brinorex.pages.more.MoreView
import se.brinorex.pages.my_brinorex.MyBrinorexView
import se.brinorex.pages.my_brinorex_ikano.MyBrinorexIkanoPage
import se.brinorex.pages.payment.PaymentCardView
import se.brinorex.pages.payment.add_card.AddCardPage
import se.brinorex.pages.profile.ProfileView
import se.brinorex.pages.profile.edit.EditMailView
import se.brinorex.pages.profile.edit.EditPhoneNumberView
import se.brinorex.pages.profile.edit.VerifyMailView
import se.brinorex.pages.profile.edit.VerifyPhoneNumberView
import se.brinorex.pages.receipt.ReceiptView
import se.brinorex.pages.settings.SettingsView
import se.brinorex.pages.stamps.StampView
import se.brinorex.pages.stamps.details.StampDetailView
import se.brinorex.pages.transactions.TransactionsView
import se.brinorex.pages.transactions.charge_transaction_detail.ChargeTransactionDetailView
import se.brinorex.pages.transactions.unpaid.PayUnpaidView
import timber.log.Timber

/**
 * Holds no state of its own: the caller owns navController and every callback, and this function
 * only forwards them to the screens and to buildShared.
 */
@Composable
fun NavHostB2C(
    navController: NavHostController,
    onLogin: () -> Unit,
    onLogout: () -> Unit,
    launchLocationPermission: () -> Unit,
    onRecheckLocationPermission: () -> Unit,
    setSoftInputMode: (Int) -> Unit
) {
    // Home is the root of the back stack, so the pop-to-Home calls further down have an entry to
    // land on; the test tag lets UI tests locate the host.
    NavHost(
        navController = navController,
        startDestination = NavigationItem.B2C.Home.route,
        modifier = Modifier.testTag("main_scaffold")
    ) {
        // Home and More receive navigateToItem, so they can open any NavigationItem by its route
        // without building navigation calls themselves.
        composable(NavigationItem.B2C.Home.route) {
            HomeView(
                onNav = { item -> navigateToItem(navController, item) },
                onLogin = onLogin,
                navHostController = navController
            )
        }

        // The charging flow pushes SelectCharger, then ChargeStart, then ChargeOngoing, then
        // ChargeSummary, so each step stays on the back stack above Home until a pop to Home
        // clears them.
        composable(NavigationItem.B2C.SelectCharger.route) {
            SelectConnectorView(
                onStartCharge = { navController.navigate(NavigationItem.B2C.ChargeStart.route) },
                onClose = { navController.popBackStack() },
                navHostController = navController
            )
        }
        composable(NavigationItem.B2C.ChargeStart.route) {
            StartChargeView(
                onChooseCard = { navController.navigate(NavigationItem.B2C.CreatePaymentCard.route) },
                okClicked = { navController.navigate(NavigationItem.B2C.ChargeOngoing.route) },
                onBack = { navController.popBackStack() },
                controller = navController
            )
        }
        // With inclusive = false, Home itself stays and every entry above it is removed in one
        // step; if Home is not on the stack, popBackStack returns false and the stack is left
        // unchanged.
        composable(NavigationItem.B2C.ChargeOngoing.route) {
            OngoingChargeView(
                controller = navController,
                navigateToHome = {
                    navController.popBackStack(
                        NavigationItem.B2C.Home.route,
                        inclusive = false
                    )
                },
                onSessionEnded = { navController.navigate(NavigationItem.B2C.ChargeSummary.route) }
            )
        }

        // This runs each time the destination's content composes, so it can log more than once
        // during a single visit.
        composable(NavigationItem.B2C.ChargeSummary.route) {
            Timber.tag("CHARGE").d("Starting ChargingSummaryPage()")
            // The positional false in onDone is the inclusive flag, so this pops back to Home
            // exactly as navigateToHome does on the ongoing screen.
            SummaryChargeView(
                navHostController = navController,
                onShowReceipt = { sessionId ->
                    navController.navigate(NavigationItem.B2C.PDFReceipt.getRoute(sessionId))
                },
                onDone = { navController.popBackStack(NavigationItem.B2C.Home.route, false) }
            )
        }

        composable(
            NavigationItem.B2C.Transactions.route,
        ) {
            // Charge rows open the B2C charge-detail route, while payment rows open the shared
            // TransactionDetails route; both pass the clicked value straight to getRoute.
            TransactionsView(onChargeClick = {
                navController.navigate(
                    NavigationItem.B2C.ChargeTransactionDetails.getRoute(
                        it
                    )
                )
            },
                onPaymentClick = {
                    navController.navigate(NavigationItem.SHARED.TransactionDetails.getRoute(it))
                },
                onBack = { navController.popBackStack() },
                navHostController = navController)
        }

        // A missing sessionId becomes an empty string, so the detail screen still composes, but
        // with "" as its id.
        composable(NavigationItem.B2C.ChargeTransactionDetails.route) { backStackEntry ->
            val sessionId = backStackEntry.arguments?.getString("sessionId") ?: ""
            ChargeTransactionDetailView(
                sessionId = sessionId,
                showReceipt = { trip ->
                    trip?.let { summary ->
                        summary.sessionId?.let {
                            navController.navigate(NavigationItem.B2C.PDFReceipt.getRoute(it))
                        }
                    }
                },
                pay = { trip ->
                    trip?.let { summary ->
                        summary.sessionId?.let {
                            // The card argument is given as an empty string here, so the pay
                            // screen is opened without a specific card from this path.
                            navController.navigate(NavigationItem.B2C.PayTransaction.getRoute(it, ""))
                        }
                    }
                },
                onBack = { navController.popBackStack() },
                navHostController = navController
            )
        }

        composable(NavigationItem.B2C.PDFReceipt.route) { backStackEntry ->
            val sessionId = backStackEntry.arguments?.getString("sessionId")

            // Without a sessionId no receipt is shown; the error dialog appears instead, and
            // dismissing it pops this entry off the stack.
            if (sessionId != null) {
                ReceiptView(
                    modifier = Modifier.fillMaxSize(),
                    sessionId = sessionId,
                    onBack = { navController.popBackStack() },
                    navHostController = navController
                )
            } else {
                BrinorexErrorDialog(
                    onDismiss = navController::popBackStack
                )
            }
        }
        composable(
            NavigationItem.B2C.PayTransaction.route
        ) {
            // sessionId is required: if it is absent from the arguments, the !! throws a
            // NullPointerException during composition. cardId is optional and may reach
            // PayUnpaidView as null.
            val sessionId = it.arguments?.getString("sessionId")!!
            val cardId: String? = it.arguments?.getString("cardId")
            PayUnpaidView(
                sessionId = sessionId,
                cardId = cardId,
                navHostController = navController,
                onBack = { navController.popBackStack() }
            )
        }

        composable(
            NavigationItem.B2C.CreatePaymentCard.route,
        ) {
            // The first argument is the back action, so finishing returns to whichever screen
            // pushed this route, either ChargeStart or Payment.
            AddCardPage({ navController.popBackStack() }, navHostController = navController)
        }

        composable(NavigationItem.B2C.Payment.route) {
            // The first positional lambda is the back action; onCreateCard then pushes the same
            // add-card route that StartChargeView uses.
            PaymentCardView(
                { navController.popBackStack() },
                onCreateCard = {
                    LogItem.Event(
                        InsiderEventType.PaymentAddCard,
                        FirebaseEventType.PaymentAddCard,
                        emptyMap()
                    )
                    navController.navigate(NavigationItem.B2C.CreatePaymentCard.route)
                },
                navHostController = navController
            )
        }
        composable(NavigationItem.B2C.StampDetails.route) {
            // A missing stampId falls back to "-1", which becomes -1L; a non-numeric value makes
            // toLong throw NumberFormatException.
            val stampId: Long =
                (it.arguments?.getString("stampId") ?: "-1").toLong()
            // A missing stampType becomes an empty string.
            val stampType: String =
                (it.arguments?.getString("stampType") ?: "")
            StampDetailView(
                stampId,
                stampType,
                onBack = navController::popBackStack,
                navHostController = navController
            )
        }
        composable(NavigationItem.B2C.CustomerService.route) {
            CustomerServicePage(
                navController::popBackStack,
                navHostController = navController
            )
        }
        composable(NavigationItem.B2C.More.route) {
            MoreView(
                onLogin,
                onNav = { item -> navigateToItem(navController, item) },
                navHostController = navController
            )
        }
        composable(NavigationItem.B2C.Settings.route) {
            SettingsView(
                onBack = { isPopUp ->
                    if (isPopUp) {
                        navController.popBackStack()
                    } else {
                        navController.popBackStack(NavigationItem.B2C.More.route, inclusive = false)
                    }
                },
                onLogout,
                onLogin,
                navigateToItem = { item -> navigateToItem(navController, item) },
                controller = navController
            )
        }
        composable(NavigationItem.B2C.MyBrinorex.route) {
            MyBrinorexView(
                onBack = navController::popBackStack,
                navHostController = navController
            )
        }
        composable(NavigationItem.B2C.MyBrinorexIkano.route) {
            MyBrinorexIkanoPage(navHostController = navController)
        }
        composable(NavigationItem.B2C.Stamps.route) {
            StampView(
                onBack = navController::popBackStack,
                onStampClick = { id: Long, number: String ->
                    navController.navigate(
                        NavigationItem.B2C.StampDetails.getRoute(
                            number,
                            id
                        )
                    )
                },
                navHostController = navController
            )
        }
        // Navigating to this route throws IllegalStateException while it composes, so the debug
        // destination crashes the app if it is opened in this graph.
        composable(NavigationItem.B2C.DebugCharge.route) {
            throw IllegalStateException("Accessing debug view in production")
        }
        composable(NavigationItem.B2C.AddMail.route) {
            AddMailView(navController)
        }

        composable(NavigationItem.B2C.VerifyMail.route) {
            VerifyMailPage(navController)
        }

        composable(NavigationItem.B2C.MemberApply.route) {
            // Only the exact string "true" turns the flag on; a missing argument defaults to
            // "false", and any other text also gives false.
            val update = it.arguments?.getString("update") ?: "false"
            ApplyMemberView(update == "true", navController)
        }
        composable(NavigationItem.B2C.EditMail.route) {
            EditMailView(navController)
        }
        composable(NavigationItem.B2C.VerifyEditMail.route) {
            // A missing mail argument becomes an empty string before it is passed to the verify
            // screen.
            val mail = it.arguments?.getString("mail") ?: ""
            VerifyMailView(navController, mail)
        }
        composable(NavigationItem.B2C.EditPhone.route) {
            EditPhoneNumberView(navController)
        }
        composable(NavigationItem.B2C.VerifyEditPhone.route) {
            // A missing number argument becomes an empty string; note that this screen takes the
            // number before the controller.
            val number = it.arguments?.getString("number") ?: ""
            VerifyPhoneNumberView(number, navController)
        }
        composable(NavigationItem.B2C.Communication.route) {
            CommunicationView(controller = navController)
        }

        composable(NavigationItem.B2C.ConnectCard.route) {
            ConnectCardView(controller = navController)
        }

        // Like DebugCharge, these two debug routes throw IllegalStateException as soon as they
        // compose.
        composable(NavigationItem.B2C.DebugInsider.route) {
            throw IllegalStateException("Accessing debug view in production")
        }
        composable(NavigationItem.B2C.DebugImpersonate.route) {
            throw IllegalStateException("Accessing debug view in production")
        }
        composable(NavigationItem.B2C.Profile.route) {
            ProfileView(onBack = navController::popBackStack, navHostController = navController)
        }

        // Called last inside the same builder, so the destinations it adds join the B2C ones in
        // this NavHost and share the same controller and start destination.
        buildShared(
            navController,
            launchLocationPermission,
            onRecheckLocationPermission,
            onLogin,
            setSoftInputMode
        )
    }
}

/**
 * Navigates to the item's route string as given, using default options. Each call therefore pushes
 * a new entry, even when that route is already on top.
 */
private fun navigateToItem(
    controller: NavHostController,
    it: NavigationItem
) {
    controller.navigate(it.route)
}
