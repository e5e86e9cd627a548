/*
 * Renders a status banner in a Card: a coloured icon strip taken from a SystemBannerState, an
 * optional title over a required body, and an optional close button. The public composable first
 * folds its alias parameters into one body, one state and one close action. It then lays them out
 * in a Row whose height follows its tallest child, so the icon strip and close area can stretch to
 * fill it. Two previews render the same five variants under the default and dark themes.
 */
package se.brinorex.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.data.SystemBannerState
import se.brinorex.data.ThemeState
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

/**
 * Default modifier adds 12dp padding; a caller passing its own modifier replaces that padding
 * rather than adding to it.
 */
@Composable
fun SystemMessageBanner(
    title: String? = null,
    body: String? = null,
    bannerState: SystemBannerState? = null,
    modifier: Modifier = Modifier.padding(12.dp),
    // Other names the callers give the body, the state and the close action; body and state are
    // required.
    message: String? = null,
    subTitle: String? = null,
    state: SystemBannerState? = null,
    messageState: SystemBannerState? = null,
    callback: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
) {
    // The first non-null value wins in the order body, message, subTitle; for example body = null,
    // message = "A", subTitle = "B" gives "A". If all three are null, !! throws a
    // NullPointerException during composition.
    val body = (body ?: message ?: subTitle)!!
    // There is no default state, so one of bannerState, state or messageState must be non-null or
    // composition throws.
    val bannerState = (bannerState ?: state ?: messageState)!!
    // The order here is onClose, callback, onDismiss, not the parameter order. A trailing lambda
    // at the call site binds to onClose, the last parameter.
    val onClose = onClose ?: callback ?: onDismiss
    Card(
        modifier = modifier
    ) {
        // IntrinsicSize.Min sizes the Row to its tallest child's intrinsic height. That gives the
        // icon and close Box a finite height to fillMaxHeight against, so both span the full
        // banner.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .background(BrinorexTheme.customColorScheme.fill.inverted),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Background comes before padding and size, so the coloured strip covers the padding
            // too: 24dp icon plus 8dp per side gives a 40dp-wide strip. A null contentDescription
            // marks the icon as decorative.
            Icon(
                painter = painterResource(id = bannerState.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .background(bannerState.background)
                    .padding(horizontal = 8.dp)
                    .size(24.dp),
                tint = bannerState.iconTint
            )
            // weight(1f) gives the text all width left after the icon and close area, so long text
            // wraps instead of pushing the close button off the row.
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null title is skipped entirely, so the body moves up to the top of the column.
                title?.let {
                    Text(
                        text = it,
                        color = BrinorexTheme.customColorScheme.system.grey6,
                        style = Fonts.mediumXS
                    )
                }
                Text(
                    text = body,
                    color = BrinorexTheme.customColorScheme.system.grey6,
                    style = Fonts.regularXS
                )
            }
            // The close area appears only when the resolved close action is non-null. The test tag
            // lets UI tests find it, and the whole full-height Box is the tap target.
            onClose?.let { onCloseCallback ->
                Box(
                    modifier = Modifier
                        .testTag("banner_close")
                        .fillMaxHeight()
                        .clickable { onCloseCallback() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.close),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = BrinorexTheme.customColorScheme.system.grey6,
                        textAlign = TextAlign.Center,
                        style = Fonts.mediumXS
                    )
                }
            }
        }
    }
}

/**
 * Light-theme preview covering the first and last SystemBannerState entries, with and without
 * title and close button.
 */
@Preview
@Composable
private fun SystemMessageBannerPreview() {
    BrinorexTheme {
        Column {
            SystemMessageBanner(
                title = "This should be the present design",
                body = "Small red information icon vertical center. \n - Title font medium size XS uppercase\n - Body font regular size XS",
                bannerState = SystemBannerState.entries.first(),
            )
            // The trailing empty lambda binds to onClose, so the close button renders but tapping
            // it does nothing.
            SystemMessageBanner(
                title = "With a close button",
                body = "Close button horizontal centered",
                bannerState = SystemBannerState.entries.first(),
            ) {
            }
            SystemMessageBanner(
                body = "Without title",
                bannerState = SystemBannerState.entries.first(),
            )
            SystemMessageBanner(
                title = "With orange warning icon",
                body = "Use this for changes in opening hour from normal. For example end of the season and such.",
                bannerState = SystemBannerState.entries.last(),
            )
            // Long title and body show how both texts wrap beside the icon strip.
            SystemMessageBanner(
                title = "This kind of banner should be associated with something the user does. Like a toast.",
                body = "Why no Material Symbol suggestions should be used for help icons?!1",
                bannerState = SystemBannerState.entries.last(),
            )
        }
    }
}

/**
 * The uiMode flag sets night configuration for the preview, while themeState picks the dark theme
 * passed to BrinorexTheme.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, name = "dark mode")
@Composable
private fun SystemMessageBannerDarkPreview() {
    // Same five variants as the light preview, so the two can be compared side by side.
    BrinorexTheme(themeState = ThemeState.Dark) {
        Column {
            SystemMessageBanner(
                title = "This should be the present design",
                body = "Small red information icon vertical center. \n - Title font medium size XS uppercase\n - Body font regular size XS",
                bannerState = SystemBannerState.entries.first(),
            )
            SystemMessageBanner(
                title = "With a close button",
                body = "Close button horizontal centered",
                bannerState = SystemBannerState.entries.first(),
            ) {
            }
            SystemMessageBanner(
                body = "Without title",
                bannerState = SystemBannerState.entries.first(),
            )
            SystemMessageBanner(
                title = "With orange warning icon",
                body = "Use this for changes in opening hour from normal. For example end of the season and such.",
                bannerState = SystemBannerState.entries.last(),
            )
            SystemMessageBanner(
                title = "This kind of banner should be associated with something the user does. Like a toast.",
                body = "Why no Material Symbol suggestions should be used for help icons?!1",
                bannerState = SystemBannerState.entries.last(),
            )
        }
    }
}
