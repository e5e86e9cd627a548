/*
 * Builds the start screen of the debug drawer: a scaffolded column with one button per
 * caller-supplied debug action, then a bug-report button, a logs button and any extra composables.
 * The report button gets a file and a body from the debug view model and passes them to another
 * app through a send intent. The logs button navigates to the "logs" route on the same nav
 * controller. Leaving through the scaffold's back action calls onExit.
 */
package se.brinorex.pages.debug.debug_drawer

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.PrimaryButton
import se.brinorex.pages.debug.DebugViewModel
import se.brinorex.util.getVersion

@Composable
fun DebugDrawerStart(
    navHostController: NavHostController,
    actions: List<DebugAction>,
    debugDrawerExtras: @Composable () -> Unit = {},
    onExit: () -> Unit,
) {

    val model: DebugViewModel = hiltViewModel()

    BaseScaffold(
        content = {
            val context = LocalContext.current
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .padding(it),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Buttons follow the order of actions, and each click lambda is remembered per
                // action so it is not rebuilt on every recomposition.
                actions.forEach { debugAction ->
                    PrimaryButton(
                        text = debugAction.title,
                        onClick = remember(debugAction) { { debugAction.callBack() } }
                    )
                }

                PrimaryButton(text = "Skapa felrapport",
                    onClick = remember(context, model) {
                        {
                            // The report is assembled when the button is tapped, so the version,
                            // attachment and body reflect the state at that moment.
                            val subject = "Felrapport Android ${getVersion(context)}"
                            val attachment = model.getReportFile(context)
                            val body = model.getReportBody(context)
                            Intent(Intent.ACTION_SEND).apply {
                                type = "text/html"
                                putExtra(Intent.EXTRA_SUBJECT, subject)
                                putExtra(Intent.EXTRA_TEXT, body)
                                putExtra(Intent.EXTRA_STREAM, attachment)
                                // Lets the receiving app read the attachment URI; assigning flags
                                // this way replaces any flags set earlier.
                                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            }.also { intent -> context.startActivity(intent) }
                        }
                    })

                PrimaryButton(text = "Visa loggar",
                    onClick = remember(navHostController) { { navHostController.navigate("logs") } })
                debugDrawerExtras()
            }
        },
        title = "Debugmeny",
        navHostController = navHostController,
        onBack = onExit,
    )
}
