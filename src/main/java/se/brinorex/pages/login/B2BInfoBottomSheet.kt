/*
 * Shows a modal bottom sheet with a title, two numbered three-item lists under signatory and
 * employee headings, and a card with two rows that open external web pages. B2BInfoBottomSheet
 * puts the content inside BottomSheetWrapper and passes the dismiss callback through unchanged.
 * The preview renders the content alone, without the sheet. The content column reads the context
 * once so that the row click handlers can open links, and B2BInfoRow draws each numbered list
 * item.
 */
package se.brinorex.pages.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.components.BasicCard
import se.brinorex.components.BasicIcon
import se.brinorex.components.BottomSheetWrapper
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.util.tryOpenLink

@Composable
fun B2BInfoBottomSheet(onDismiss: () -> Unit) {
    // Setting skipPartiallyExpanded to true makes the sheet open straight to full height instead
    // of stopping at a half-height state, while the drag handle stays visible.
    BottomSheetWrapper(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        hideHandle = false,
        onDismiss = onDismiss
    ) {
        B2BInfoBottomSheetContent()
    }
}

@Preview
@Composable
fun PreviewB2BInfoBottomSheet() {
    // Only the inner column is previewed, so no sheet state or dismiss callback is needed.
    B2BInfoBottomSheetContent()
}

@Composable
fun B2BInfoBottomSheetContent() {
    // The context is read here during composition because the clickable lambdas below run outside
    // composition and cannot read LocalContext themselves.
    val context = LocalContext.current
    // Because padding comes before verticalScroll, the 16dp inset stays fixed outside the
    // scrolling area. fillMaxHeight(0.9F) caps the column at 90% of the available height.
    Column(
        modifier =
            Modifier.fillMaxHeight(0.9F)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        TextPrimary(
            text =
                stringResource(
                    id = R.string.onboarding_info_title,
                ),
            style = Fonts.mediumLG,
        )

        Spacer(Modifier.height(8.dp))

        TextPrimary(
            text =
                stringResource(
                    id = R.string.as_signatory,
                ),
            style = Fonts.mediumBase,
        )
        // forEachIndexed counts from 0, so adding 1 labels the three rows 1., 2. and 3. The
        // employee list below restarts at 1 in the same way.
        listOf(
            stringResource(R.string.as_signatory_1),
            stringResource(R.string.as_signatory_2),
            stringResource(R.string.as_signatory_3),
        ).forEachIndexed { index, text ->
            B2BInfoRow(index + 1, text)
        }

        Spacer(Modifier.height(8.dp))

        TextPrimary(
            text =
                stringResource(
                    id = R.string.as_employee,
                ),
            style = Fonts.mediumBase,
        )

        listOf(
            stringResource(R.string.as_employee_1),
            stringResource(R.string.as_employee_2),
            stringResource(R.string.as_employee_3),
        ).forEachIndexed { index, text ->
            B2BInfoRow(index + 1, text)
        }

        // This larger gap sets the link card apart from the two lists above it.
        Spacer(Modifier.height(45.dp))

        BasicCard {
            // Because clickable comes before padding, the tap target covers the whole row
            // including its 16dp padding, not just the icon and text.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            context.tryOpenLink("https://foretagmobile.fuelstation.example/logga-in")
                        }.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                BasicIcon(R.drawable.arrow_outward)

                Spacer(modifier = Modifier.width(16.dp))

                TextPrimary(
                    text = stringResource(id = R.string.register_b2b_account),
                )
            }

            // This separator divides the two link rows inside the same card.
            SeparatorNonOpaque()

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            context.tryOpenLink("https://www.fuelstation.example/foretag/vara-kort/foretagsapp")
                        }.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                BasicIcon(R.drawable.arrow_outward)

                Spacer(modifier = Modifier.width(16.dp))

                TextPrimary(
                    text = stringResource(id = R.string.app_info_b2b),
                )
            }
        }
    }
}

/**
 * Draws one list row: the number text followed by its string. The text gets weight(1f), so it
 * takes the remaining width and wraps in its own column beside the number. For example, index 2
 * renders "2." followed by an 8dp gap.
 */
@Composable
fun B2BInfoRow(
    index: Int,
    text: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        TextPrimary(
            text = "$index.",
            modifier = Modifier.padding(end = 8.dp),
        )
        TextPrimary(
            text = text,
            modifier = Modifier.weight(1f),
        )
    }
}
