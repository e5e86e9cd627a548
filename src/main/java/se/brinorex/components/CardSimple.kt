/*
 * Draws a rounded, clickable card with an icon row at the top, an optional orange dot on the
 * right, a fixed 32 dp gap, and then a title with an optional second line pinned to the
 * bottom-left. CardSimple first picks the title and background from two pairs of parameters, then
 * lays everything out in one Column. Preview renders one sample card.
 */
package se.brinorex.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.privat.R
import se.brinorex.theme.ColorPalette
import se.brinorex.theme.BrinorexTheme

@Composable
fun CardSimple(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    title: String? = null,
    info: String? = null,
    showDot: Boolean = false,
    background: Color = BrinorexTheme.customColorScheme.background.primaryElevated,
    iconColor: Color = BrinorexTheme.customColorScheme.icon.accentGreen,
    textColor: Color = BrinorexTheme.customColorScheme.label.primary,
    // Other names the callers give the title and the background; a title is required.
    text: String? = null,
    backgroundColor: Color? = null,
    onClick: () -> Unit,
) {
    // The title falls back to text, so title = null with text = "Ladda" shows "Ladda"; if both are
    // null, the !! throws a NullPointerException.
    val title = (title ?: text)!!
    // A non-null backgroundColor overrides background, including its theme default.
    val background = backgroundColor ?: background
    // The order of the modifiers matters: clip comes before background and clickable, so the fill
    // and the ripple both follow the 8 dp corners, and padding comes last, so the whole card stays
    // clickable.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(8.dp))
            .background(background)
            .clickable(
                onClick = { onClick() },
            )
            .padding(16.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BasicIcon(
                icon = iconRes,
                tint = iconColor,
                iconSize = 32.dp,
            )
            if (showDot) {
                // The Box has no content, so its size is the 8 dp padding on each side (16 dp
                // square). drawCircle centres on it with a 12 px radius, which is not dp, so the
                // dot's visual size changes with screen density.
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .drawWithContent {
                            drawCircle(
                                color = ColorPalette.orange600,
                                radius = 12f,
                            )
                        },
                )
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        // When a caller gives the card extra height, fillMaxHeight with BottomStart keeps the text
        // at the bottom edge.
        Box(modifier = Modifier.fillMaxHeight(1f)) {
            Column(modifier = Modifier.align(Alignment.BottomStart)) {
                TextPrimary(
                    text = title,
                    color = textColor,
                    fontWeight = FontWeight.W500,
                )
                // A null info drops both the second line and its 8 dp top gap.
                info?.let {
                    TextSecondary(
                        text = it,
                        modifier = Modifier.padding(top = 8.dp),
                        color = BrinorexTheme.customColorScheme.label.homeCardB2C,
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    CardSimple(
        iconRes = R.drawable.ic_bolt_filled,
        title = "Ladda",
        info = "Laddning pågår",
        onClick = {},
    )
}
