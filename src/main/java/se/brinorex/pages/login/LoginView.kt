/*
 * Builds the sign-in screen. LoginView gets a Hilt view model, collects its QR string and system
 * message as lifecycle-aware state, and passes the plain values with the navigation callbacks to
 * LoginViewContent, which draws everything. LoginViewContent keeps only three remembered flags;
 * these decide whether the debug dialog, the info sheet and the sign-in choice sheet are shown,
 * while the QR sheet and the warning banner follow the view model's values. A tap on the sign-in
 * button opens the choice sheet, but holding it past the long-press timeout calls onLogin
 * directly, and the back gesture is swallowed while the screen is in composition.
 */
package se.brinorex.pages.login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.BottomSheetWrapper
import se.brinorex.components.FadeOutBox
import se.brinorex.components.PrimaryButton
import se.brinorex.components.QRBottomSheet
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.SystemMessageBanner
import se.brinorex.components.TextPrimary
import se.brinorex.components.VerticalRowRich
import se.brinorex.data.SystemBannerState
import se.brinorex.dialog.DebugB2BUserDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.auth.Page
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme
import se.brinorex.theme.ColorPalette
import se.brinorex.theme.Fonts
import timber.log.Timber

/**
 * Stateful entry point that connects the view model to the stateless content below;
 * onDebugLoginClick defaults to a no-op, so callers without debug login can omit it.
 */
@Composable
fun LoginView(
    onLogin: () -> Unit,
    onDebugLoginClick: (loginOptionId: Int) -> Unit = {},
    onAbortLogin: () -> Unit,
    onLoginOtherUnit: () -> Unit,
    navHostController: NavHostController,
) {
    // LaunchedEffect(Unit) runs once each time the page enters composition, so the log line is not
    // repeated on recomposition.
    LaunchedEffect(Unit) { Timber.tag("Page").d("LoginPage Init") }

    // hiltViewModel is scoped to the nearest ViewModelStoreOwner, so the same model and its flows
    // survive recomposition and configuration changes.
    val model: LoginViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED; each new value recomposes this
    // function, and null means no QR sheet is shown.
    val qrState: State<String?> = model.qr.collectAsStateWithLifecycle()
    val systemMessage: State<Page?> = model.systemMessage.collectAsStateWithLifecycle()

    // Reading .value here hands LoginViewContent plain values, which is what lets the preview call
    // it without a view model.
    LoginViewContent(
        onLogin = onLogin,
        onDebugLoginClick = onDebugLoginClick,
        onAbortLogin = onAbortLogin,
        onLoginOtherUnit = onLoginOtherUnit,
        onCloseSystemMessage = model::onDismissSystemMessage,
        qr = qrState.value,
        systemMessage = systemMessage.value,
        navHostController = navHostController,
    )
}

@Preview
@Composable
private fun LoginPagePreview() {
    // Passing null for qr and systemMessage keeps the QR sheet and the banner out of the preview.
    LoginViewContent(
        onLogin = {},
        onDebugLoginClick = {},
        onAbortLogin = {},
        onCloseSystemMessage = {},
        onLoginOtherUnit = {},
        qr = null,
        systemMessage = null,
        navHostController = rememberNavController(),
    )
}

/**
 * Everything from outside arrives as parameters. Dialogs and sheets are declared before the
 * scaffold and are each composed only while their condition holds.
 */
@Composable
fun LoginViewContent(
    onLogin: () -> Unit,
    onDebugLoginClick: (loginOptionId: Int) -> Unit = {},
    onAbortLogin: () -> Unit,
    onLoginOtherUnit: () -> Unit,
    onCloseSystemMessage: () -> Unit,
    qr: String?,
    systemMessage: Page?,
    navHostController: NavHostController,
) {
    // remember rather than rememberSaveable, so all three flags fall back to false when the
    // activity is recreated.
    val showLoginSheet: MutableState<Boolean> = remember { mutableStateOf(false) }
    val showDebugDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
    val showB2BInfo: MutableState<Boolean> = remember { mutableStateOf(false) }

    // Debug Only
    if (showDebugDialog.value) {
        // Choosing a debug user clears both this dialog's flag and the sign-in sheet's flag before
        // forwarding the id, so neither stays open over what follows. The other two callbacks are
        // forwarded without clearing any flag.
        DebugB2BUserDialog(
            onLoginClick = onLogin,
            onQRLoginClick = onLoginOtherUnit,
            onDebugLoginClick = { id ->
                showDebugDialog.value = false
                showLoginSheet.value = false
                onDebugLoginClick(id)
            },
            onDismiss = {
                showDebugDialog.value = false
            }
        )
    }

    if (showB2BInfo.value) {
        // The sheet stays in composition until its onDismiss clears the flag.
        B2BInfoBottomSheet(
            onDismiss = {
                showB2BInfo.value = false
            }
        )
    }

    // There is no local flag for this sheet: it shows while qr is non-null and disappears only
    // when the view model sets qr back to null. Inside the if, qr is smart-cast to String.
    if (qr != null) {
        QRBottomSheet(
            qr = qr,
            onAbortLogin = onAbortLogin,
            onLogin = onLogin
        )
    }

    if (showLoginSheet.value) {
        // Passing true skips the partially expanded state, so the sheet opens fully. Because it is
        // remembered inside the if, a fresh state is created each time the sheet opens.
        val bottomSheetState = rememberModalBottomSheetState(true)

        val sheetTitle: String = stringResource(R.string.sign_in_with)

        // Dismissing clears showLoginSheet, which removes the whole block from composition.
        BottomSheetWrapper(
            sheetState = bottomSheetState,
            containerColor = BrinorexTheme.customColorScheme.system.white,
            onDismiss = { showLoginSheet.value = false },
            title = sheetTitle,
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .padding(bottom = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Neither row clears showLoginSheet, so the sheet stays in composition after
                // either callback until it is dismissed.
                BasicCard {
                    VerticalRowRich(
                        title = stringResource(R.string.mobile_bankid),
                        subtitle = stringResource(R.string.on_this_unit),
                        hasNotch = false,
                        hasBorder = false,
                        onPress = onLogin
                    )

                    SeparatorNonOpaque()

                    VerticalRowRich(
                        title = stringResource(R.string.bankid),
                        subtitle = stringResource(R.string.on_other_unit),
                        hasNotch = false,
                        hasBorder = false,
                        onPress = onLoginOtherUnit
                    )
                }
            }
        }
    }

    //don't allow back when this page is visible
    BackHandler {}

    // The Box children are drawn in order, so the background comes first, the logo and buttons
    // next, and the banner on top.
    BaseScaffold(
        null,
        navigationItem = NavigationItem.B2B.Login,
        navHostController = navHostController,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                // FillHeight scales the image to the screen height and keeps its aspect ratio, so
                // its width can be wider or narrower than the screen.
                Image(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(id = R.drawable.b2b_login),
                    contentDescription = "",
                    contentScale = ContentScale.FillHeight,
                )

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This weight and the one below split the space left after the 120dp logo and
                    // the 160dp fade box 1:2. For example, 600dp of free space puts 200dp above
                    // the logo and 400dp below it.
                    Spacer(modifier = Modifier.weight(0.5F))

                    Image(
                        painter = painterResource(id = R.drawable.ic_brinorex_logo),
                        contentDescription = null,
                        modifier = Modifier.size(120.dp)
                    )

                    Spacer(modifier = Modifier.weight(1F))

                    FadeOutBox(
                        modifier = Modifier.height(160.dp),
                        colors = listOf(
                            Color.Transparent,
                            ColorPalette.black,
                        ),
                    ) {
                        // Bottom arrangement pins the button and the info link to the lower edge
                        // of the 160dp box.
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // A short tap reaches onClick untouched because the gesture handler
                            // consumes nothing in that case. The pointerInput key is onLogin, so
                            // the handler restarts with the new lambda whenever onLogin changes.
                            PrimaryButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    // A long press logs in at once. Its release is consumed before
                                    // the button sees it, so the sheet does not open as well.
                                    .pointerInput(onLogin) {
                                        awaitEachGesture {
                                            // The Initial pass delivers events here before the
                                            // button's own click handling. The down is not
                                            // consumed, so the button still sees the press.
                                            awaitFirstDown(pass = PointerEventPass.Initial)
                                            var released = false
                                            // If the pointer lifts or is cancelled before the
                                            // timeout, the block completes and released becomes
                                            // true. Otherwise the timeout cancels the wait and
                                            // released stays false.
                                            withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
                                                waitForUpOrCancellation(PointerEventPass.Initial)
                                                released = true
                                            }
                                            if (!released) {
                                                // Reached only when the pointer is still held after
                                                // the timeout, so onLogin fires while the finger is
                                                // down.
                                                onLogin()
                                                do {
                                                    // Moves are swallowed as well. The loop ends at the
                                                    // first event in which no pointer is pressed.
                                                    val event = awaitPointerEvent(PointerEventPass.Initial)
                                                    event.changes.forEach { it.consume() }
                                                } while (event.changes.any { it.pressed })
                                            }
                                        }
                                    },
                                text = stringResource(R.string.sign_in),
                                icon = R.drawable.ic_bank_id,
                                enabled = true,
                                onClick = {
                                    showLoginSheet.value = true
                                },
                            )

                            TextPrimary(
                                text = stringResource(id = R.string.onboarding_info_title),
                                modifier = Modifier
                                    .clickable {
                                        // Because clickable comes before padding, the 16dp
                                        // vertical padding is also part of the touch target.
                                        showB2BInfo.value = true
                                    }
                                    .padding(vertical = 16.dp)
                                    .fillMaxWidth(),
                                style = Fonts.regularSM,
                                textAlign = TextAlign.Center,
                                textColor = ColorPalette.green200
                            )
                        }
                    }
                }

                // System Message
                if ((systemMessage != null) && systemMessage.active) {
                    // The banner shows only for a non-null, active message, and a null summary
                    // becomes an empty body. Dismissing calls the view model, and the banner goes
                    // away only when a new systemMessage value arrives. systemBarsPadding keeps it
                    // below the status bar.
                    SystemMessageBanner(
                        title = systemMessage.title,
                        body = systemMessage.summary ?: "",
                        state = SystemBannerState.Warning,
                        modifier = Modifier
                            .systemBarsPadding()
                            .padding(top = 8.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        onDismiss = onCloseSystemMessage,
                    )
                }
            }
        }
    )
}
