package se.brinorex.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme

/** Chevron icon tinted with the theme's primary icon color by default. */
@Composable
fun BrinorexNextIcon(modifier: Modifier = Modifier, tint: Color = BrinorexTheme.customColorScheme.icon.primary) =
  Icon(painterResource(R.drawable.chevron), contentDescription = null, modifier, tint)

/**
 * Wrapped in BrinorexTheme because the icon's default tint comes from BrinorexTheme.customColorScheme,
 * so the preview renders with theme colors.
 */
@[Preview]
@Composable
fun PreviewBrinorexNextIcon() = BrinorexTheme { BrinorexNextIcon() }
