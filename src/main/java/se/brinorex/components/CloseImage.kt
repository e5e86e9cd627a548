/*
 * Shows a small close icon on a grey circle and calls onClick when it is tapped. The test tag lets
 * UI tests find it.
 */
package se.brinorex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import se.brinorex.privat.R
import se.brinorex.theme.ColorPalette
import se.brinorex.theme.BrinorexTheme

@Composable
fun CloseImage(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Because clickable comes before padding, the tap target is the 14dp icon plus 8dp on each
    // side, which makes a 30dp square.
    Icon(
        painter = painterResource(id = R.drawable.ic_x),
        contentDescription = null,
        modifier = modifier
            .testTag("close_image")
            .clickable { onClick() }
            .padding(8.dp)
            .size(14.dp)
            .drawBehind {
                // drawBehind sees the 14dp box, so the radius is 14dp. The circle is 28dp across
                // and reaches 7dp past the icon on each side, which stays inside the 8dp padding.
                drawCircle(ColorPalette.systemGreyNonOpaque, radius = size.maxDimension)
            },
        tint = BrinorexTheme.customColorScheme.symbol.placeholder
    )
}
