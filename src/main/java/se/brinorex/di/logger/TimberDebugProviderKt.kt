/*
 * Helpers for the Timber trees: toLogItem parses JSON with Gson and returns null on any exception,
 * and toBundle copies a string map into a Bundle.
 */
package se.brinorex.di.logger

import android.os.Bundle
import com.google.gson.Gson

inline fun <reified T> String.toLogItem(): T? {
    return try {
        return Gson().fromJson(this, T::class.java)
    } catch (_: Exception) {
        null
    }
}

fun Map<String, String?>?.toBundle(): Bundle? {
    if (this == null) return null
    return Bundle().apply {
        forEach {
            putString(it.key, it.value)
        }
    }
}
