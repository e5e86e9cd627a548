/*
 * Holds two composable lambdas that stack SecondaryButton instances in a column over the theme's
 * primary base background, 8 dp apart, so their looks can be compared side by side. The first
 * covers loading with and without the ic_bank_id icon, plus a disabled button. The second drops
 * the disabled case and adds the ic_cog icon, the ButtonSize.M size and wrap = true. Every onClick
 * is empty, so pressing a button does nothing. The lambdas share no state and can be invoked in
 * any order.
 */
package se.brinorex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.brinorex.data.ButtonSize
import se.brinorex.privat.R
import se.brinorex.theme.BrinorexTheme

/**
 * Being internal, these values are visible only inside this module; each lambda is created once,
 * when the object is first accessed, and then reused.
 */
internal object ComposableSingletonsSecondaryButtonKt {
  // Preview content: the basic SecondaryButton states
  internal val `lambda$-1822532003`: @Composable () -> Unit = {
    Column(modifier = Modifier.background(BrinorexTheme.customColorScheme.background.primaryBase), verticalArrangement = Arrangement.spacedBy(8.dp), content = {
      SecondaryButton(loading = true, onClick = {  }, text = "Button text")
      SecondaryButton(icon = R.drawable.ic_bank_id, loading = true, onClick = {  }, text = "Button text")
      SecondaryButton(icon = R.drawable.ic_bank_id, loading = false, onClick = {  }, text = "Button text")
      SecondaryButton(loading = false, onClick = {  }, text = "Button text")
      SecondaryButton(loading = false, enabled = false, onClick = {  }, text = "Button text")
    })
  }

  // Preview content: states plus size and text wrapping variants
  internal val `lambda$1715772038`: @Composable () -> Unit = {
    Column(modifier = Modifier.background(BrinorexTheme.customColorScheme.background.primaryBase), verticalArrangement = Arrangement.spacedBy(8.dp), content = {
      SecondaryButton(loading = true, onClick = {  }, text = "Button text")
      SecondaryButton(icon = R.drawable.ic_bank_id, loading = true, onClick =
          {  }, text = "Button text")
      SecondaryButton(icon = R.drawable.ic_bank_id, loading = false, onClick =
          {  }, text = "Button text")
      SecondaryButton(loading = false, onClick = {  }, text = "Button text")
      SecondaryButton(icon = R.drawable.ic_cog, loading = true, onClick = {  }, text = "Button text")
      SecondaryButton(icon = R.drawable.ic_cog, loading = true, onClick = {
          }, text = "Button text M", size = ButtonSize.M)
      SecondaryButton(icon = R.drawable.ic_cog, loading = true, onClick = {
          }, text = "Button wrap text", wrap = true)
    })
  }
}
