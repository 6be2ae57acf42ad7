/*
 * Formats an epoch-millisecond instant with the given pattern in the device's default locale and
 * time zone.
 */
package app.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateText {
    @JvmStatic
    fun format(epochMillis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(epochMillis))
}
