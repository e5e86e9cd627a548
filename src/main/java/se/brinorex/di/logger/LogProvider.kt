/*
 * Keeps an in-memory list of log items, newest first and capped at 500, and exposes it as a
 * read-only StateFlow. log is the only writer, and each call publishes a new list.
 */
package se.brinorex.di.logger

import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class LogProvider {
    private val _logs = MutableStateFlow<List<LogItem>>(emptyList())
    val logs: StateFlow<List<LogItem>> = _logs.asStateFlow()

    private val limit = 500

    fun log(logItem: LogItem) {
        _logs.update {
            it.toMutableList()
                .apply {
                    // Index 0 holds the newest item, so the entry removed at lastIndex is always
                    // the oldest.
                    add(0, logItem)
                    // Trimming is decided by the size of the list after the new item was added
                    if (size > limit) {
                        try {
                            removeAt(lastIndex)
                        } catch (_: Exception) {
                        }
                    }
                }
        }
    }
}
