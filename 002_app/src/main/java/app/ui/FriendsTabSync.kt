package app.ui

import android.text.TextUtils
import com.bytedance.hox.Hox
import com.bytedance.mt.protector.impl.collections.ListProtector

object FriendsTabSync {

    /**
     * Linear scan by tag. TextUtils.equals treats two null tags as equal.
     */
    fun existsMatchingTag(name: String, items: List<TabItem>): Boolean {
        for (item in items) {
            if (TextUtils.equals(item.tag(), name)) return true
        }
        return false
    }

    /**
     * Synchronizes the store's tabs with [newItems]; when anything changed, the tabs are
     * sorted into the order of [newItems] and Hox's caches are reset.
     */
    fun syncTabs(host: HostActivity, store: TabNodeStore, oldItems: List<TabItem>, newItems: List<TabItem>) {
        var structureChanged = oldItems.size != newItems.size

        // Remove [TabNode]s that are present in oldItems but absent from newItems
        for (old in oldItems) {
            // Only TabNode entries are removed. Other items missing from newItems are ignored.
            if (old is TabNode && !existsMatchingTag(old.tag(), newItems)) {
                store.removeTab(old)
                structureChanged = true
            }
        }

        // Insert [TabItem]s that are present in newItems but absent from oldItems
        for (n in newItems) {
            if (!existsMatchingTag(n.tag(), oldItems)) {
                // A new item that is not a TabNode is not inserted, but it still counts as a
                // change. That triggers the sort and the cache reset.
                if (n is TabNode) store.updateTab(n)
                structureChanged = true
            }
        }

        // Same tabs: check whether their order changed
        if (!structureChanged) {
            if (newItems.size != oldItems.size) return
            val count = newItems.size
            var i = 0
            // The loop does not stop at the first mismatch. Every position is compared; the result
            // is the same.
            while (i < count) {
                if (!TextUtils.equals(
                        (ListProtector.get(newItems, i) as TabItem).tag(),
                        (ListProtector.get(oldItems, i) as TabItem).tag()
                    )
                ) {
                    structureChanged = true
                }
                i++
            }
            // Returning here leaves the store order and the Hox caches untouched.
            if (!structureChanged) return
        }

        // Sort
        store.tabs.sortBy { tab -> newItems.indexOfFirst { TextUtils.equals(it.tag(), tab.tag()) } }

        // Reset caches
        val hox = Hox.from(host)
        // Runs after every sync that changed the tab set or order.
        hox.nodeCache.clear()
        hox.viewCache.clear()
    }

}
