/*
 * ViewModel that exposes an injected ThemeInterface and adds no state of its own.
 */
package se.brinorex.pages.theme

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ThemePageViewModel @Inject constructor(
  val themeInterface: ThemeInterface
): ViewModel()
