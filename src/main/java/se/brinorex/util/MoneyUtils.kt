/*
 * Formats amounts as Swedish currency strings using SWEDISH_LOCALE. Quantities are formatted as
 * plain numbers in a given locale, or the default locale when none is given. getLocale supplies
 * the first locale of the current Compose configuration.
 */
package se.brinorex.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.os.ConfigurationCompat
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

fun BigDecimal.toAmountKrString(): String {
  return NumberFormat.getCurrencyInstance(SWEDISH_LOCALE).format(this)
}

fun Float.toAmountKrString(negative: Boolean = false): String {
  return NumberFormat.getCurrencyInstance(SWEDISH_LOCALE).let {
    // Prepends a minus to the formatted text instead of negating the value.
    if (negative) {
      "-${it.format(this)}"
    } else {
      it.format(this)
    }
  }
}

fun Float.toQuantityString(locale: Locale?): String {
  return (locale?.let {
    NumberFormat.getInstance(it)
  } ?: NumberFormat.getInstance()).format(this)
}

fun Double.toAmountKrString(): String {
  return NumberFormat.getCurrencyInstance(SWEDISH_LOCALE).format(this)
}

@Composable
fun getLocale(): Locale?{
  return ConfigurationCompat.getLocales(LocalConfiguration.current).get(0)
}
