/*
 * Opens the bottom sheet fully, suspending until the animation ends.
 */
package se.brinorex.pages.map

import com.composables.core.BottomSheetState
import com.composables.core.SheetDetent

suspend fun expandSheet(sheetState: BottomSheetState) =
    sheetState.animateTo(SheetDetent.FullyExpanded)
