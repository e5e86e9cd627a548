/*
 * Draws a compact, tappable green charging banner: a bolt icon with a charging label, a timer icon
 * with the charge time from ChargeInfo, then a show label and unfold icon at the far right. Every
 * icon and text uses the inverted label colour so it reads on the accent background, and onClick
 * fires for a tap anywhere on the row.
 */
package se.brinorex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import se.brinorex.data.ChargeInfo
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.toTimerText

@Composable
fun MinimizedCharge(
    modifier: Modifier,
    chargeInfo: ChargeInfo,
    onClick: () -> Unit,
) {
    // Modifier order matters here: clickable comes before clip, so the tap area is the unclipped
    // bounds, and background comes before padding, so the green fill reaches under the 16dp inset.
    Row(
        modifier =
            modifier
                .clickable { onClick() }
                .clip(RoundedCornerShape(8.dp))
                .background(BrinorexTheme.customColorScheme.background.accentGreen)
                .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BasicIcon(
            R.drawable.ic_bolt_filled,
            tint = BrinorexTheme.customColorScheme.label.primaryInverted,
            size = 16.dp)
        TextPrimary(
            stringResource(R.string.charging),
            font = Fonts.regularBase,
            color = BrinorexTheme.customColorScheme.label.primaryInverted,
        )
        Spacer(Modifier.width(8.dp))
        BasicIcon(
            R.drawable.timer_filled,
            tint = BrinorexTheme.customColorScheme.label.primaryInverted,
            size = 16.dp)
        // Only this text depends on chargeInfo, formatted through toTimerText on each
        // recomposition.
        TextPrimary(
            chargeInfo.chargeTime.toTimerText(),
            font = Fonts.regularBase,
            color = BrinorexTheme.customColorScheme.label.primaryInverted,
        )
        // Weight 1f takes all remaining row width and pushes the show label and unfold icon to the
        // end, while the 8dp spacer above only separates the two icon-and-text groups.
        Spacer(Modifier.weight(1f))
        Text(
            stringResource(R.string.show),
            color = BrinorexTheme.customColorScheme.label.primaryInverted,
            style = Fonts.mediumSM,
        )
        BasicIcon(
            R.drawable.unfold_more,
            size = 24.dp,
            tint = BrinorexTheme.customColorScheme.label.primaryInverted,
        )
    }
}
