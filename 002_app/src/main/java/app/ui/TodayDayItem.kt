/*
 * Day marker whose diff checks replace BaseDiffItem's. With the gate off, TodayDayItem(3) matches
 * any other TodayDayItem(3) through equals on day. With the gate on, only the same instance
 * matches.
 */
package app.ui

data class TodayDayItem(val day: Int? = null) : BaseDiffItem() {
    override fun areItemTheSame(any: ListItem2): Boolean {
        if (!StoryArchiveV2Gate.isEnabled) {
            return any == this
        }
        return any is TodayDayItem && this === any
    }

    override fun areContentsTheSame(any: ListItem2): Boolean {
        if (!StoryArchiveV2Gate.isEnabled) {
            return any == this
        }
        return any is TodayDayItem && this === any
    }
}
