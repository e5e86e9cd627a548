/*
 * Draws one map filter choice: an optional tag-type icon and the tag name on the left, a switch on
 * the right. The row holds no state, since the checked state arrives as selected. A tap on the row
 * and a flip of the switch both report the same tag and key through onSlugToggled, so the switch
 * only moves once the caller changes selected.
 */
package se.brinorex.pages.map.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.components.BasicCard
import se.brinorex.components.BasicIcon
import se.brinorex.components.BrinorexSwitch
import se.brinorex.components.TextPrimary
import se.brinorex.network.data.station.Tag
import se.brinorex.network.data.station.TagType
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

/**
 * Shows an unselected AdBlue tag inside a card, with a callback that does nothing.
 */
@Preview(name = "default", group = "app", fontScale = 1f)
@Composable
private fun FilterItemRowPreview() {
    BasicCard {
        FilterItemRow(
            tag = Tag("AdBlue", "id", TagType.ADBLUE),
            selected = false,
            onSlugToggled = { _, _ -> },
            key = "key",
        )
    }
}

@Composable
fun FilterItemRow(
    key: String,
    tag: Tag,
    selected: Boolean,
    onSlugToggled: (Tag, String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Passing key along with tag lets one callback serve rows that are told apart by
                // key.
                onSlugToggled(tag, key)
            }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the icon and name take all the width the switch leaves, which keeps the
        // switch at the far end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Drawable resource of the tag type, if it has one
            val icon = tag.tagType.getIcon()

            // With no drawable, the icon box and its spacer are both skipped, so the name starts
            // at the row's padding.
            if (icon != null) {
                Box(
                    modifier = Modifier.size(24.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Icon-style types are tinted with the theme's primary icon colour, while
                    // other drawables are drawn in their own colours.
                    if (tag.tagType.isIcon()) {
                        BasicIcon(
                            resource = icon,
                            tint = BrinorexTheme.customColorScheme.icon.primary,
                        )
                    } else {
                        Image(
                            painter = painterResource(
                                icon,
                            ),
                            contentDescription = "",
                        )
                    }
                }

                Spacer(modifier = Modifier.width(16.dp))
            }

            TextPrimary(
                text = tag.name,
                style = Fonts.regularSM,
            )
        }

        // The switch's new value is ignored, so the toggle goes through the same call as a row
        // tap.
        BrinorexSwitch(checked = selected, onCheckedChange = { onSlugToggled(tag, key) })
    }
}
