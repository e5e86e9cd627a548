/*
 * Builds the debug screen in Jetpack Compose. It offers links to other debug pages, a bug-report
 * share, user and token actions, and, in debug builds, buttons that create test transactions.
 * State comes from DebugPageViewModel flows, and each row's click calls a model method or onNav.
 * requestState drives two things: a loading dialog while it is Loading, and a snackbar on Success
 * or Error, after which snackReset is called. Local remembered state holds only the token dialog's
 * visibility and the token text.
 */
package se.brinorex.pages.debug

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.privat.BuildConfig
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.ClickableItemRow
import se.brinorex.components.LoadingDialog
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.transaction.DebugTransactionDetails
import se.brinorex.util.AsyncResult
import se.brinorex.util.getVersion

/**
 * onBack and navHostController are passed straight to BaseScaffold, while onNav is called with a
 * fixed NavigationItem by the rows that open other debug pages.
 */
@Composable
fun DebugView(
    onBack: () -> Unit,
    onNav: (NavigationItem) -> Unit,
    navHostController: NavHostController
) {
    // hiltViewModel resolves the model from the nearest ViewModelStoreOwner, so recompositions
    // reuse the same instance and its flows.
    val model = hiltViewModel<DebugPageViewModel>()
    val snackBarHostState = remember { SnackbarHostState() }
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and
    // reading .value below makes this composable recompose on each emission.
    val requestState = model.requestState.collectAsStateWithLifecycle()
    val canImpersonate = model.canImpersonate.collectAsStateWithLifecycle()
    val user = model.user.collectAsStateWithLifecycle()
    val isLoggedIn = model.isLoggedIn.collectAsStateWithLifecycle()

    val context = LocalContext.current

    // Both values use remember rather than rememberSaveable, so a configuration change closes the
    // dialog and clears the typed text.
    val showTokenDialog = remember { mutableStateOf(false) }
    // The text is never cleared after confirming, so reopening the dialog shows the last entered
    // token.
    val token = remember {
        mutableStateOf("")
    }

    // The dialog exists only while the flag is true. Confirm sends the current text to
    // updateAccessToken and then hides the dialog, while cancel or an outside tap hides it without
    // sending anything.
    if (showTokenDialog.value) {
        AlertDialog(
            onDismissRequest = {
                showTokenDialog.value = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        model.updateAccessToken(token.value)
                        showTokenDialog.value = false
                    },
                    modifier = Modifier.testTag("token_update")
                ) {
                    Text("Uppdatera")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showTokenDialog.value = false
                    }
                ) {
                    Text("Avbryt")
                }
            },
            title = {
                Text("Uppdatera Access Token")
            },
            text = {
                TextField(
                    value = token.value,
                    onValueChange = {
                        token.value = it
                    },
                    Modifier.testTag("token_input"),
                    label = { Text("Token") }
                )
            }
        )
    }

    // The effect restarts whenever requestState changes, and a key change cancels the running
    // block. showSnackbar suspends until the snackbar is gone, so snackReset runs only after it
    // has been shown, and a cancelled run skips snackReset.
    LaunchedEffect(key1 = requestState.value) {
        if (requestState.value is AsyncResult.Success) {
            snackBarHostState.showSnackbar("Allt gick bra!")
            model.snackReset()
        }
        if (requestState.value is AsyncResult.Error) {
            // When the exception has no message, the fixed fallback text is shown instead.
            snackBarHostState.showSnackbar((requestState.value as AsyncResult.Error).exception.message ?: "Ajfan")
            model.snackReset()
        }
    }

    BaseScaffold(
        onBack = onBack,
        navigationItem = NavigationItem.SHARED.Debug,
        title = "Debug vy",
        navHostController = navHostController
    ) {
        // Only Loading draws anything here, and the dialog sits above the column below. Every
        // other state falls through to the empty branch.
        when (requestState.value) {
            is AsyncResult.Loading -> {
                LoadingDialog(text = "Kaffepaus...")
            }

            else -> {}
        }

        // Modifier order matters here. Scaffold padding is applied outside the scroll, while the
        // 16dp padding sits inside it and scrolls with the content.
        Column(
            modifier = Modifier
                .padding(it)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // BuildConfig.DEBUG is a compile-time constant, so release builds never show the
            // environment picker row.
            if (BuildConfig.DEBUG) {
                BasicCard() {
                    ClickableItemRow(
                        title = "Miljöväljare",
                        onClick = {
                            onNav(NavigationItem.SHARED.DebugEnvironment)
                        }
                    )
                }
            }
            BasicCard {
                ClickableItemRow(
                    title = "Loggar",
                    onClick = { onNav(NavigationItem.SHARED.DebugLogs) }
                )
                SeparatorNonOpaque()
                // Clicking the row builds a fresh ACTION_SEND intent each time. Its subject embeds
                // the app version, its text is the report body from the model, and its stream is
                // the report file.
                ClickableItemRow(
                    title = "Skapa buggrapport",
                    onClick = {
                        val subject = "Felrapport Android ${context.getVersion()}"
                        val reportFile = model.getReportFile(context)

                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/html"
                            putExtra(Intent.EXTRA_SUBJECT, subject)
                            putExtra(Intent.EXTRA_TEXT, model.getReportBody(context))
                            putExtra(Intent.EXTRA_STREAM, reportFile)
                            // This flag lets the receiving app read the report URI without holding
                            // its own permission for it.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        context.startActivity(sendIntent)
                    }
                )
            }
            BasicCard() {
                // The impersonation row and its trailing separator appear together, only while
                // canImpersonate is true.
                if (canImpersonate.value) {
                    ClickableItemRow(
                        title = "Användarbyte",
                        onClick = { onNav(NavigationItem.B2C.DebugImpersonate) }
                    )
                    SeparatorNonOpaque()
                }
                ClickableItemRow(
                    title = "Återställ användare",
                    onClick = { model.refreshUser() }
                )
                SeparatorNonOpaque()
                ClickableItemRow(
                    title = "Uppdatera Access Token",
                    modifier = Modifier.testTag("update_token"),
                    onClick = { showTokenDialog.value = true }
                )

                // End membership needs both conditions: a logged-in user and a debug build.
                if (isLoggedIn.value) {
                    SeparatorNonOpaque()
                    if (BuildConfig.DEBUG) {
                        ClickableItemRow(
                            title = "End membership",
                            onClick = { model.endMembership() }
                        )
                    }
                }
            }
            // Debug-only card that sends fixed DebugTransactionDetails to createPcpTransaction.
            // Each row differs only in productId, quantity and posAmount.
            if (BuildConfig.DEBUG) {
                BasicCard() {
                    // 1289.00 for 62 units gives about 20.79 per unit.
                    ClickableItemRow(
                        title = "Skapa diesel tankning 62l",
                        onClick = {
                            model.createPcpTransaction(
                                DebugTransactionDetails(
                                    productId = 2,
                                    quantity = 62.00,
                                    posAmount = 1289.00,
                                )
                            )
                        }
                    )
                    // 489.00 for 19 units gives about 25.74 per unit, with the same productId as
                    // the 62-unit fill.
                    ClickableItemRow(
                        title = "Skapa diesel tankning 19l",
                        onClick = {
                            model.createPcpTransaction(
                                DebugTransactionDetails(
                                    productId = 2,
                                    quantity = 19.00,
                                    posAmount = 489.00,
                                )
                            )
                        }
                    )
                    SeparatorNonOpaque()
                    // With quantity 1.00, posAmount 238.90 is also the per-unit amount.
                    ClickableItemRow(
                        title = "Skapa biltvätt",
                        onClick = {
                            model.createPcpTransaction(
                                DebugTransactionDetails(
                                    productId = 7,
                                    quantity = 1.00,
                                    posAmount = 238.90,
                                )
                            )
                        }
                    )
                    SeparatorNonOpaque()
                    // 289.0 for 12 units gives about 24.08 per unit.
                    ClickableItemRow(
                        title = "Skapa pcp köp",
                        onClick = {
                            model.createPcpTransaction(
                                DebugTransactionDetails(
                                    productId = 11,
                                    quantity = 12.00,
                                    posAmount = 289.0,
                                )
                            )
                        }
                    )
                    SeparatorNonOpaque()
                    // Unlike the rows above, createUnpaid takes no transaction details.
                    ClickableItemRow(
                        title = "Skapa obetald laddning",
                        onClick = {
                            model.createUnpaid()
                        }
                    )
                }
            }
        }
    }
}
