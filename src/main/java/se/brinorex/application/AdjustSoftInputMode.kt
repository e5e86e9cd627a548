/*
 * Sets the activity window to pan, not resize, when the soft keyboard opens.
 */
package se.brinorex.application

import android.view.WindowManager

private fun MainActivityB2B.adjustSoftInputMode() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
}
