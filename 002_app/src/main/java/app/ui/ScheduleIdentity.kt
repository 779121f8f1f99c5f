/*
 * Value naming entry type, tabs, home flag and scene; equality uses all five.
 */
package app.ui

data class ScheduleIdentity(
    val entryType: FeedItem5,
    val topTabName: String,
    val bottomTabName: String,
    val isHome: Boolean,
    val scene: String
)
