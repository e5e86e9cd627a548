package se.brinorex.util

import android.content.Context

/**
 * The same as context.getVersion(), for callers that pass the context as an argument.
 */
fun getVersion(context: Context): String? = context.getVersion()
