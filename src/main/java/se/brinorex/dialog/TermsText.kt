/*
 * Renders a centred block of consent text in the secondary colour. Four string resources are
 * stitched into one AnnotatedString, and the second and fourth become tappable web links drawn in
 * the accent colour.
 */
package se.brinorex.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun TermsText() {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = buildAnnotatedString {
            // Spaces between segments are appended here rather than stored in the resources, so
            // the translations should carry no edge spaces or the gaps would double.
            append(stringResource(id = R.string.agree_terms_1))
            append(" ")
            // withLink annotates only the text appended inside its block, so just this resource
            // becomes tappable. When tapped, LinkAnnotation.Url opens its address through the
            // composition's URI handler.
            withLink(
                LinkAnnotation.Url(
                    url = "https://www.fuelco.example/privacy/",
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = BrinorexTheme.customColorScheme.label.accent
                        )
                    )
                )
            ) {
                append(stringResource(id = R.string.agree_terms_2))
            }
            append(" ")
            append(stringResource(id = R.string.agree_terms_3))
            append(" ")
            withLink(
                LinkAnnotation.Url(
                    url = "https://www.fuelco.example/app/terms/",
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = BrinorexTheme.customColorScheme.label.accent
                        )
                    )
                )
            ) {
                append(stringResource(id = R.string.agree_terms_4))
            }
            // The closing full stop is added in code, so the last resource should end without
            // punctuation.
            append(".")
        },
        color = BrinorexTheme.customColorScheme.label.secondary,
        textAlign = TextAlign.Center,
        style = Fonts.regularXS
    )
}
