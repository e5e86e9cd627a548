package se.brinorex.pages.map

import com.composables.core.BottomSheetState

/**
 * Unlike expandSheet, this targets MidDetent rather than a SheetDetent built-in.
 */
suspend fun animateSheetToMid(sheetState: BottomSheetState) = sheetState.animateTo(MidDetent)
