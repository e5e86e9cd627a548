/*
 * Builds the whole Compose UI of the activity from two Hilt view models: state flows from
 * B2CViewModel decide which dialogs, bottom sheets, splash and automatic navigations appear, while
 * BrinorexActivityViewModel runs login and logout. One NavController is created here and shared by
 * NavHostB2C, the Insider in-app message callback, the auth and login effects, and the
 * bottom-sheet actions. Insider payloads are parsed with Gson into InsiderData and mapped to
 * routes. A destination listener, added and removed through a DisposableEffect, logs each change
 * of route once. Composition order sets drawing order, so the splash, composed last, covers
 * everything else.
 */
package se.brinorex.application

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderCallback

import dagger.hilt.android.AndroidEntryPoint

import kotlin.collections.emptyMap

import se.brinorex.components.LoadingDialog
import se.brinorex.components.SplashScreen
import se.brinorex.data.BottomSheetType
import se.brinorex.data.InsiderData
import se.brinorex.di.logger.FirebaseEventType
import se.brinorex.di.logger.InsiderEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.dialog.BecomeMemberBottomSheet
import se.brinorex.dialog.CardPushBottomSheet
import se.brinorex.dialog.DebugUserDialog
import se.brinorex.dialog.OnboardingDialog
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.dialog.UnpaidDialog
import se.brinorex.navigation.NavHostB2C
import se.brinorex.navigation.NavigationItem
import se.brinorex.navigation.navItemFromB2CInsiderLog
import se.brinorex.navigation.navItemFromB2CPath
import se.brinorex.pages.charging.start.SelectPaymentCardBottomSheet
import se.brinorex.pages.my_brinorex.MemberQRBottomSheet
import se.brinorex.network.data.auth.SubjectType

import timber.log.Timber

@AndroidEntryPoint
class MainActivityB2C : Hilt_MainActivityB2C() {

    /**
     * One Gson instance, reused by every Insider callback to parse the message payload.
     */
    private val gson: Gson = GsonBuilder().create()

    @Composable
    override fun Content() {

        val viewModelB2C = hiltViewModel<B2CViewModel>()
        val viewModelActivity = hiltViewModel<BrinorexActivityViewModel>()

        val onboardObserver by viewModelB2C.onboard.collectAsStateWithLifecycle()
        val loadingObserver by viewModelB2C.loading.collectAsStateWithLifecycle()
        val errorObserver by viewModelB2C.error.collectAsStateWithLifecycle()
        val appStateObserver by viewModelB2C.appState.collectAsStateWithLifecycle()
        // Starts as true, so the splash is shown until the flow emits its first value.
        val showSplash by viewModelB2C.showSplash.collectAsStateWithLifecycle(true)

        val auth by viewModelB2C.auth.collectAsStateWithLifecycle()
        val qrCodeObserver by viewModelB2C.qrCode.collectAsStateWithLifecycle()
        val bottomSheetObserver by viewModelB2C.bottomSheet.collectAsStateWithLifecycle()

        // Local flag for the debug login dialog; every action in that dialog sets it back to false
        // before starting a login, so the dialog closes first.
        val showDebugLoginDialog = remember { mutableStateOf(false) }

        val loggedInObserver by viewModelB2C.isLoggedIn
            .collectAsStateWithLifecycle()

        val unpaidObserver by viewModelB2C.unpaidDialog.collectAsStateWithLifecycle()


        // Remembered so NavHostB2C and the become-member sheet get a stable lambda; launchBankId
        // is handed to login as the callback for whatever value it produces.
        val onLogin = remember(viewModelActivity, this) {
            { viewModelActivity.login { launchBankId(it) } }
        }


        if(showDebugLoginDialog.value) {

            // The four variants differ only in whether a launchBankId callback is passed (null for
            // the QR variants) and in the boolean, true for the first two and false for the last
            // two.
            DebugUserDialog(
                onLoginClick = remember(viewModelActivity, this) { {
                    showDebugLoginDialog.value = false
                    viewModelActivity.debugLogin({ launchBankId(it) }, true)
                } },
                onQRLoginClick = remember(viewModelActivity) { {
                    showDebugLoginDialog.value = false
                    viewModelActivity.debugLogin(null, true)
                } },
                onTestQRLoginClick = remember(viewModelActivity) { {
                    showDebugLoginDialog.value = false
                    viewModelActivity.debugLogin(null, false)

                } },
                onTestBankId = remember(viewModelActivity, this) { {
                    showDebugLoginDialog.value = false
                    viewModelActivity.debugLogin({ launchBankId(it) }, false)

                } },
                onDismiss = remember { { showDebugLoginDialog.value = false } }
            )
        }


        // loadingObserver is a pair: first turns the dialog on and second is passed to
        // LoadingDialog. It stays hidden while the splash is up.
        if (loadingObserver.first && showSplash.not()) {
            LoadingDialog(loadingObserver.second)
        }

        // A non-null error shows the dialog; dismissing it goes to viewModelB2C.dismissError.
        errorObserver?.let {
            BrinorexErrorDialog(
                title = it.title,
                message = it.body,
                onDismiss = remember(viewModelB2C) { viewModelB2C::dismissError }
            )
        }
        val navController = rememberNavController()

        // The callback is remembered per navController. The payload's toString() is parsed into
        // InsiderData, and only a "navigation" entry that maps to a nav item with a non-null route
        // causes navigation; any other message is ignored.
        Insider.Instance.registerInsiderCallback(
            remember(this, navController) {
                InsiderCallback { inAppMessageCallbacks, b ->
                    val insiderData =
                        gson.fromJson(inAppMessageCallbacks.toString(), InsiderData::class.java)
                    insiderData.data["navigation"]?.let { navigation ->

                        navItemFromB2CInsiderLog(navigation)?.let { navItem ->

                            navItem.route?.let { navRoute ->
                                navController.navigate(navRoute)
                            }

                        }

                    }
                }
            })

        // Reruns whenever auth or the onboard flag changes, so the check below sees both current
        // values.
        LaunchedEffect(auth, onboardObserver) {
            if (auth != null) {
                // Only subjects other than SubjectType.X are sent to AddMail. The onboard flag
                // comes from its own query and can lag a frame behind auth, so the temp token is
                // also read from the same auth row as the subject type.
                if (auth?.subjectType != SubjectType.X && onboardObserver && auth?.tempAuthToken != null) {
                    Timber.tag("NAVIGATION")
                        .d("Navigate from LaunchedEffect MainActivity onboard=$onboardObserver subjectType=${auth?.subjectType}")

                    // Guards against pushing AddMail a second time when the effect reruns while
                    // AddMail is already showing.
                    if (navController.currentDestination?.route != NavigationItem.B2C.AddMail.route) {
                        navController.navigate(
                            NavigationItem.B2C.AddMail.route,
                        )
                    }

                }
            }
        }

        // Only an explicit false acts, so a null, not-yet-known login state leaves the back stack
        // alone. The back stack pops to Home, keeping Home itself because the inclusive argument
        // is false.
        LaunchedEffect(loggedInObserver) {
            if (loggedInObserver == false) {
                navController.popBackStack(
                    NavigationItem.B2C.Home.route,
                    false
                )
            }
        }


        // Like the loading dialog, the unpaid dialog waits until the splash is gone.
        if (unpaidObserver && showSplash.not()) {

            UnpaidDialog(remember(viewModelB2C) { viewModelB2C::dismissUnpaid})

        }

        // Remembered so that the same instance is added and later removed. Comparing with
        // lastRoute means repeated callbacks for one route log once: Home then Home logs nothing
        // new, Home then AddMail logs once. A path with no nav item logs a null screenName and an
        // empty insiderTag.
        val listener = remember(this) {
            NavController.OnDestinationChangedListener { _, destination, _ ->

                if (destination.route != lastRoute) {
                    val navItem = navItemFromB2CPath(destination.route)
                    LogItem.Navigation(
                        screenClass = this::class.java.name,
                        screenName = navItem?.route,
                        insiderTag = navItem?.logName ?: ""
                    )
                    lastRoute = destination.route
                }
            }
        }

        // Keyed on navController and listener; onDispose removes the listener so it never outlives
        // the composition or gets attached twice.
        DisposableEffect(navController, listener) {
            navController.addOnDestinationChangedListener(listener)
            onDispose {
                navController.removeOnDestinationChangedListener(listener)
            }
        }


        // Host-level actions are passed in as remembered lambdas so the graph can trigger login,
        // logout, permission requests and window changes.
        NavHostB2C(
            navController = navController,
            onLogin = onLogin,
            onLogout = remember(viewModelActivity) { viewModelActivity::logOut },
            launchLocationPermission = remember(this) { ::initializeAndRequestPermissionIfNeeded },
            onRecheckLocationPermission = remember(this) {
                {
                    // Re-reads the location permission state for this activity, for example after
                    // the user returns from settings.
                    locationPermissionState.updateState(this)
                }
            },
            setSoftInputMode = remember(this) {
                {
                    // Lets screens change how the window resizes for the soft keyboard.
                    window.setSoftInputMode(it)
                }
            }
        )


        if (appStateObserver.showOnboarding) {

            OnboardingDialog(remember(viewModelB2C) { viewModelB2C::dismissOnboardingDialog })
        }

        // Bottom sheets are held back while loading is active, so a sheet never shows under the
        // loading dialog.
        if ((loadingObserver.first) == false) {
            bottomSheetObserver?.let {
                Timber.d("Showing $it")
                when (it) {
                    BottomSheetType.CARD_PUSH -> {
                        // The action closes the sheet before navigating to MyBrinorex, so the
                        // sheet does not stay on top of the new screen.
                        CardPushBottomSheet(
                            onBack = remember(viewModelB2C) {
                                viewModelB2C::dismissBottomSheet
                            },
                            onAction = remember(viewModelB2C, navController) { {
                                viewModelB2C.dismissBottomSheet()
                                navController.navigate(
                                    route = NavigationItem.B2C.MyBrinorex.route,
                                )

                            } }
                        )
                    }

                    BottomSheetType.BECOME_MEMBER -> {
                        BecomeMemberBottomSheet(
                            isLoggedIn = loggedInObserver == true,
                            onDismiss = remember(viewModelB2C) {
                                viewModelB2C::dismissBottomSheet
                            },
                            onClick = remember(viewModelB2C, navController) {
                                {
                                    // Both analytics events are logged before the sheet closes and
                                    // navigation starts.
                                    LogItem.InsiderEventLog(InsiderEventType.BecomeMember, emptyMap())
                                    LogItem.FirebaseEvent(FirebaseEventType.StartMemberCreate, emptyMap())
                                    viewModelB2C.dismissBottomSheet()
                                    // true fills {update}: the logged-in user becomes a
                                    // member from this sheet.
                                    navController.navigate(NavigationItem.B2C.MemberApply.getRoute(true))
                                }
                            },
                            onLogin = remember(viewModelB2C, onLogin) { {
                                // Closes the sheet first so it is not left open while the login
                                // flow runs.
                                viewModelB2C.dismissBottomSheet()
                                onLogin()
                            } },
                        )
                    }

                    BottomSheetType.MEMBER_QR -> {
                        MemberQRBottomSheet(
                            onBack = remember(viewModelB2C) {
                                viewModelB2C::dismissBottomSheet
                            },
                        )
                    }

                    is BottomSheetType.ChangePaymentCardCharging -> {
                        // This sheet type carries its own callbacks and card data, which are
                        // forwarded unchanged.
                        SelectPaymentCardBottomSheet(
                            onDismiss = it.onDismiss,
                            onSelect = it.onSelect,
                            selectedCard = it.selectedCard,
                            cards = it.cards,
                            anyCardsAvailable = it.anyCardsAvailable,
                            onAddNewCard = it.onAddNewCard,
                        )
                    }
                }
            }
        }

        // Composed last so it is drawn above the nav host, dialogs and sheets.
        if (showSplash) {
            Timber.tag("SPLASH").d("Show splash loading=$loadingObserver")
            SplashScreen()
        }


    }


}
