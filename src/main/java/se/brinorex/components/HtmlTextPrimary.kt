/*
 * Shows an HTML string through the HtmlText composable in the primary label colour. List markup is
 * rewritten into bullets first, links are underlined, and black spans are remapped to the theme
 * colour.
 */
package se.brinorex.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import de.charlex.compose.material.HtmlText
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun HtmlTextPrimary(
    modifier: Modifier = Modifier,
    style: TextStyle = Fonts.regularBase,
    text: String
) {
    // List tags are flattened into bullet lines separated by line breaks
    val newF = remember(text) {
        // Keyed on text, so the rewrite reruns only when the string changes. For example,
        // "<ul><li>A</li><li>B</li></ul>" becomes "• A<br>• B<br>", leaving a trailing break, and
        // ordered lists lose their numbering.
        text
            .replace("<ul>", "")
            .replace("</ul>", "")
            .replace("<ol>", "")
            .replace("</ol>", "")
            .replace("<li>", "\u2022 ")
            .replace("</li>", "<br>")
    }

    // colorMap swaps only exact Color.Black, and fallbackColor also uses the primary label colour.
    HtmlText(
        modifier = modifier,
        text = newF,
        linkStyle = SpanStyle(
            color = BrinorexTheme.customColorScheme.label.primary, textDecoration = TextDecoration.Underline
        ),
        style = style,
        colorMap = mapOf(Color.Black to BrinorexTheme.customColorScheme.label.primary),
        fallbackColor = BrinorexTheme.customColorScheme.label.primary
    )
}
