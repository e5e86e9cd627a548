/*
 * Renders a tappable card row with up to three stacked text lines on the left and an optional
 * remotely loaded image on the right. Each text line and the image appear only when their argument
 * is non-null. The image switches between a 140 by 80 dp banner and an 80 dp square with rounded
 * corners, depending on imageFillWidth. Coil shows the placeholder drawable while the URL loads.
 */
package se.brinorex.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme

@Composable
fun CardRich(
    category: String?,
    title: String?,
    body: String?,
    imageUrl: String?,
    imageFillWidth: Boolean = false,
    onClick: () -> Unit
) {
    // Clickable sits after clip and background but before padding, so the touch area and ripple
    // cover the whole rounded card, including its 16 dp inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(BrinorexTheme.customColorScheme.background.primaryElevated)
            .clickable {
                onClick()
            }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text Column
        Column(
            modifier = Modifier
                .weight(0.1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The column is the only weighted child of the Row, so it gets whatever width the
            // spacer and image leave. If all three strings are null, the column is empty but still
            // takes that width.
            if (category != null) {
                TextPrimary(category)
            }
            if (title != null) {
                TextPrimary(title)
            }
            if (body != null) {
                TextPrimary(body)
            }
        }

        // When imageUrl is null, neither the 16 dp spacer nor an image is added, and the text
        // column fills the full padded width.
        imageUrl?.let {
            Spacer(Modifier.width(16.dp))
            if (imageFillWidth) {
                // Banner variant: the image is scaled to match the 140 dp width while keeping its
                // aspect ratio, and its corners are not rounded.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = it,
                        placeholder = painterResource(id = R.drawable.stamp_card_placeholder),
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .width(140.dp)
                        .height(80.dp),
                    contentScale = ContentScale.FillWidth

                )
            } else {
                // Square variant: the image is scaled to match the 80 dp height while keeping its
                // aspect ratio, and its corners are rounded to match the card.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = it,
                        placeholder = painterResource(id = R.drawable.stamp_card_placeholder),
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}
