package se.brinorex.pages.receipt

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * Uses the platform share drawable, so no app icon resource is needed.
 */
val shareIconLambda: @Composable (() -> Unit) = {
    Image(painterResource(android.R.drawable.ic_menu_share), contentDescription = "share")
}
