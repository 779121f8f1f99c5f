/*
 * Passes RecyclerView scroll callbacks on: each registered listener gets the event first, in list
 * order, and then the assem is told. Because the list is copy-on-write, listeners can be added or
 * removed during dispatch, and a running loop keeps its own snapshot.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3FeedListAssem
import java.util.concurrent.CopyOnWriteArrayList

// Dispatches scroll events to the registered listeners and notifies the assem
class FriendsV3ScrollDispatcher(private val assem: FriendsV3FeedListAssem) : RvOnScrollListener() {

    val listeners: CopyOnWriteArrayList<RvOnScrollListener> by lazy {
        CopyOnWriteArrayList()
    }

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        for (listener in listeners) {
            listener.onScrollStateChanged(rv, newState)
        }
        assem.onScrollStateChange(newState)
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        for (listener in listeners) {
            listener.onScrolled(rv, dx, dy)
        }
        assem.onListScrolled(rv, dx, dy)
    }
}
