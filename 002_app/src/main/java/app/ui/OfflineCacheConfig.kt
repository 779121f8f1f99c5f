package app.ui

import com.ss.android.ugc.aweme.feed.model.FeedItemList

import kotlin.jvm.internal.AFwS160S0000000_35_I1

object OfflineCacheConfig {

    val coldCacheTag    = ColdCacheModeTag("ColdCacheOfflineMode")
    val coldCacheFlag   = LazyFactory.create(AFwS160S0000000_35_I1.`get$arr$`(733))
    @Volatile var feedItems: FeedItemList? = null
}
