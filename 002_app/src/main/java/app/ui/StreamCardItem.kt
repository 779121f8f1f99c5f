/*
 * List item wrapping a watch-later entry; two items count as the same when their anchor ids match.
 */
package app.ui

import webcast.api.audience.WatchLaterHistoryResp

data class StreamCardItem(
    val item: WatchLaterHistoryResp.Item
) : BaseDiffItem2() {
    override fun areItemTheSame(other: ListItem2): Boolean {
        return other is StreamCardItem &&
            other.item.anchor?.id == item.anchor?.id
    }
}
