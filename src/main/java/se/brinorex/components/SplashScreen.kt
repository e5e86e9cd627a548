/*
 * Fills the screen with an orange background and shows the app logo centered on it, tagged
 * "splash" so UI tests can find it.
 */
package se.brinorex.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import se.brinorex.privat.R
import se.brinorex.theme.ColorPalette

@Composable
fun SplashScreen() {
    // With a single child, SpaceEvenly places the logo at the vertical middle, and the 16.dp
    // padding is applied inside the background.
    Column(
        modifier = Modifier
            .testTag("splash")
            .fillMaxSize()
            .background(ColorPalette.orange300)
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription keeps accessibility services from announcing the logo.
        Image(
            painter = painterResource(id = R.drawable.ic_brinorex_logo),
            contentDescription = null,
            modifier = Modifier.size(180.dp)
        )
    }
}
