/*
 * Renders a full-screen page that the back button cannot leave, showing a logo, two text resources
 * and one button that opens a link taken from string resources. ForceUpdatePage and its preview
 * both draw the same private content, so the preview matches the real screen. The button's click
 * handler tries the primary link string first and uses the secondary one only when the first call
 * throws ActivityNotFoundException.
 */
package se.brinorex.pages.forced_update

import android.content.ActivityNotFoundException
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import se.brinorex.components.PrimaryButtonFlush
import se.brinorex.components.TextPrimary
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.tryOpenLink
import timber.log.Timber

/**
 * Public entry point that takes no parameters and draws the page content.
 */
@Composable
fun ForceUpdatePage() {
    ForceUpdatePageContent()
}

/**
 * Calls the same content as the real page, so the preview shows exactly what users see.
 */
@Preview
@Composable
fun ForceUpdatePagePreview() {
    ForceUpdatePageContent()
}

@Composable
private fun ForceUpdatePageContent() {
    // Disable back navigation
    BackHandler {}

    // The context is read during composition because the click lambda runs outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    // Both strings are resolved here so they can be keys of the remembered click lambda below.
    val marketPrimary = stringResource(id = R.string.market_primary)
    val marketSecondary = stringResource(id = R.string.market_secondary)

    // The zIndex of 0.1f draws this box above sibling content with a lower zIndex. The navigation
    // bar inset padding keeps the button clear of the system navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(0.1f)
            .background(BrinorexTheme.customColorScheme.background.primaryBase)
            .windowInsetsPadding(WindowInsets.navigationBars),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the drawable to the box without keeping its aspect ratio, and the
        // tint recolours it with the elevated background colour.
        Image(
            painter = painterResource(id = R.drawable.background_bear),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(BrinorexTheme.customColorScheme.background.primaryElevated)
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // This spacer and the one before the button share the leftover height equally, which
            // centres the logo and texts above the button.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.ic_brinorex_logo),
                contentDescription = "",
                modifier = Modifier.size(80.dp)
            )
            TextPrimary(
                text = stringResource(id = R.string.update_required),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                style = Fonts.medium2XL,
                textAlign = TextAlign.Center
            )
            TextPrimary(
                text = stringResource(id = R.string.update_info),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                style = Fonts.regularBase,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.weight(1f))
            // Keying remember on the context and both strings keeps the same onClick instance
            // across recompositions until one of them changes.
            PrimaryButtonFlush(
                text = stringResource(id = R.string.update),
                icon = R.drawable.ic_link,
                onClick = remember(context, marketPrimary, marketSecondary) {
                    {
                        // Fall back to the secondary market link if the primary one can't be opened
                        try {
                            tryOpenLink(context, marketPrimary)
                        } catch (e: ActivityNotFoundException) {
                            // The error is logged before the retry; an exception from the
                            // secondary call is not caught here.
                            Timber.e(e)
                            tryOpenLink(context, marketSecondary)
                        }
                    }
                }
            )
        }
    }
}
