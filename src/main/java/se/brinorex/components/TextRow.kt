package se.brinorex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import se.brinorex.theme.Fonts

@Composable
fun TextRow(
    title: String,
    text: String?,
    showSeparator: Boolean = true
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween puts the title at the start and the data at the end edge.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            TextPrimary(
                text = title,
                style = Fonts.regularXS
            )

            // A null value shows as empty text, so the title still gets its row.
            TextPrimary(
                text = text ?: "",
                style = Fonts.regularSM,
                textAlign = TextAlign.End
            )
        }
        // The separator sits outside the padded Row, so it is not inset by the 16dp padding.
        if (showSeparator) {
            SeparatorNonOpaque()
        }
    }
}
