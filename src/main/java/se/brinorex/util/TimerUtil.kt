/*
 * Formats a count of seconds as zero-padded hours:minutes:seconds, with hours unbounded.
 */
package se.brinorex.util

import java.util.Locale

import kotlin.math.roundToInt

fun Double?.toTimerText(): String {
    // 3725.6 rounds to 3726 and gives 01:02:06, and null gives 00:00:00.
    val time = this?.roundToInt() ?: 0
    val seconds: String = zeroPad(time % 60)
    val minutes: String = zeroPad((time / 60) % 60)
    val hours: String = zeroPad((time / 3600))
    return "$hours:$minutes:$seconds"
}

private fun zeroPad(input: Int): String =
    String.format(Locale.getDefault(), "%02d", input)
