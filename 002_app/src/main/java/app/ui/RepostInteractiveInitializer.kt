/*
 * Routes repost feed loading to the assem: if it is already loaded, loadRepostFeedData is posted
 * with a 200 delay on the default executor; otherwise the call is stored as its pending loader.
 * Data updates are ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsRepostInteractiveAssem

/**
 * Repost 页交互层回调，将数据加载委托给 [FriendsRepostInteractiveAssem]。
 */
class RepostInteractiveInitializer(
    val assembly: FriendsRepostInteractiveAssem
) : InteractiveCallback {

    override fun loadRepostFeed() {
        if (assembly.isLoaded) {
            ThreadUtils.postDelayed(
                200L,
                ExecutorProvider.defaultExecutor(),
                Runnable { assembly.loadRepostFeedData() }
            )
        } else {
            assembly.pendingLoader = { assembly.loadRepostFeedData() }
        }
    }

    override fun onDataUpdated(result: HashMap<*, *>?) {}
}
