package se.brinorex.util

import android.content.Context

/**
 * The installed version name, or null when the package has none.
 */
fun Context.getVersion(): String? = packageManager.getPackageInfo(packageName, 0).versionName
