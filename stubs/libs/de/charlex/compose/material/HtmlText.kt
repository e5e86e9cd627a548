// Stand-in for de.charlex.compose.material.HtmlText (html-text library, not served): hands the HTML to
// Compose's own AnnotatedString.fromHtml and maps span colours as the callers ask.
package de.charlex.compose.material

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml

/** Shows [text] as HTML; spans coloured with a key of [colorMap] take its value, uncoloured text [fallbackColor]. */
@OptIn(ExperimentalTextApi::class)
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    linkStyle: SpanStyle = SpanStyle(),
    colorMap: Map<Color, Color> = emptyMap(),
    fallbackColor: Color = Color.Unspecified,
) {
    val annotated = remember(text, linkStyle, colorMap) {
        AnnotatedString.fromHtml(text, TextLinkStyles(linkStyle)).mapAnnotations { range ->
            val span = range.item
            val color = (span as? SpanStyle)?.color?.let { colorMap[it] }
            if (color == null) range else AnnotatedString.Range(span.copy(color = color), range.start, range.end, range.tag)
        }
    }
    Text(annotated, modifier, style = style.copy(color = style.color.takeOrElse { fallbackColor }))
}
