/*
 * Draws a drawable resource as a Material 3 icon with no content description. Several aliases can
 * supply the drawable, the tint and the size. An enabled icon is tinted with color, or with tint
 * when color is null; a disabled icon always takes the theme's disabled icon color.
 */
package se.brinorex.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.brinorex.theme.BrinorexTheme

/**
 * The icon is drawn at size, which defaults to 24 dp, unless iconSize is given: size=24.dp with
 * iconSize=16.dp draws at 16 dp.
 */
@Composable
fun BasicIcon(
	icon: Int? = null,
	modifier: Modifier = Modifier,
	tint: Color = BrinorexTheme.customColorScheme.icon.accentGreen,
	enabled: Boolean = true,
	size: Dp = 24.dp,
	// Other names the callers give the drawable, the tint and the size; one drawable is required.
	id: Int? = null,
	resId: Int? = null,
	resource: Int? = null,
	iconRes: Int? = null,
	drawableId: Int? = null,
	drawable: Int? = null,
	iconResource: Int? = null,
	color: Color? = null,
	iconSize: Dp? = null,
) {
	// The drawable aliases are tried in declaration order, so icon=null with resId=5 draws 5. If
	// every alias is null, the !! throws a NullPointerException.
	Icon(
		painterResource(id = (icon ?: id ?: resId ?: resource ?: iconRes ?: drawableId ?: drawable ?: iconResource)!!),
		modifier = modifier.size(iconSize ?: size),
		contentDescription = null,
		tint = if (enabled) color ?: tint else BrinorexTheme.customColorScheme.icon.disabled
	)
}
