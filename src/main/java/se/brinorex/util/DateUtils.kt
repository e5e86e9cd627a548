/*
 * Formats java.time values as Swedish or locale-dependent date strings and month headers. Most
 * formatters are built once and shared, but formatDayMonth builds its own on each call. The header
 * helpers accept null and return an empty string for it.
 */
package se.brinorex.util

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.TemporalAccessor
import java.util.Locale

val SWEDISH_LOCALE: Locale
    get() = Locale.forLanguageTag("sv-SE")

private val dateFormatDayMonthYear = DateTimeFormatter.ofPattern("dd MMM yyyy", SWEDISH_LOCALE)

/**
 * This formatter takes the JVM default locale when it is created, not Swedish, so its month names
 * follow that locale.
 */
private val dateFormatDayMonthYearTime = DateTimeFormatter.ofPattern("dd MMMM yyyy, HH:mm")

private val dateFormatDayMonthYearTimeSeconds =
    DateTimeFormatter.ofPattern("dd MMMM yyyy, HH:mm:ss")

fun TemporalAccessor.formatDayMonthYear() = dateFormatDayMonthYear.format(this)

fun TemporalAccessor.formatDayMonth(): String {
    val day = DateTimeFormatter.ofPattern("dd", SWEDISH_LOCALE).format(this)
    val monthLong = DateTimeFormatter.ofPattern("MMMM", SWEDISH_LOCALE).format(this)
    // Cuts the full month name to three letters instead of using MMM, so "september" becomes
    // "sep".
    val month = monthLong.take(3)

    return "$day $month"

}

fun TemporalAccessor.formatDayMonthYearTime() = dateFormatDayMonthYearTime.format(this)

fun TemporalAccessor.formatDayMonthYearTimeSeconds() =
    dateFormatDayMonthYearTimeSeconds.format(this)

fun LocalDateTime?.getMonthHeader(): String {
    if (this == null) {
        return ""
    }

    val month = month.getDisplayName(TextStyle.FULL, Locale.getDefault()).uppercase()
    val year = year

    return "$month $year"
}

fun LocalDateTime?.getShortHeader(): String {
    val day = this?.dayOfMonth ?: return ""
    val month =
        this.month.getDisplayName(TextStyle.FULL, Locale.getDefault()).lowercase().take(3)

    return "$day $month"
}
