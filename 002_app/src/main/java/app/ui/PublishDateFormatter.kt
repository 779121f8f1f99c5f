/*
 * Date helper that moves epoch seconds onto the matching local calendar day and formats the result
 * with a lazily built BDDateFormat. If anything in that path throws, it returns an empty string.
 */
package app.ui

import com.bytedance.bddatefmt.BDDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 格式化日期工具类
 */
object PublishDateFormatter {

    /**
     * Built on first access, so the formatter is only constructed when formatTime first runs.
     */
    val dateFormat by lazy {
        BDDateFormat(
            "YYYY-MM-DD:brace",
            "YYYY-MM-DD:brace",
            GET_IN_BETWEEN
        )
    }
    val secondaryDateFormat by lazy { BDDateFormat("YYYY-MM-DD:brace", GET_IS_BETWEEN) }

    // Moves the UTC calendar day of the given epoch seconds onto the local calendar
    fun toDaySeconds(seconds: Long): Long {
        val curCalendar = Calendar.getInstance()
        val dateCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        dateCalendar.time = Date(seconds * 1000)
        // Only year, month and day are copied, so hour, minute and second keep the current local
        // time. For example, 23:30 UTC on a given day lands on that same day locally, even in a
        // zone where that instant already falls on the next day.
        curCalendar.set(dateCalendar[Calendar.YEAR], dateCalendar[Calendar.MONTH], dateCalendar[Calendar.DAY_OF_MONTH])
        return curCalendar.timeInMillis / 1000
    }

    fun formatTime(timestamp: Long) = runCatching {
        // toDaySeconds returns seconds, so the value is multiplied by 1000 again before LIZIZ
        // formats it with the default locale.
        dateFormat.LIZIZ(toDaySeconds(timestamp) * 1000, Locale.getDefault())
    }.getOrNull() ?: ""
}
