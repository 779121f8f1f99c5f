/*
 * Supplies the calendar page's list state and builds the full grid of calendar items. The view
 * model plugs into the shared feed base class: it returns CalendarViewState for both its default
 * and created states and reports that it is not in archive mode. The companion builder walks month
 * by month from a start month up to the current month. For each month it emits a header, leading
 * blanks, day items and trailing blanks, so the day cells fill whole seven-day rows.
 */
package com.ss.android.ugc.aweme.story.archive2.calendar

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ui.ArchiveDayItem
import common.AssemContextProvider
import common.AssemViewModelFactory
import common.AvatarListParams
import common.CalendarStateBase
import common.CalendarViewState
import common.EmptyCallback
import app.ui.EmptyDayItem
import app.ui.MonthHeaderItem
import app.ui.TodayDayItem
import common.ViewModelDelegate
import common.ViewModelState
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import com.ss.android.ugc.aweme.story.archive2.feed.StoryArchiveV2FeedSharedViewModel
import java.util.Calendar

class StoryArchiveV2CalendarViewModel :
    StoryArchiveV2FeedSharedViewModel<CalendarStateBase, CalendarViewState>() {

    private val archiveViewModel: StoryArchiveV2ArchiveViewModel by ViewModelDelegate(
        StoryArchiveV2ArchiveViewModel::class,
        null,
        EmptyCallback(),
        AssemContextProvider.from(this),
        AssemViewModelFactory.from((this as Any) as? HasDefaultViewModelProviderFactory),
        { it },
        null,
        null,
        null
    )

    override fun defaultState(): ViewModelState = CalendarViewState(0)

    override fun isArchiveMode(): Boolean = false

    /**
     * Ignores the incoming state and builds a new CalendarViewState from the params and the four
     * strings.
     */
    override fun createState(
        state: CalendarStateBase,
        params: AvatarListParams,
        first: String,
        second: String,
        third: String,
        fourth: String
    ): CalendarStateBase {
        return CalendarViewState(params, first, second, third, fourth)
    }

    companion object {
        // Builds month headers and day cells from the given month/year up to today, padded to full weeks.
        @JvmStatic
        fun buildCalendarItems(
            startMonth: Int,
            startYear: Int
        ): List<Any> {
            // startMonth is 1-based (1 = January); a start later than the current month returns an
            // empty list.
            val items = arrayListOf<Any>()

            val today = Calendar.getInstance()
            // Calendar.MONTH is 0-based, so one is added to compare it with the 1-based loop
            // month.
            val currentMonth = today[Calendar.MONTH] + 1
            val currentYear = today[Calendar.YEAR]

            val cal = Calendar.getInstance()

            var month = startMonth
            var year = startYear

            while (year < currentYear || (year == currentYear && month <= currentMonth)) {
                run {

                    run {
                        // A separate cleared Calendar gives the header the first instant of the
                        // month in the default time zone.
                        val firstDayOfMonth = Calendar.getInstance()
                            .apply {
                                clear()
                                set(Calendar.YEAR, year)
                                set(Calendar.MONTH, month - 1)
                            }
                            .timeInMillis

                        items.add(
                            MonthHeaderItem(firstDayOfMonth)
                        )
                    }


                    cal.clear()
                    cal.set(year, month - 1, 1)


                    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so a month gets 0 to 6 leading blanks
                    // with Sunday as the first column; for example, a month starting on Wednesday
                    // (4) gets 3.
                    val firstDayOfWeek = cal[Calendar.DAY_OF_WEEK] - 1
                    val daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH)

                    repeat(firstDayOfWeek) {
                        items.add(
                            EmptyDayItem(0)
                        )
                    }

                    val isCurrentMonth = (year == currentYear && month == currentMonth)
                    // For the current month the days stop at today; otherwise they run to the
                    // month's actual length, which accounts for leap years.
                    val lastDay = if (isCurrentMonth) today[Calendar.DAY_OF_MONTH] else daysInMonth

                    for (day in 1..lastDay) {
                        // Today gets a TodayDayItem in place of an archive cell, and the loop ends
                        // there.
                        if (isCurrentMonth && day == lastDay) {
                            items.add(TodayDayItem(0))
                            break
                        }

                        // Timestamps are stored in seconds at local midnight, since cal was
                        // cleared and only date fields were set.
                        cal.set(Calendar.DAY_OF_MONTH, day)
                        items.add(
                            ArchiveDayItem(cal.timeInMillis / 1000, null, null, false)
                        )
                    }

                    // Example: 3 leading blanks plus 31 days is 34 cells, and 34 % 7 = 6, so 1
                    // trailing blank is added; a remainder of 0 adds none because of the outer %
                    // 7.
                    val cellsUsedInWeek = firstDayOfWeek + lastDay
                    val remainder = cellsUsedInWeek % 7
                    val trailingEmpty = (7 - remainder) % 7

                    repeat(trailingEmpty) {
                        items.add(EmptyDayItem(0))
                    }
                }

                // Advances to the next month, rolling December over to January of the next year.
                if (month == 12) {
                    month = 1
                    year++
                } else {
                    month++
                }
            }

            return items
        }
    }
}
