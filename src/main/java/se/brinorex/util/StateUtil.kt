/*
 * Turns a Flow into a StateFlow that starts at defaultValue and stops collecting 5000 ms after its
 * last subscriber leaves.
 */
package se.brinorex.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

fun <T> Flow<T>.defaultStateIn(scope: CoroutineScope, defaultValue: T) =
    stateIn(scope, SharingStarted.WhileSubscribed(5000), defaultValue)
