/*
 * Shows a debug login picker as an alert dialog with two entries, QR code and BankId, each drawn
 * by DebugLoginPerson inside a card. A tap on an entry runs the matching no-argument callback, and
 * a dismiss request such as a back press or a tap outside goes to onDismiss. The dialog stays on
 * screen until the caller stops composing it, so callers must hide it through their own state.
 */
package se.brinorex.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.brinorex.components.BasicCard
import se.brinorex.components.DebugLoginPerson

@Composable
fun DebugB2BUserDialog(
    onLoginClick: () -> Unit,
    onQRLoginClick: () -> Unit,
    onDebugLoginClick: (userLevelRangeIndex: Int) -> Unit,
    onDismiss: () -> Unit
) {
    val text = remember { mutableStateOf("") }

    BasicAlertDialog(
        onDismissRequest = onDismiss
    ) {
        BasicCard {
            // Scroll comes before padding in the modifier chain, so the 16 dp padding sits inside
            // the scrolled area and moves with the entries.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Both entries pass -1 as id and drop the index that onClick
                // receives, calling the plain callback instead. Each lambda is remembered per
                // callback, so recomposition hands DebugLoginPerson the same instance.
                DebugLoginPerson(
                    name = "QR-kod",
                    id = -1,
                    onClick = remember(onQRLoginClick) { { _ -> onQRLoginClick() } },
                    false,
                )

                // Uses the same remembered-wrapper pattern as the QR entry, and passes the
                // trailing false positionally as the fourth argument.
                DebugLoginPerson(
                    name = "BankId",
                    id = -1,
                    onClick = remember(onLoginClick) { { _ -> onLoginClick() } },
                    false,
                )
            }
        }
    }

}
