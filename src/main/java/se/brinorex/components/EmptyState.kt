/*
 * Draws a centered placeholder for screens with nothing to show: an optional icon, a required
 * title and an optional body, all from Android resources. Two parameter names cover each of the
 * three inputs. The first name is used when set, and the merged values then fill the column.
 */
package se.brinorex.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

@Composable
fun EmptyState(
    @DrawableRes icon: Int? = null,
    @StringRes title: Int? = null,
    @StringRes body: Int? = null,
    // Other names the callers give the icon, the title and the body; a title is required.
    @DrawableRes iconId: Int? = null,
    @StringRes resIDTitle: Int? = null,
    @StringRes resIDBody: Int? = null,
) {
    // When both names are given, the first one wins. For example, icon = A with iconId = B shows
    // A.
    val icon = icon ?: iconId
    // Throws a NullPointerException during composition when neither title nor resIDTitle is
    // passed.
    val title = (title ?: resIDTitle)!!
    val body = body ?: resIDBody
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("empty_state"),
        contentAlignment = Alignment.TopStart
    ) {
        // The column's own Center alignment overrides the Box's TopStart, so the block sits in the
        // middle of the full-size Box.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            icon?.let { BasicIcon(icon = icon, size = 40.dp) }

            // Both spacers are drawn whether or not an icon or body exists, so a title-only state
            // still keeps 16 dp above the title and 8 dp below it.
            Spacer(modifier = Modifier.height(16.dp))
            TextPrimary(stringResource(id = title), textStyle = Fonts.mediumLG)
            Spacer(modifier = Modifier.height(8.dp))
            body?.let {
                TextSecondary(
                    text = stringResource(id = it),
                    textStyle = Fonts.regularSM,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@[Composable Preview]
private fun EmptyStatePreview() {
    BrinorexTheme {
        EmptyState(title = R.string.strings_empty_state_label)
    }
}
