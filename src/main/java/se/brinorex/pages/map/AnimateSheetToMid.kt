package se.brinorex.pages.map

import com.composables.core.BottomSheetState
import com.composables.core.SheetDetent

/**
 * Unlike expandSheet, this targets MidDetent rather than a SheetDetent built-in.
 */
suspend fun animateSheetToMid(sheetState: BottomSheetState) = sheetState.animateTo(MidDetent)

/**
 * Half the screen: the height the station details open at. A sheet lower than that stays at its
 * own height.
 */
val MidDetent = SheetDetent("mid") { containerHeight, sheetHeight ->
    minOf(containerHeight * 0.5f, sheetHeight)
}
