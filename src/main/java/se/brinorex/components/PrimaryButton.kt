/*
 * Renders a rounded primary Compose button whose height, icon size, label style and spacer widths
 * all come from a two-value size. Caller parameters are normalised first: a size alias overrides
 * buttonSize, and the first non-null of three text parameters becomes the label. The button
 * content is laid out in order as an optional leading icon, a weighted centred label, a spacer
 * that appears only with an icon, and an optional divided trailing icon with its own click
 * handler. A preview shows the medium size under both theme states.
 */
package se.brinorex.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.brinorex.data.ButtonSize
import se.brinorex.data.ThemeState
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.theme.primaryButtonColors

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    enabled: Boolean = true,
    extras: Boolean = false,
    buttonSize: ButtonSize = ButtonSize.L,
    onExtrasClick: (() -> Unit)? = null,
    text: String? = null,
    // Other names the callers give the size and the text; a text is required.
    size: ButtonSize? = null,
    title: String? = null,
    buttonText: String? = null,
    onClick: () -> Unit,
) {
    // The size alias wins when both are given, so size = M with buttonSize = L renders M.
    val buttonSize = size ?: buttonSize
    // Takes the first non-null of text, title and buttonText; if all three are null, the !! throws
    // a NullPointerException during composition.
    val text = (text ?: title ?: buttonText)!!
    // One colour is shared by both icons and the label, and it switches to the disabled fill
    // colour when enabled is false.
    val colorIcon = if (enabled)
        BrinorexTheme.customColorScheme.system.white
    else
        BrinorexTheme.customColorScheme.fill.onDisabled

    // heightIn sets only a minimum, so taller content can still make the button exceed 44 or 56
    // dp.
    val buttonHeight = when (buttonSize) {
        ButtonSize.M -> 44.dp
        ButtonSize.L -> 56.dp
    }

    // Content padding is zero, so all horizontal spacing comes from the icon padding and spacers
    // below.
    Button(onClick = { if (enabled) onClick() }, modifier = modifier.heightIn(buttonHeight), enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = BrinorexTheme.customColorScheme.primaryButtonColors(),
        contentPadding = PaddingValues(0.dp)
    ) {
        val iconContentSize = when (buttonSize) {
            ButtonSize.M -> 24.dp
            ButtonSize.L -> 32.dp
        }
        // With the 16 dp start padding, the leading icon takes 40 dp of width at M (24 + 16) and
        // 48 dp at L (32 + 16).
        if (icon != null) Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier
            .padding(start = 16.dp, top = 6.dp, bottom = 6.dp)
            .size(iconContentSize), tint = colorIcon)
        if (extras) Spacer(modifier = Modifier.size(44.dp))

        // weight(1f) gives the label box whatever width the icons and spacers leave, so the text
        // is centred within that remaining space.
        Box(modifier = Modifier
            .weight(1f)
            .height(44.dp)) {
            Text(
                modifier = Modifier.align(Alignment.Center), text = text, color = colorIcon, textAlign = TextAlign.Center,
                style = when (buttonSize) {
                    ButtonSize.M -> Fonts.mediumSM
                    ButtonSize.L -> Fonts.mediumBase
                }
            )
        }
        // This spacer is added only when there is a leading icon; it is 32 dp at M, against the 40
        // dp the icon occupies.
        if (icon != null) Spacer(modifier = Modifier.size(
            when (buttonSize) {
                ButtonSize.M -> 32.dp
                ButtonSize.L -> 44.dp
            }
        ))
        if (extras) {
            // The trailing area is clickable separately from the button; if onExtrasClick is null,
            // tapping it does nothing.
            Row(modifier = Modifier.clickable { onExtrasClick?.invoke() }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                VerticalDivider(
                    modifier = Modifier.height(64.dp),
                    color = BrinorexTheme.customColorScheme.system.black20
                )
                Icon(
                    painter = painterResource(id = R.drawable.unfold_more),
                    contentDescription = null,
                    modifier = Modifier.padding(16.dp).size(iconContentSize),
                    tint = colorIcon
                )
            }
        }
    }
}

@Preview
@Composable
private fun PrimaryButtonPreview() {
    Column(modifier = Modifier) {
        BrinorexTheme(ThemeState.Dark) {
            // The dark case passes an icon, while the light case has no icon and passes onClick as
            // a trailing lambda.
            PrimaryButton(text = "Regular", buttonSize = ButtonSize.M, icon = R.drawable.shopping_cart, onClick = {})
        }
        BrinorexTheme(ThemeState.Light) {
            PrimaryButton(text = "Regular", buttonSize = ButtonSize.M) { }
        }
    }
}
