/*
 * Formats an epoch-millisecond timestamp as text in the default locale and system time zone; the
 * pattern "LL" picks the medium localized date style, and any other pattern has its tokens
 * rewritten into DateTimeFormatter letters first.
 */
package app.ui

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

class PatternDateFormatter(val pattern : String) {

    fun format(timeStampMillis : Long) : String {
        val locale = Locale.getDefault()
        val formatter = if ( pattern == "LL") {
            DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        } else {
            val jp = initPattern(pattern)
            DateTimeFormatter.ofPattern(jp, locale)
        }
        return formatter.withLocale(locale)
            .withZone(ZoneId.systemDefault())
            .format(Instant.ofEpochMilli(timeStampMillis))
    }

    // Maps the pattern's year and day tokens to DateTimeFormatter letters.
    private fun initPattern(pattern : String) : String {
        var pt = pattern
        pt = pt.replace("YYYY", "yyyy")
        // The four-letter token must go first: replacing "ddd" earlier would turn "dddd" into
        // "EEEd".
        pt = pt.replace("dddd", "EEEE")
        pt = pt.replace("ddd", "EEE")
        pt = pt.replace("DD","dd")
        pt = pt.replace("D","d")
        return pt
    }

    companion object
}
