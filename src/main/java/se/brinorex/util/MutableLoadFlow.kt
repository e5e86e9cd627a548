/*
 * Wraps a state flow whose value is filled by the suspend load function and reloaded when
 * changeFlow emits a new value. Each change is checked in order: clearCheck may null a held value;
 * otherwise a change unequal to the last one and accepted by changeCheck triggers load, unless
 * loadCheck rejects it. The state is combined with the changes, and only the state is passed
 * downstream. An AsyncResult.Error state triggers one extra load per subscription. update, refresh
 * and emit write the same state directly, without the checks.
 */
package se.brinorex.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import timber.log.Timber

class MutableLoadFlow<T>(
    private val load: suspend () -> T,
    @Suppress("UNCHECKED_CAST")
    private val changeCheck: ((Any?) -> Boolean)? = null,
    @Suppress("UNCHECKED_CAST")
    private val loadCheck: ((Any?) -> Boolean)? = null,
    @Suppress("UNCHECKED_CAST")
    private val clearCheck: ((Any?) -> Boolean)? = null,
    changeFlow: Flow<Any?> = flowOf(true),
    initialValue: T? = null,
    logTag: String?,
) {
    private val tag = logTag ?: "FlowUtil"
    /**
     * Starts as Unit so the first change, such as the default true from flowOf(true), counts as
     * new and triggers a load. It is not reset per subscription, so a later subscriber that gets
     * the same change value does not reload.
     */
    private var lastChange: Any? = Unit
    private val mutableStateFlow = MutableStateFlow<T?>(initialValue)
    /**
     * Allows one reload of an Error state per subscription. It is reset on each subscription and
     * cleared when loadCheck rejects a change.
     */
    private var retryOnError = true

    val flow = mutableStateFlow
        .onSubscription {
            Timber.tag(tag).d("onSubscription")
            retryOnError = true
        }
        .combineTransform(
            changeFlow
                .transform { change ->
                    Timber.tag(tag).d("changeFlow $change")
                    // Clearing comes first: a change that passes clearCheck while a value is held
                    // only nulls the state and skips loading, even if the change is new. If the
                    // value is already null, the change falls through to the load branch.
                    when {
                        (clearCheck != null && clearCheck.invoke(change)) &&
                            mutableStateFlow.value != null -> {
                            mutableStateFlow.emit(null)
                            Timber.tag(tag).d("ClearData")
                        }
                        change != lastChange &&
                            (changeCheck == null || changeCheck.invoke(change)) -> {
                            Timber.tag(tag).d("detected changeIndicator load.invoke()")
                            lastChange = change
                            Timber.tag(tag).d("LoadCheck is null ${loadCheck == null}")
                            if (loadCheck == null || loadCheck.invoke(change)) {
                                Timber.tag(tag).d("LoadCheck true, load data")
                                mutableStateFlow.emit(load.invoke())
                            } else {
                                Timber.tag(tag).d("LoadCheck FALSE")
                                retryOnError = false
                            }
                        }
                    }
                    // Every change is passed on, even an ignored one, because combineTransform
                    // emits nothing until both sources have emitted.
                    emit(change)
                }
        ) { state, _ ->
            // On an error state, reload once per subscription and still pass the current state on
            if (state is AsyncResult.Error && retryOnError) {
                // Cleared before loading, because the emit below makes this block run again with
                // the new state, and a repeated Error would otherwise reload without end.
                retryOnError = false
                val result = load.invoke()
                Timber.tag(tag).d("load.invoke() result = $result")
                mutableStateFlow.emit(result)
            }
            emit(state)
        }

    fun update(function: (value: T?) -> T?) = mutableStateFlow.update(function)
    /**
     * Loads and emits unconditionally, with no check and no change to lastChange.
     */
    suspend fun update() = mutableStateFlow.emit(load.invoke())

    /**
     * Shows refreshValue while load runs; if load returns AsyncResult.Error, the previous value is
     * put back, so a failed refresh never replaces the held data.
     */
    suspend fun refresh(refreshValue: T) {
        val old = mutableStateFlow.value
        mutableStateFlow.emit(refreshValue)
        val result = load.invoke()
        if (result is AsyncResult.Error) {
            mutableStateFlow.emit(old)
        } else {
            mutableStateFlow.emit(result)
        }
    }

    val value: T? get() = mutableStateFlow.value
    suspend fun emit(value: T?) = mutableStateFlow.emit(value)
}
