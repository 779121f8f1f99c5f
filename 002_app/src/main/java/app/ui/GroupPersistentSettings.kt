/*
 * Holds a group's persistent settings, which here is only the poll setting.
 */
package app.ui

public data class GroupPersistentSettings(
    val poll: GroupPollSetting,
)
