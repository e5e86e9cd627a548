/*
 * Hosts the business-side screens as a Compose navigation graph and starts BankID sign-in for
 * them. Content gathers loading, error, page, onboarding and splash state from B2BViewModel, keeps
 * the nav controller in step with the page state, and logs each change of route. Screens pass
 * objects forward by writing them to the current back stack entry's savedStateHandle before
 * navigating; the next screen reads them from previousBackStackEntry. Login calls hand
 * launchBankId to b2bActivityViewModel, and when the BankID activity returns, the result launcher
 * calls startCollect.
 */
package se.brinorex.application

import android.content.Intent
import android.net.Uri
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import jakarta.inject.Inject
import se.brinorex.components.LoadingDialog
import se.brinorex.components.SplashScreen
import se.brinorex.di.logger.LogItem
import se.brinorex.dialog.OnboardingDialog
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.navigation.buildShared
import se.brinorex.navigation.navItemFromB2BPath
import se.brinorex.network.data.offers.Offer
import se.brinorex.network.data.offers.ProductArticle
import se.brinorex.network.data.transaction.Card
import se.brinorex.pages.benefits.BenefitsView
import se.brinorex.pages.benefits_order.BenefitsOrderView
import se.brinorex.pages.card.CardPage
import se.brinorex.pages.card.card_settings.CardSettingsView
import se.brinorex.pages.card_details.CardDetailView
import se.brinorex.pages.change_company.ChangeCompanyPage
import se.brinorex.pages.charge_information.ChargeInformationPage
import se.brinorex.pages.customer_service.CustomerServicePage
import se.brinorex.pages.home.HomeB2BView
import se.brinorex.pages.invoice.InvoiceDetailsPage
import se.brinorex.pages.invoice.InvoicePage
import se.brinorex.pages.login.LoginView
import se.brinorex.pages.membership.MembershipView
import se.brinorex.pages.more.MoreB2BView
import se.brinorex.pages.profile.ProfileB2BPage
import se.brinorex.pages.select_company.SelectCompanyPage
import se.brinorex.pages.settings.SettingsPageB2B
import se.brinorex.pages.transaction_b2b.TransactionPage
import se.brinorex.repository.OrganizationRepository
import timber.log.Timber

@AndroidEntryPoint
class MainActivityB2B : Hilt_MainActivityB2B() {

    /**
     * Set by Hilt field injection. Reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var organizationRepository: OrganizationRepository

    // Resumes collecting once the BankID app hands control back
    override val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        // Runs for every returned result, whatever the result code, so startCollect is called even
        // when the user leaves BankID without signing.
        b2bActivityViewModel.startCollect()
    }

    /**
     * The lazy delegate lets the launcher callback above use this view model even though it is
     * declared later. It is resolved only on first access, which comes after the activity is
     * constructed.
     */
    private val b2bActivityViewModel by viewModels<B2BActivityViewModel>()

    /**
     * Builds the whole screen on each recomposition: state collection, route sync, the navigation
     * log listener, overlay dialogs, the NavHost with every destination, and then onboarding and
     * splash.
     */
    @Composable
    override fun Content() {
        val navController = rememberNavController()
        // Separate from b2bActivityViewModel: this one supplies app state, loading, errors, page
        // state and splash, while the other handles login and BankID collection.
        val b2bViewModel = hiltViewModel<B2BViewModel>()

        val appState by b2bViewModel.appState.collectAsStateWithLifecycle()
        val isLoading by b2bViewModel.loading.collectAsStateWithLifecycle()
        val error by b2bViewModel.error.collectAsStateWithLifecycle()
        // Kept as a State object rather than delegated, so PageRouteSync receives the holder
        // itself. Until the first emission it holds an empty string.
        val pageState = b2bViewModel.pageState.collectAsStateWithLifecycle("")
        // Starting at true keeps the splash up, and the loading dialog hidden, until the flow
        // emits its first value.
        val showSplash by b2bViewModel.showSplash.collectAsStateWithLifecycle(true)

        PageRouteSync(pageState, navController)

        // Keyed on the activity, so the same listener instance survives recompositions and the
        // effect below does not re-register it.
        val destinationListener = remember(this) {
            NavController.OnDestinationChangedListener { _, destination, _ ->
                // Analytics
                val navItem = navItemFromB2BPath(destination.route)
                // destination.route is the route pattern, not the filled-in path. Opening
                // InvoiceDetails for invoice 3 and then for invoice 5 logs only once, and so does
                // any repeat of the same screen.
                if (destination.route != lastRoute) {
                    // Destinations not matched by navItemFromB2BPath are logged with a null route
                    // and an empty log name.
                    LogItem.Navigation(javaClass.name, navItem?.route, navItem?.logName ?: "")
                    lastRoute = destination.route
                }
            }
        }
        DisposableEffect(navController, destinationListener) {
            navController.addOnDestinationChangedListener(destinationListener)
            // Removing the listener when the controller or listener changes stops a stale
            // controller from holding this listener.
            onDispose { navController.removeOnDestinationChangedListener(destinationListener) }
        }

        // The first element decides visibility and the second is passed to the dialog. The dialog
        // stays hidden while the splash is shown, even if loading is true.
        if (isLoading.first && !showSplash) LoadingDialog(isLoading.second)
        // The dialog is shown whenever error is non-null. What dismissing does is left to
        // DismissErrorAction.
        error?.let {
            BrinorexErrorDialog(
                title = it.title,
                body = it.body,
                onDismiss = DismissErrorAction(b2bViewModel),
            )
        }

        // The graph always opens on Home. Login and SelectCompany are reached only by navigating
        // to them.
        val startPoint = NavigationItem.B2B.Home.route

        // Forward navigation fades, and popping back switches screens without animation.
        NavHost(
            navController = navController,
            startDestination = startPoint,
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None },
        ) {
            // launchBankId is passed as the callback, so the view model decides when the BankID
            // link is opened.
            composable(NavigationItem.B2B.Login.route) {
                LoginView(
                    { b2bActivityViewModel.login { launchBankId(it) } },
                    DebugLoginAction(b2bActivityViewModel),
                    AbortLoginAction(b2bActivityViewModel),
                    LoginQrAction(b2bActivityViewModel),
                    navHostController = navController
                )
            }
            composable(NavigationItem.B2B.SelectCompany.route) {
                SelectCompanyPage(LogOutAction(b2bActivityViewModel), navHostController = navController)
            }
            composable(NavigationItem.B2B.Home.route) { HomeB2BView(
                onNavItem = { navController.navigate(it.getRoute()) },
                navHostController = navController,
            ) }
            composable(NavigationItem.B2B.More.route) { MoreB2BView(
                onBack = PopBackStackAction(navController),
                onNav = { navController.navigate(it.route) },
                navHostController = navController,
                ) }
            composable(NavigationItem.B2B.Benefits.route) { BenefitsView(
                onOrder = { article, offer ->
                    navController.currentBackStackEntry?.savedStateHandle?.set("productArticle", article)
                    navController.currentBackStackEntry?.savedStateHandle?.set("offer", offer)
                    navController.navigate(NavigationItem.B2B.BenefitsOrder.getRoute())
                }, navHostController = navController) }
            composable(NavigationItem.B2B.BenefitsOrder.route) {
                // Keyed on Unit, so it runs once each time this destination enters composition and
                // lets the window resize above the keyboard. Nothing here restores the earlier
                // mode.
                LaunchedEffect(key1 = Unit) { window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE) }
                val productArticle = navController.previousBackStackEntry?.savedStateHandle?.get<ProductArticle>("productArticle")
                val offer = navController.previousBackStackEntry?.savedStateHandle?.get<Offer>("offer")

                // If either value is missing, the destination draws nothing.
                productArticle?.let { article ->
                    offer?.let { of ->
                        BenefitsOrderView(
                            productArticle = article,
                            offer = of,
                            onBack = PopBackStackAction(navController),
                            navHostController = navController
                        )
                    }
                }
            }
            composable(NavigationItem.B2B.Settings.route) { SettingsPageB2B(
                back = PopBackStackAction(navController),
                translate = LogOutAction(b2bActivityViewModel),
                navDestination = { navController.navigate(it.route) },
                navController = navController,
            )  }
            composable(NavigationItem.B2B.Invoice.route) {
                InvoicePage(
                    onBack = PopBackStackAction(navController),
                    onShowDetails = { navController.navigate(NavigationItem.B2B.InvoiceDetails.getRoute(it)) },
                    navHostController = navController
                )
            }
            composable(NavigationItem.B2B.InvoiceDetails.route) { backStackEntry ->
                val invoiceId = backStackEntry.arguments?.getString("invoice_id")?.toInt()!!
                InvoiceDetailsPage(invoiceId, PopBackStackAction(navController), navHostController = navController)
            }
            composable(NavigationItem.B2B.ChangeCompany.route) { ChangeCompanyPage(
                onBack = PopBackStackAction(navController),
                navHostController = navController,
            ) }
            composable(NavigationItem.B2B.CustomerService.route) { CustomerServicePage(
                onBack = PopBackStackAction(navController),
                navHostController = navController,
            ) }
            composable(NavigationItem.B2B.Card.route) { CardPage(
                onBack = PopBackStackAction(navController),
                onCardNav = {
                    navController.currentBackStackEntry?.savedStateHandle?.set("card", it)
                    navController.navigate(NavigationItem.B2B.CardDetails.getRoute(it))
                },
                navHostController = navController,
                ) }
            composable(NavigationItem.B2B.CardDetails.route) {
                // Returns null unless the screen that navigated here stored "card"; in that case
                // nothing is drawn.
                val card = navController.previousBackStackEntry?.savedStateHandle?.get<Card>("card")
                card?.let {
                    CardDetailView(
                        card = it,
                        onTransactionDetails = { id -> navController.navigate(NavigationItem.SHARED.TransactionDetails.getRoute(id)) },
                        onShowAllTransactions = { cardId -> navController.navigate(NavigationItem.B2B.Transactions.getRoute(cardId)) },
                        startBankId = LaunchBankIdAction(this@MainActivityB2B),
                        onBack = PopBackStackAction(navController),
                        navHostController = navController,
                    ) }
            }
            composable(NavigationItem.B2B.CardSettings.route) {
                // Looks up "card" on whichever entry sits below this one, so the screen that opens
                // CardSettings must have stored it.
                val card = navController.previousBackStackEntry?.savedStateHandle?.get<Card>("card")
                card?.let {
                    CardSettingsView(navHostController = navController, card = it)
                }
            }
            composable(NavigationItem.B2B.Transactions.route) {
                TransactionPage(
                    cardId = it.arguments?.getString("card_id")?.toIntOrNull(),
                    onTransactionClick = { id -> navController.navigate(NavigationItem.SHARED.TransactionDetails.getRoute(id)) },
                    onBack = PopBackStackAction(navController),
                    navHostController = navController,
                ) }
            composable(NavigationItem.B2B.Membership.route) { MembershipView(
                onBack = PopBackStackAction(navController),
                navHostController = navController,
            ) }
            composable(NavigationItem.B2B.ChargeInformation.route) { ChargeInformationPage(
                navHostController = navController,
                onBack = PopBackStackAction(navController),
            ) }
            composable(NavigationItem.B2B.Profile.route) {
                ProfileB2BPage(
                    onBack = PopBackStackAction(navController),
                    navHostController = navController,
            ) }
            // Adds the destinations from buildShared to this same graph. It receives permission,
            // login and soft-input callbacks bound to this activity.
            buildShared(
                navController = navController,
                launchLocationPermission = InitializePermissionAction(this@MainActivityB2B),
                onRecheckLocationPermission = { this@MainActivityB2B.locationPermissionState.updateState(this@MainActivityB2B) },
                onLogin = { this@MainActivityB2B.b2bActivityViewModel.login { launchBankId(it) } },
                setSoftInputMode = { window.setSoftInputMode(it) }
            )
        }
        // Drawn after the NavHost on every recomposition while appState.showOnboarding is true.
        if(appState.showOnboarding) OnboardingDialog(DismissOnboardingAction(b2bViewModel))
        if(showSplash) {
            Timber.tag("SPLASH").d("Show splash")
            SplashScreen()
        }
    }

    override fun launchBankId(uri: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse("https://app.bankid.com/?autostarttoken=${uri.replace("bankid:///?autostarttoken=", "")}&redirect=null")

        // The new-task flag starts the target activity in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        try {
            // Launching through the result launcher is what makes the callback at the top call
            // startCollect when the target activity finishes.
            activityResultLauncher.launch(intent)
        } catch (e: Exception) {
            // If no activity can handle the intent, launch throws. The exception is passed to
            // LogItem.FirebaseException, the login state is reset so the flow can be retried, and
            // a toast is shown.
            LogItem.FirebaseException(e)
            // Bankid app not installed
            b2bActivityViewModel.resetLoginState()
            Toast.makeText(this, "BankId är inte installerat på den här enheten", Toast.LENGTH_LONG).show()
        }
    }
}
