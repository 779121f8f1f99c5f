/*
 * Identity check that needs a FeedItem14 with the same type string and the same runtime class
 * before it falls back to equality, so cheap mismatches return early.
 */
package app.ui

/**
 * FeedItem14 接口的通用 type 比较
 */
object ItemTypeComparator {
    fun isSameItemType(item: FeedItem14, other: ListItem2): Boolean {
        if (other !is FeedItem14)              return false
        if (item.type != other.type)           return false
        if (item.javaClass != other.javaClass) return false
        return other == item
    }
}
