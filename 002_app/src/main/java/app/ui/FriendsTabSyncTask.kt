/*
 * Runs as a callable task that reconciles the host's "FRIENDS_TAB" node store with a new tab list.
 * It removes old TabNodes whose tag is gone and adds new nodes whose tag was absent. Only if the
 * size, membership or order changed does it sort the store's tabs into newNodes' order and clear
 * Hox's node and view caches. Listeners are notified in every case, even when no host or matching
 * store is found.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.hox.Hox
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.friendstab.assem.FriendsTabProtocolAssem
import com.ss.android.ugc.aweme.friendstab.protocol.SocialTopTabNode

/**
 * Applies [newNodes] to the "FRIENDS_TAB" node in place of [oldNodes], then notifies the assem's listeners.
 */
class FriendsTabSyncTask(
    val assembly: FriendsTabProtocolAssem,
    val oldNodes: List<SocialTopTabNode>,
    val newNodes: List<SocialTopTabNode>
) : () -> Unit {

    override fun invoke() {
        var structureChanged = oldNodes.size != newNodes.size
        // The host falls back to HostResolver when the assembly has none; if both give null, the
        // store work is skipped but listeners still run.
        val host = assembly.hostActivity ?: HostResolver.findHost(assembly)
        if (host != null) {
            val store = Hox.from(host).findNode("FRIENDS_TAB")
            if (store is TabNodeStore) {
                // Remove nodes that are no longer present
                for (old in oldNodes) {
                    if (old is TabNode && !FriendsTabProtocolAssem.containsTag(old.tag(), newNodes)) {
                        store.removeTab(old)
                        structureChanged = true
                    }
                }

                // Insert nodes that were not present before
                for (added in newNodes) {
                    // Every entry of newNodes must be a TabNode or this cast throws, whereas the
                    // removal loop above tests with is.
                    val node = added as TabNode
                    if (!FriendsTabProtocolAssem.containsTag(node.tag(), oldNodes)) {
                        store.updateTab(node)
                        structureChanged = true
                    }
                }

                // Same tabs: check whether their order changed
                if (!structureChanged && newNodes.size == oldNodes.size) {
                    val count = newNodes.size
                    for (i in 0 until count) {
                        if (!TextUtils.equals(
                                (ListProtector.get(newNodes, i) as TabNode).tag(),
                                (ListProtector.get(oldNodes, i) as TabNode).tag()
                            )
                        ) {
                            structureChanged = true
                            break
                        }
                    }
                }

                if (structureChanged) {
                    // Sort the store's tabs into the order of newNodes
                    store.tabs.sortBy { tab ->
                        newNodes.indexOfFirst { TextUtils.equals((it as TabNode).tag(), tab.tag()) }
                    }
                    val hox = Hox.from(host)
                    hox.nodeCache.clear()
                    hox.viewCache.clear()
                }
            }
        }
        for (listener in assembly.tabChangeListeners) {
            listener.onTabsChanged()
        }
    }
}
