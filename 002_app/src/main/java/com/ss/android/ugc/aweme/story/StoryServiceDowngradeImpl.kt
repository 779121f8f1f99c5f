package com.ss.android.ugc.aweme.story

import common.AbilityHost
import app.ui.AddYoursMeta
import common.AuthorFilter
import common.AwemeRef
import common.BizGroupDispatcher
import app.ui.CardCallback
import common.DowngradeAuthorFilter
import common.DowngradeBizGroupDispatcher
import common.DowngradeCelebrationService
import common.DowngradeImmersiveChecker
import common.DowngradeShareDispatcher
import common.DowngradeStoryAnalytics
import common.DowngradeStoryBubbleView
import common.DowngradeStoryCollector
import common.DowngradeStoryFeedRepository
import common.DowngradeStoryFollowHelper
import common.DowngradeStoryFriendsCache
import common.DowngradeStoryFriendsService
import common.DowngradeStoryGuideHelper
import common.DowngradeStoryInboxService
import common.DowngradeStoryPublishState
import common.DowngradeStoryRecordHelper
import common.DowngradeStoryTimeline
import common.DowngradeStoryTrackController
import common.DowngradeStoryUploader
import common.EmptyItems
import app.ui.GroupStoryPreloader
import common.HostActivity
import common.ImmersiveChecker
import common.LazyFactory
import common.LazyValue
import common.ResultStream
import app.ui.ShareDispatcher2
import common.StoryAnalytics
import common.StoryBubbleView
import common.StoryCardReceiver
import common.StoryCollector
import common.StoryEventBus
import common.StoryEventReporter
import common.StoryFeedRepository
import common.StoryFollowHelper
import common.StoryFriendsCache
import common.StoryGuideHelper
import common.StoryInteractor
import common.StoryListener
import common.StoryPageListener
import common.StoryPromptHelper
import common.StoryPublishState
import common.StoryQuery
import common.StoryRecordHelper
import common.StoryReporter
import common.StoryTimeline
import common.StoryTrackController
import common.StoryUploader
import common.StoryViewerState
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp
import com.ss.android.ugc.aweme.story.api.IStoryFollowUpPublishService
import com.ss.android.ugc.aweme.story.celebration.IStoryCelebrationService
import com.ss.android.ugc.aweme.story.friends.IStoryFriendsService
import com.ss.android.ugc.aweme.story.homepage.StoryHomepageService
import com.ss.android.ugc.aweme.story.homepage.StoryMainTrackService
import com.ss.android.ugc.aweme.story.inbox.IStoryInboxService
import com.ss.android.ugc.aweme.story.preload.v2.IStoryPreloaderV2
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService
import kotlin.jvm.internal.AFwS149S0000000_26_I1

class StoryServiceDowngradeImpl : IStoryService {
    @JvmField
    val lazyTrackHost: LazyValue = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(333))
    @JvmField
    val lazyRecordHelper: LazyValue = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(334))
    @JvmField
    val lazyReporter: LazyValue = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(335))
    @JvmField
    var currentTag = 0

    override fun isStoryEnabled() = false
    override fun getStoryPreloader(lifecycleOwner: LifecycleOwner): GroupStoryPreloader? = null
    override fun isPreloadEnabled() = false
    override fun getStoryDesc(aweme: Aweme): String? = null
    override fun preloadStory() {}
    override fun getStoryRepository(s: String) = ResultStream.of(EmptyItems.INSTANCE)
    override fun setStoryVisible(ti: AbilityHost, z: Boolean) {}
    override fun getStoryConfig(): ShareDispatcher2 = DowngradeShareDispatcher()
    override fun publishStoryFromDraft(arg1: String, arg2: User, arg3: String, arg4: String, arg5: Boolean, arg6: Int, arg7: Int?, arg8: (String, HashMap<String, String>) -> Boolean, arg9: Boolean) {}
    override fun getStoryLabel(aweme: Aweme): String? = null
    override fun isStoryOwnedBy(s: String) = false
    override fun getStoryFeedRepository(): StoryFeedRepository = DowngradeStoryFeedRepository()
    override fun getFollowUpPublishService(): IStoryFollowUpPublishService? = null
    override fun canShowStory(ti: AbilityHost) = false
    override fun openStoryPage(fragment: Fragment, ref: AwemeRef, arg3: String, arg4: String, arg5: StoryPageListener) = false
    override fun setStoryTabIndex(i: Int) { currentTag = i }
    override fun notifyStoryChanged(i: Int, host: HostActivity) {}
    override fun deleteStory(aweme: Aweme) {}
    override fun handleStoryDrag(f: Float, f1: Float, bVal: List<NormalTrackTimeStamp?>, ei: AddYoursMeta?, context: Context, fragment: Fragment) = false
    override fun getStoryCoordinator(): StoryEventReporter = lazyReporter.value as StoryEventReporter
    override fun releaseStory() {}
    override fun getStoryTrackController(): StoryTrackController = DowngradeStoryTrackController()
    override fun <T : StoryQuery?> loadStoryList(s: String, t: T, function: (T) -> List<Aweme>?) {}
    override fun getStoryInteractor(): StoryInteractor? = null
    override fun getStoryAnalytics(): StoryAnalytics = DowngradeStoryAnalytics()
    override fun getStoryUploader(): StoryUploader = DowngradeStoryUploader()
    override fun getStoryPlayer(): CardCallback? = null
    override fun getStoryDataSource(): ImmersiveChecker = lazyTrackHost.value as DowngradeImmersiveChecker
    override fun isStoryPlaying() = false
    override fun markStoryViewed(aweme: Aweme, s: String) {}
    override fun getStoryThumbnail(ti: AbilityHost): Bitmap? = null
    override fun getStoryInboxService(): IStoryInboxService = DowngradeStoryInboxService()
    override fun getStoryMainTrackService(): StoryMainTrackService? = null
    override fun getStoryCacheManager(): StoryCardReceiver? = null
    override fun getStoryDownloader(): AuthorFilter = DowngradeAuthorFilter()
    override fun getStoryGuideHelper(): StoryGuideHelper = DowngradeStoryGuideHelper()
    override fun addStoryListener(listener: StoryListener) {}
    override fun getStoryEventBus(): StoryEventBus? = null
    override fun getStoryBounds(ti: AbilityHost): RectF? = null
    override fun isStoryExpired(aweme: Aweme) = false
    override fun getStoryReporter(): StoryReporter? = null
    override fun getRevealService(): IStoryRevealService? = null
    override fun getNetworkPartner(): NetworkPartner? = null
    override fun getStoryPublishState(): StoryPublishState = DowngradeStoryPublishState()
    override fun getStoryMediaCache(): BizGroupDispatcher = DowngradeBizGroupDispatcher()
    override fun removeStoryById(s: String) {}
    override fun updateStoryTitle(ti: AbilityHost, s: String) {}
    override fun isStoryLoading() = false
    override fun reportStoryError(i: Int, s: String, arg3: String, arg4: String) {}
    override fun getStoryHomepageService(): StoryHomepageService? = null
    override fun getStoryBubbleView(context: Context): StoryBubbleView = DowngradeStoryBubbleView()
    override fun dispatchStoryTouch(ti: AbilityHost, fragment: Fragment, event: MotionEvent) = false
    override fun refreshStory() {}
    override fun isStoryMuted() = false
    override fun getStoryFriendsCache(): StoryFriendsCache = DowngradeStoryFriendsCache()
    override fun getFriendsService(): IStoryFriendsService = DowngradeStoryFriendsService()
    override fun getStoryViewerState(s: String): StoryViewerState? = null
    override fun getPreloaderV2(): IStoryPreloaderV2? = null
    override fun getStoryItems(i: Int, aweme: Aweme): List<*>? = null
    override fun getStoryPromptHelper(): StoryPromptHelper? = null
    override fun getStoryRecordHelper(): StoryRecordHelper = lazyRecordHelper.value as DowngradeStoryRecordHelper
    override fun getStoryCollector(): StoryCollector = DowngradeStoryCollector()
    override fun getStoryFollowHelper(): StoryFollowHelper = DowngradeStoryFollowHelper()
    override fun getStoryTimeline(): StoryTimeline = DowngradeStoryTimeline()
    override fun getCelebrationService(): IStoryCelebrationService = DowngradeCelebrationService()
    override fun clear() {}
    override fun getTag() = currentTag
}
