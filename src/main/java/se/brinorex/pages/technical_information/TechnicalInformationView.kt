/*
 * Shows a screen of device and app details inside the shared scaffold. It also has a button that
 * copies the same details to the clipboard through the view model and confirms with a toast.
 * Device rows read Build fields directly, and the network row asks the view model for its value.
 * App rows show the injected client id plus fixed version, build-number and package values. The
 * view model is obtained through Hilt and is scoped to the current ViewModelStoreOwner.
 */
package se.brinorex.pages.technical_information

import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.SecondaryButton
import se.brinorex.components.TextPrimary
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.theme.Fonts

@Composable
fun TechnicalInformationView(
        onBack: () -> Unit,
        navHostController: NavHostController,
) {
    val model: TechnicalInformationViewModel = hiltViewModel()
    // The context is captured during composition because the click callback needs it to show the
    // toast and cannot read composition locals itself.
    val context = LocalContext.current
    // This text is resolved here and not inside onClick, because stringResource is composable and
    // cannot be called from a click callback.
    val copied = stringResource(R.string.copied)
    val technicalSpecification = stringResource(R.string.technical_specification)
    BaseScaffold(
        onBack = onBack,
        navigationItem = NavigationItem.SHARED.TechnicalInformation,
        title = technicalSpecification,
        navHostController = navHostController
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val copy = stringResource(R.string.copy)
            // The toast is shown right after copy() returns, whatever the clipboard does.
            SecondaryButton(
                text = copy,
                onClick = {
                    model.copy()
                    Toast.makeText(context, copied, Toast.LENGTH_SHORT).show()
                }
            )

            Spacer(Modifier.height(16.dp))

            // Section headings use the medium style and the detail rows under them use the regular
            // style.
            TextPrimary(
                text = stringResource(R.string.unit),
                textStyle = Fonts.mediumXS,
            )

            TextPrimary(
                text = stringResource(R.string.brand, Build.MANUFACTURER),
                textStyle = Fonts.regularXS
            )

            TextPrimary(
                text = stringResource(R.string.model, Build.MODEL),
                textStyle = Fonts.regularXS
            )

            TextPrimary(
                text = stringResource(R.string.platform, Build.VERSION.RELEASE),
                textStyle = Fonts.regularXS
            )

            // The network type is read once per composition and is not observable state, so this
            // row only updates when the screen recomposes for some other reason.
            TextPrimary(
                text = stringResource(R.string.network_type, model.getNetworkConnectionType()),
                textStyle = Fonts.regularXS
            )

            Spacer(Modifier.height(16.dp))

            TextPrimary(
                text = stringResource(R.string.the_app),
                textStyle = Fonts.mediumXS,
            )

            TextPrimary(
                text = stringResource(R.string.display_app_name, model.clientId),
                textStyle = Fonts.regularXS
            )

            // These version, build and package literals are written separately from the ones in
            // the view model's copy text, so the two must be changed together to stay equal.
            TextPrimary(
                text = stringResource(R.string.version, "4.0.3"),
                textStyle = Fonts.regularXS
            )

            TextPrimary(
                text = stringResource(R.string.build_version, 412),
                textStyle = Fonts.regularXS
            )

            TextPrimary(
                text = stringResource(R.string.package_name, "se.brinorex.privat"),
                textStyle = Fonts.regularXS
            )

        }
    }
}
