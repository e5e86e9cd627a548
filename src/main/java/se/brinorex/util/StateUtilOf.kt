package se.brinorex.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The same as flow.defaultStateIn(scope, default), for callers that pass the flow as an argument.
 */
fun <T> defaultStateIn(flow: Flow<T>, scope: CoroutineScope, default: T) = flow.defaultStateIn(scope, default)
