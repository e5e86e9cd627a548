/*
 * Suspends while the bottom sheet animates to the given detent.
 */
package se.brinorex.pages.map

import com.composables.core.BottomSheetState
import com.composables.core.SheetDetent

suspend fun animateSheetTo(
    sheetState: BottomSheetState,
    initialPeekDetent: SheetDetent
) = sheetState.animateTo(initialPeekDetent)
