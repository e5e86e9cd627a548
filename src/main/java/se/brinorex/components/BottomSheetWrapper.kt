/*
 * Wraps the Material3 modal bottom sheet with rounded 16dp top corners, the theme's thin backdrop
 * as scrim and a custom header placed in the drag-handle slot. The header stacks a centred handle
 * pill, an optional close icon at the top end and an optional title at the top start. Swipe
 * dismissal and the close icon share one resolved dismiss callback. Because the title and close
 * icon live inside the handle slot, hiding the handle hides them too.
 */
package se.brinorex.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme

/**
 * [showCloseIcon] if you want to show a clickable "x" in the bottom sheet
 * [hideHandle] if you want to hide the draggable handle at the top of the drawer
 * [containerColor] background color
 * [onDismissRequest] when drawer closes by swiping or clicking the "x"
 * [title] optional title shown at the top of the drawer
 *
 */

@Composable
fun BottomSheetWrapper(
    sheetState: SheetState? = null,
    showCloseIcon: Boolean = false,
    modifier: Modifier = Modifier,
    hideHandle: Boolean = false,
    onDismissRequest: () -> Unit = {},
    containerColor: Color = BrinorexTheme.customColorScheme.background.primaryBase,
    title: String? = null,
    // Other names the callers give the sheet state and the dismiss action.
    modalBottomSheetState: SheetState? = null,
    onDismiss: (() -> Unit)? = null,
    sheetContent: @Composable ColumnScope.() -> Unit,
) {
    // Callers must pass either sheetState or modalBottomSheetState, with sheetState taking
    // priority; if both are null, the !! throws a NullPointerException.
    val sheetState = (sheetState ?: modalBottomSheetState)!!
    // A non-null onDismiss overrides onDismissRequest, so a caller passing both gets only
    // onDismiss.
    val onDismissRequest = onDismiss ?: onDismissRequest
    val colorBackdrop = BrinorexTheme.customColorScheme.backdrop
    val customShape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp
    )
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        shape = customShape,
        containerColor = containerColor,
        scrimColor = colorBackdrop.overlayThin,
        dragHandle = {
            if (!hideHandle) {
                // Filling the width lets the TopEnd and TopStart alignments below reach the
                // sheet's edges while the handle stays centred.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    BrinorexDragHandle(
                        modifier = Modifier.align(Alignment.TopCenter)
                    )

                    // The close icon receives the same resolved callback as swipe dismissal.
                    if (showCloseIcon) {
                        CloseImage(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            onClick = onDismissRequest
                        )
                    }
                    // The 28dp top padding places the title below the handle pill rather than over
                    // it.
                    if (title != null) {
                        TextPrimary(
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(start = 16.dp, top = 28.dp, bottom = 8.dp),
                            text = title,
                            fontStyle = Fonts.mediumLG,
                        )
                    }
                }
            }
        },
        contentWindowInsets = { WindowInsets() },
        content = sheetContent,
    )
    val scope = rememberCoroutineScope()
    BackHandler(enabled = false) {
        scope.launch { sheetState.hide() }
    }
}

@Composable
fun BrinorexDragHandle(modifier: Modifier = Modifier) {
    // The Surface has empty content, so any visible width or height of the pill must come from the
    // modifier passed in; the 8dp vertical padding only adds spacing around it.
    Surface(
        modifier = modifier.padding(vertical = 8.dp),
        shape = RoundedCornerShape(28.dp),
        color = BrinorexTheme.customColorScheme.system.greyNonOpaque,
    ) { }
}
