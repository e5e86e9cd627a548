// Stand-in for com.composables:core's bottom sheet (BottomSheetState, SheetDetent, BottomSheet; not
// served), on Compose foundation: a sheet at the bottom of its container whose visible height is
// animated between detents and can be dragged, settling at the nearest detent.
package com.composables.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/** A height the sheet can rest at, worked out from the container's and the sheet's full height. */
class SheetDetent(
    val identifier: String,
    val calculateDetentHeight: (containerHeight: Dp, sheetHeight: Dp) -> Dp,
) {
    companion object {
        val Hidden = SheetDetent("hidden") { _, _ -> 0.dp }
        val FullyExpanded = SheetDetent("fully-expanded") { _, sheetHeight -> sheetHeight }
    }
}

@Stable
class BottomSheetState(
    initialDetent: SheetDetent,
    val detents: List<SheetDetent>,
    private val animationSpec: AnimationSpec<Float> = tween(),
) {
    /** The detent the sheet rests at, or is moving to. */
    var currentDetent by mutableStateOf(initialDetent)
        private set

    internal val visibleHeight = Animatable(0f)
    internal var containerHeight by mutableIntStateOf(0)
    internal var sheetHeight by mutableIntStateOf(0)
    internal var density = Density(1f)

    internal fun heightOf(detent: SheetDetent): Float = with(density) {
        detent.calculateDetentHeight(containerHeight.toDp(), sheetHeight.toDp()).toPx()
    }.coerceIn(0f, sheetHeight.toFloat())

    suspend fun animateTo(detent: SheetDetent) {
        currentDetent = detent
        visibleHeight.animateTo(heightOf(detent), animationSpec)
    }
}

@Composable
fun rememberBottomSheetState(
    initialDetent: SheetDetent,
    detents: List<SheetDetent> = listOf(SheetDetent.Hidden, SheetDetent.FullyExpanded),
): BottomSheetState = remember { BottomSheetState(initialDetent, detents) }

@Composable
fun BottomSheet(state: BottomSheetState, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val scope = rememberCoroutineScope()
    state.density = LocalDensity.current
    val dragState = rememberDraggableState { delta ->
        scope.launch {
            state.visibleHeight.snapTo((state.visibleHeight.value - delta).coerceIn(0f, state.sheetHeight.toFloat()))
        }
    }
    // A new container or sheet size moves the sheet to its detent's new height.
    LaunchedEffect(state.containerHeight, state.sheetHeight) {
        if (!state.visibleHeight.isRunning) state.visibleHeight.snapTo(state.heightOf(state.currentDetent))
    }
    Box(Modifier.fillMaxSize().onSizeChanged { state.containerHeight = it.height }, Alignment.BottomCenter) {
        Box(
            modifier
                .onSizeChanged { state.sheetHeight = it.height }
                .offset { IntOffset(0, (state.sheetHeight - state.visibleHeight.value).roundToInt()) }
                .draggable(dragState, Orientation.Vertical, onDragStopped = {
                    state.animateTo(state.detents.minBy { abs(state.heightOf(it) - state.visibleHeight.value) })
                }),
        ) { content() }
    }
}
