/*
 * Shared diff checks for aweme-backed feed items, switched by FriendsDiffFlag.awemeDiffEnable().
 * With the flag on, content sameness is plain equality and identity compares the aweme aid and
 * author uid. With the flag off, content sameness does that aid and uid check and identity goes to
 * ItemTypeComparator.
 */
package app.ui

/**
 * 抽出所有 Aweme item 通用的 diff 逻辑，供各 AwemeFeedItem 实现复用
 */
object AwemeItemUtils {
    /**
     * Every item whose aid is null gets the same empty key.
     */
    fun awemeKey(item: AwemeFeedItem): String =
        item.aweme.aid ?: ""

    fun areAwemeContentsSame(item: AwemeFeedItem, other: ListItem2): Boolean {
        if (FriendsDiffFlag.awemeDiffEnable()) return other == item
        if (other !is AwemeFeedItem)            return false
        // Two null awemes pass both null checks and then match on aid, since both ids are null.
        if (item.aweme == null && other.aweme != null) return false
        if (item.aweme != null && other.aweme == null) return false
        if (item.aweme?.aid != other.aweme?.aid)       return false
        if (item.author?.uid != other.author?.uid)     return false
        return true
    }

    fun areAwemeItemsSame(item: AwemeFeedItem, other: ListItem2): Boolean {
        if (!FriendsDiffFlag.awemeDiffEnable()) {
            return ItemTypeComparator.isSameItemType(item, other)   // 走 type 比较
        }
        if (other !is AwemeFeedItem)                    return false
        if (item.aweme == null && other.aweme != null)  return false
        if (item.aweme != null && other.aweme == null)  return false
        if (item.aweme?.aid != other.aweme?.aid)        return false
        if (item.author?.uid != other.author?.uid)      return false
        return true
    }
}
