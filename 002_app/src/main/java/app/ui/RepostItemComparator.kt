/*
 * Content check for repost items: repost id and repost time must match before the aweme content
 * check in AwemeItemUtils runs. Two reposts of the same aweme therefore differ when their ids or
 * times differ.
 */
package app.ui

/**
 * 抽出转发 item 通用的内容比对逻辑
 */
object RepostItemComparator {
    fun isRepostContentSame(item: RepostFeedItem, other: ListItem2): Boolean {
        if (other !is RepostFeedItem)                                    return false
        if (item.repostModel.repostId   != other.repostModel.repostId)  return false
        if (item.repostModel.repostTime != other.repostModel.repostTime) return false
        return AwemeItemUtils.areAwemeContentsSame(item, other)
    }
}
