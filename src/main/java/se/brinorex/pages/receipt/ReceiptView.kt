/*
 * Shows the receipt PDF for one session. On first composition it asks the view model to load the
 * PDF, then shows a spinner, an error dialog or the PDF with a share button, depending on the
 * collected state. Leaving through the system back gesture or the scaffold's back action clears
 * the view model's cache before calling onBack.
 */
package se.brinorex.pages.receipt

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.rizzi.bouquet.ResourceType
import java.io.File
import se.brinorex.components.BaseScaffold
import se.brinorex.components.Loading
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme
import timber.log.Timber

/**
 * As a top-level value, every share button gets the same lambda instance.
 */
val shareIconLambda: @Composable (() -> Unit) = {
    Image(painterResource(android.R.drawable.ic_menu_share), contentDescription = "share")
}

@Composable
fun ReceiptView(
    modifier: Modifier,
    sessionId: String,
    onBack: () -> Unit,
    navHostController: NavHostController,
) {
    val model = hiltViewModel<ReceiptViewModel>()
    // Keyed on Unit, the load runs once when this composable enters composition, so a later change
    // of sessionId does not start a new load.
    LaunchedEffect(Unit) {
        model.getReceiptPdf(sessionId)
    }
    val state = model.pdfReceiptState.collectAsStateWithLifecycle()
    // This logs on every recomposition of this body, not only when the state changes.
    Timber.d("ReceiptPdfScreen state = ${state.value}")
    val error = state.value.error
    val pdfReceipt = state.value.pdfReceipt
    // The system back handler and the scaffold both use this, so both exits clear the cache first.
    val clearCacheAndNavigateBack = {
        model.clearCache()
        onBack.invoke()
    }

    BackHandler { clearCacheAndNavigateBack.invoke() }

    BaseScaffold(
        clearCacheAndNavigateBack,
        null,
        NavigationItem.B2C.PDFReceipt,
        null,
        stringResource(R.string.receipt),
        navHostController = navHostController
    ) { paddingValues ->
        when {
            // The when checks its branches in order, so loading wins over an error, and an error
            // wins over a loaded PDF.
            state.value.isLoading -> {
                Box(
                    modifier
                        .background(BrinorexTheme.customColorScheme.background.primaryBase)
                        .padding(paddingValues)
                        .navigationBarsPadding()
                        .padding(16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Loading(Modifier.align(Alignment.Center))
                }
            }

            // Dismissing this dialog calls onBack directly, without the clearCache step that the
            // other exits run.
            error == true -> {
                BrinorexErrorDialog(
                    onDismiss = onBack
                )
            }

            pdfReceipt != null -> {
                Column(
                    modifier = modifier
                        .background(BrinorexTheme.customColorScheme.system.white)
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The loaded File is passed as a file Uri. fillMaxSize(0.9f) gives the reader
                    // 90% of the height, so 800dp available leaves 720dp for the PDF and room for
                    // the share button below.
                    PdfScreen(
                        ResourceType.Local(Uri.fromFile(pdfReceipt)),
                        Modifier
                            .fillMaxSize(0.9f)
                            .fillMaxWidth()
                    )

                    IconButton(onClick = { model.shareFile(pdfReceipt) }, content = shareIconLambda)
                }
            }
            else -> {
                // With no loading, no error and no PDF, the body shows nothing.
                Unit
            }
        }
    }
}
