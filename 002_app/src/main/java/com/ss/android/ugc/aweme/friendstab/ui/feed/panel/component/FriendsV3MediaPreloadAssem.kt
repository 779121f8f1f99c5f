/*
 * Drives media preloading for the friends feed. A preload with no keys is issued when the
 * component is created and is cancelled on each resume. Once the view exists, every feed-state
 * emission has its aweme ids filtered through preloadedKeys, so only ids not yet seen are sent to
 * DownloadManager. A refresh emission clears that set, and so does onDestroy. The page view model
 * subscription only logs the class of the extra value while the page is selected.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import android.view.View
import app.ui.AssemSubscriptions
import app.ui.AssemViewModels
import app.ui.DefaultViewModelScope
import app.ui.DispatcherProvider
import app.ui.DownloadManager
import app.ui.FeedListViewModelArgs
import app.ui.FeedRefreshProperty
import app.ui.FeedStateProperty
import app.ui.FriendsLogger
import app.ui.PageSelectStateProperty
import app.ui.PageViewModelArgs
import app.ui.ViewModelFactories
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PageViewModel

class FriendsV3MediaPreloadAssem : UIContentAssem() {
    val feedViewModel: FriendsV3FeedListViewModel by AssemViewModels.lazyViewModel(
        this,
        AssemViewModels.storeOwner(this, FriendsV3FeedListViewModel::class),
        DefaultViewModelScope,
        ViewModelFactories.DEFAULT,
        { FriendsV3FeedListViewModel::class.java.name },
        FeedListViewModelArgs,
        null,
        true,
    )
    private val friendsV3PageViewModel: FriendsV3PageViewModel by AssemViewModels.lazyViewModel(
        this,
        AssemViewModels.storeOwner(this, FriendsV3PageViewModel::class),
        DefaultViewModelScope,
        ViewModelFactories.DEFAULT,
        { FriendsV3PageViewModel::class.java.name },
        PageViewModelArgs,
        null,
        true,
    )
    /**
     * Ids already handed to preload; the two feed subscriptions below add to it and clear it.
     */
    private val preloadedKeys: MutableSet<String> = mutableSetOf()

    companion object {
        const val TAG_OPT = "preload_assem"
    }

    override fun onCreate() {
        super.onCreate()
        FriendsLogger.logInfo(TAG_OPT, "onCreate")

        // 最开始的预加载
        DownloadManager.get().preload("social_friends_tab_v3", null)

        AssemSubscriptions.subscribe(
            this,
            friendsV3PageViewModel,
            PageSelectStateProperty,
        ) { selected, extra, _ ->
            if (selected) {
                FriendsLogger.logInfo(TAG_OPT, "extra: ${extra?.javaClass} ----")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FriendsLogger.logInfo(TAG_OPT, "onDestroy")
        // 清除预加载
        preloadedKeys.clear()
    }

    override fun onResume() {
        super.onResume()
        DownloadManager.get().cancelPreload("social_friends_tab_v3")
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Set.add returns false for an id already present, so feeds [a, b] followed by [b, c] send
        // [a, b] and then only [c]. Feeds without an aweme are dropped by mapNotNull.
        feedViewModel.asyncSubscribe(
            FeedStateProperty,
            this,
            DispatcherProvider.scope(),
            onError = { err -> err.logError(TAG_OPT) },
            onLoading = {},
            onNext = { feeds ->
                // Only keys that were not preloaded before are handed on
                val keys = feeds.mapNotNull { it.aweme?.awemeId }.filter { preloadedKeys.add(it) }
                DownloadManager.get().preload("social_friends_tab_v3", keys)
            },
        )

        // Clearing here makes the next feed-state emission after a refresh treat every id as new,
        // so the refreshed list is preloaded in full.
        feedViewModel.asyncSubscribe(
            FeedRefreshProperty,
            this,
            onError = { err -> err.logError(TAG_OPT) },
            onLoading = {},
            onNext = {
                preloadedKeys.clear()
            },
        )
    }
}
