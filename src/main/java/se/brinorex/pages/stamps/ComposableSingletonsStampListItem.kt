package se.brinorex.pages.stamps

import androidx.compose.runtime.Composable
import se.brinorex.network.data.stamps.StampCard

// Preview content for StampListItem with the mocked stamp card.
internal object ComposableSingletonsStampListItemKt {
    /**
     * Both entries show the same mocked card. The callback ignores both arguments, so taps do
     * nothing.
     */
    val `lambda$-773444557`: @Composable () -> Unit = {
        StampListItem(StampCard.mocked) { _, _ -> }
    }

    val `lambda$-1530107812`: @Composable () -> Unit = {
        StampListItem(StampCard.mocked) { _, _ -> }
    }
}
