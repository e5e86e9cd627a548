/*
 * Holds a card-content lambda with two RadioRow entries that share the theme icon and string, one
 * selected and one not, and a second lambda that passes it to BasicCard.
 */
package se.brinorex.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import se.brinorex.privat.R

object ComposableSingletonsRadioRowKt {
    // Card content: one selected and one unselected RadioRow.
    internal val `lambda$_899377306`: @Composable ColumnScope.() -> Unit = {
        RadioRow(
            icon = R.drawable.ic_theme,
            text = stringResource(R.string.theme),
            selected = true,
            onClick = {},
        )
        RadioRow(
            icon = R.drawable.ic_theme,
            text = stringResource(R.string.theme),
            selected = false,
            onClick = {},
        )
    }

    /**
     * The stored content lambda is passed by reference, so BasicCard receives the same instance on
     * each call.
     */
    internal val `lambda$_1719501979`: @Composable () -> Unit = {
        BasicCard(content = `lambda$_899377306`)
    }
}
