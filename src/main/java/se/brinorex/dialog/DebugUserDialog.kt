/*
 * Shows a debug user dialog as an alert dialog whose card holds a padded, vertically scrollable
 * column, and routes every dismiss request to onDismiss.
 */
package se.brinorex.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.brinorex.components.BasicCard

@Composable
fun DebugUserDialog(
    onLoginClick: () -> Unit,
    onQRLoginClick: () -> Unit,
    onTestQRLoginClick: () -> Unit,
    onTestBankId: () -> Unit,
    onDismiss: () -> Unit
) {
    // BasicAlertDialog adds no buttons or title of its own, so the card below is the whole visible
    // body.
    BasicAlertDialog(
        onDismissRequest = onDismiss
    ) {
        BasicCard {
            // The 8 dp spacing and start alignment apply to any children placed in this column.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
            }
        }
    }

}
