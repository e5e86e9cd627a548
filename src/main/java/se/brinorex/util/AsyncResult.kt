/*
 * Models an asynchronous operation as success with data, failure with a throwable, or a loading or
 * refreshing marker, with helpers to read or transform only the success data.
 */
package se.brinorex.util

/**
 * A generic class for async results.
 */
sealed class AsyncResult<out T> {
    data class Success<out T>(val data: T) : AsyncResult<T>()
    data class Error(val exception: Throwable) : AsyncResult<Nothing>() {
        constructor(string: String) : this(RuntimeException(string))
    }

    data object Loading : AsyncResult<Nothing>()
    data object Refreshing : AsyncResult<Nothing>()

    val dataOrNull: T? get() = (this as? Success)?.data

    fun <U> mapData(map: (T) -> U): AsyncResult<U> {
        return when (this) {
            is Success -> Success(map(data))
            is Error -> this
            Loading -> Loading
            Refreshing -> Refreshing
        }
    }

    /**
     * Refreshing also counts as not loading, so only the initial Loading state returns false.
     */
    val isNotLoading: Boolean get() = this !is Loading
}
