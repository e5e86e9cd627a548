/*
 * Renders a one-line hint in secondary text, optionally led by an info icon in the theme's
 * placeholder icon colour. When the icon is hidden, a fixed 16dp spacer keeps the text indented
 * from the row's start.
 */
package se.brinorex.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

/**
 * The caller's modifier styles only the outer row. The icon and text paddings are fixed here.
 */
@Composable
fun HelperText(
    text: String,
    modifier: Modifier = Modifier,
    showIcon: Boolean = true
) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
        if (showIcon) {
            BasicIcon(
                icon = R.drawable.info,
                modifier = Modifier.padding(8.dp),
                color = BrinorexTheme.customColorScheme.icon.placeholder,
                size = 16.dp
            )
        }
        // The icon and the spacer are mutually exclusive, so exactly one of them comes before the
        // text.
        if (!showIcon) {
            Spacer(modifier = Modifier.width(16.dp))
        }
        // The 16dp end padding keeps wrapped lines off the trailing edge.
        TextSecondary(
            text = text,
            style = Fonts.regularSM,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(end = 16.dp)
        )
    }
}

@Preview(showBackground = true, widthDp = 412, heightDp = 76)
@Composable
private fun HelperTextPreview() {
    BrinorexTheme {
        HelperText("Bilens 4 x shell x points")
    }
}
