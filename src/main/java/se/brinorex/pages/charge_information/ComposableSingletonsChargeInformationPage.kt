/*
 * Builds the content of a scrollable question-and-answer page about charging, as a composable that
 * takes the padding it is given by an enclosing layout. The page shows two questions, each
 * followed by its answer; the second answer is a numbered list of three lines, and a footnote
 * comes last. Any list line that contains the account-site text becomes a tappable row that opens
 * the full address, with that text drawn in the green accent colour.
 */
package se.brinorex.pages.charge_information

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.tryOpenLink

/** Text that marks an answer line as a link to the account site. */
private const val MITT_BRINOREX_URL_SUBSTRING = "account.fuel.example"

/**
 * Full address opened when a tapped line matches; the shorter constant above is only used to
 * detect and highlight the matching text.
 */
private const val MITT_BRINOREX_URL_RAW = "https://account.fuel.example"

@OptIn(ComposeCompilerApi::class)
object ComposableSingletonsChargeInformationPage {
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$319392875`: @Composable (PaddingValues) -> Unit =
            @Composable { it: PaddingValues ->
                val context = LocalContext.current
                // The given padding is applied outside the scroll, so content never scrolls under
                // the surrounding bars; the inner 16 dp is applied inside the scroll, so it moves
                // with the content.
                Column(
                    modifier = Modifier.padding(it).verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    TextPrimary(
                        text = stringResource(R.string.ev_charging_q1),
                        style = Fonts.mediumLG,
                    )
                    TextPrimary(
                        text = stringResource(R.string.ev_charging_a1),
                        style = Fonts.regularBase,
                    )
                    // Divides the first question and answer from the second.
                    SeparatorNonOpaque()
                    TextPrimary(
                        text = stringResource(R.string.ev_charging_q2),
                        style = Fonts.mediumLG,
                    )
                    Column(horizontalAlignment = Alignment.Start) {
                        // The three answer lines are read as resources and then laid out in order,
                        // so the list numbering follows this order.
                        listOf(
                                stringResource(R.string.ev_charging_a2_1),
                                stringResource(R.string.ev_charging_a2_2),
                                stringResource(R.string.ev_charging_a2_3),
                            )
                            .forEachIndexed { index, s ->
                                val url = s.contains(MITT_BRINOREX_URL_SUBSTRING)
                                // The click handler is remembered per line and rebuilt only when
                                // the context changes. It is created for every line, but it only
                                // fires on lines that contain the match.
                                val openUrl =
                                    remember(context) {
                                        { context.tryOpenLink(MITT_BRINOREX_URL_RAW) }
                                    }
                                // Because clickable comes before fillMaxWidth and padding, the
                                // whole row, including its padding, is the tap target. When url is
                                // false the row ignores taps.
                                Row(
                                    modifier =
                                        Modifier.clickable(
                                                enabled = url,
                                                onClick = openUrl,
                                            )
                                            .fillMaxWidth()
                                            .padding(4.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // The number label is one-based, so index 0 shows "1.".
                                    TextPrimary(
                                        text = "${index + 1}.",
                                        modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                                        style = Fonts.regularBase,
                                    )
                                    // Matching lines get a styled string; all other lines are
                                    // drawn as plain text.
                                    if (url) {
                                        val textColor = BrinorexTheme.customColorScheme.label.primary
                                        val annotatedText = buildAnnotatedString {
                                            append(s)
                                            // url being true guarantees a match, so startIndex is
                                            // never -1. Only the first occurrence is coloured; for
                                            // example, a match at index 10 colours the span from
                                            // 10 to 10 plus the length of the match.
                                            val startIndex = s.indexOf(MITT_BRINOREX_URL_SUBSTRING)
                                            addStyle(
                                                style =
                                                    SpanStyle(
                                                        color =
                                                            BrinorexTheme.customColorScheme.label.accentGreen
                                                    ),
                                                start = startIndex,
                                                end = startIndex + MITT_BRINOREX_URL_SUBSTRING.length,
                                            )
                                        }
                                        // The base colour of the whole line is the primary label
                                        // colour, and the green span overrides it for the matched
                                        // part. The colour producer is remembered by colour, so it
                                        // is replaced only when the theme colour changes.
                                        BasicText(
                                            text = annotatedText,
                                            style = Fonts.regularBase,
                                            color = remember(textColor) { ColorProducer { textColor } },
                                        )
                                    } else {
                                        TextPrimary(
                                            text = s,
                                            style = Fonts.regularBase,
                                        )
                                    }
                                }
                            }
                    }
                    // The footnote uses a smaller font and is the last item in the scrolling
                    // column.
                    TextPrimary(
                        text = stringResource(R.string.ev_charging_footnote),
                        style = Fonts.regularSM,
                    )
                }
            }
}
