/*
 * Drives pull-to-refresh for the friends feed and ties each refresh to fetching skylight data and
 * the repost entrance. Callers reach it through the refresh ability that it registers on the host
 * fragment, chiefly via refreshWithStory. That call records the source, builds a pending
 * RefreshInfo and picks a path: fetch at once, make the feed visible, load more, or apply the info
 * directly. When the layout calls onRefresh, the pending info is applied and cleared, then
 * skylight and repost are requested. A skylight fetch that carries a timestamp is parked in
 * skylightFetch and runs only when the view model's FeedRefreshState subscription fires on the
 * main thread.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import android.os.SystemClock
import android.view.View
import app.ui.AbilityLocator
import app.ui.CustomFrameView
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.EventBus4
import app.ui.ExperimentSwitch4
import app.ui.FeatureFlags52
import app.ui.FeedRefreshState
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.FriendsLogger
import app.ui.FriendsNavConstants
import app.ui.FriendsV3RecUserConfigs
import app.ui.GidCleaner
import app.ui.LandingRedDotInfo
import app.ui.OverScrollMode
import app.ui.PreloadModeFlag
import app.ui.PreloadStoryFlag
import app.ui.RefreshEvent
import app.ui.RefreshInfo
import app.ui.ScrollHintView
import app.ui.ScrollMode
import app.ui.SellerListHost
import app.ui.SkylightFetchAction
import app.ui.SkylightHelper
import app.ui.StoryInsertFlag
import app.ui.StoryRefreshFlag
import app.ui.StringUtils4
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3RepostEntranceVM
import com.ss.android.ugc.aweme.story.inbox.InsertStory
import online.lihon.tiktok.R

class FriendsV3RefreshAssem : UIContentAssem(), SellerListHost, IFriendsV3RefreshAbility {

    companion object {
        /**
         * 是否交由列表刷新流程处理本次刷新
         */
        @JvmStatic
        fun shouldTriggerRefresh(refreshSource: Int, landingStrategy: Int?) =
            when (refreshSource) {
                // For example, (7, null) gives true, (4, 0) gives true, and (6, 2) and (4, null)
                // give false, since null is not 0.
                1, 3, 7, 8, 9, 10, 11 -> true
                4, 6 -> landingStrategy == 0
                else -> false
            }
    }

    private val abilityMode = FeatureFlags52.abilityFlag

    val feedViewModel by assemViewModel(FriendsV3FeedListViewModel::class)
    private val repostVM by assemViewModel(FriendsV3RepostEntranceVM::class)

    private var refreshLayout: CustomFrameView? = null
    private var cachedFeedListAbility: FriendsV3FeedListAbility? = null
    /**
     * This is built only when abilityMode is negative, so the lookup runs at most once, and a null
     * result stays null for the life of the instance.
     */
    private val lazyFeedListAbility: Lazy<FriendsV3FeedListAbility?>? =
        if (abilityMode < 0) lazy {
            AbilityLocator.find(
                AbilityLocator.ownerOf(this),
                FriendsV3FeedListAbility::class.java,
                null
            )
        } else null
    val feedListAbility: FriendsV3FeedListAbility?
        get() {
            if (abilityMode < 0) {
                return lazyFeedListAbility?.value
            }
            // When abilityMode is not negative, a found ability is cached, but a null result is
            // stored as null, so the next access searches again.
            return cachedFeedListAbility ?: AbilityLocator.find(
                AbilityLocator.ownerOf(this),
                FriendsV3FeedListAbility::class.java,
                null
            ).also { cachedFeedListAbility = it }
        }

    /**
     * This is the last source passed to refreshWithStory and is read by onRefresh. It starts at 0,
     * so a user pull before any refreshWithStory call is handled as source 2.
     */
    private var refreshSource = 0
    /**
     * Set by refreshWithStory and consumed then nulled by onRefresh or by the direct-apply branch,
     * so each RefreshInfo is applied at most once.
     */
    private var pendingRefresh: RefreshInfo? = null
    /**
     * Assigned only on the feed-visible and load-more paths, passed to the skylight fetch in
     * onRefresh, and cleared at the end of onRefresh.
     */
    private var storyToInsert: InsertStory? = null
    /**
     * The deferred skylight fetch from prepareSkylightFetch runs and is cleared by the
     * FeedRefreshState subscription, or dropped in onDestroy.
     */
    private var skylightFetch: SkylightFetchAction? = null

    override fun onParentSet() {
        super.onParentSet()
        // This registration is paired with the unregister in onDestroy, so both must resolve the
        // same host fragment.
        FragmentUtils2.findFragment(this)?.let { fragment ->
            AbilityLocator.register(
                FragmentUtils3.hostOf(fragment, null),
                this,
                IFriendsV3RefreshAbility::class.java,
                null,
                null
            )
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // 尚未记录时保存起始时间
        if (!GidCleaner.initialized) GidCleaner.startElapsedTime = SystemClock.elapsedRealtime()
        refreshLayout = view.findViewById(R.id.u3x)
        refreshLayout.also {
            FriendsLogger.log("refresh", "onViewCreated, refreshLayout=$it")
            // Registering this class as listener is what routes user pulls into onRefresh.
            it?.setOnRefreshListener(this)
            it?.nestedScrollEnabledWhenNonTouch = true
            it?.scrollMode = ScrollMode.REFRESH
            it?.setOverScrollMode(OverScrollMode.ALWAYS)
        }
        if (FriendsNavConstants.navHideOnScrollConfig.enable) {
            // 下拉头部让出导航栏的高度，取不到时默认 44dp
            val navBar = view.findViewById<View>(R.id.j0n)
            // takeIf drops non-positive heights such as MATCH_PARENT (-1) or WRAP_CONTENT (-2), so
            // only an explicit pixel height is used.
            val navBarHeigh = navBar?.layoutParams?.height?.takeIf { it>0 } ?: DimenUtils.dimen(
                DpConverter.dp(44)
            )
            refreshLayout.also {
                it?.clipChildren = false
                it?.setNestedHeader(
                    ScrollHintView(
                        it.context,
                        statusBarHeight = navBarHeigh
                    )
                )
            }
        }
        // The last callback runs a skylight fetch parked by prepareSkylightFetch once the feed
        // refresh state arrives, then nulls it so it cannot run twice.
        feedViewModel.asyncSubscribe(
            FeedRefreshState,
            this,
            DispatcherProvider.main(),
            {
                FriendsLogger.log("refresh", "feedVM asyncSubscribe get FeedRefreshState fail")
            },
            { },
            {
                skylightFetch?.invoke()
                skylightFetch = null
            }
        )
    }

    override fun onRefresh() {
        val source = refreshSource
        FriendsLogger.log("refresh", "onRefresh, refreshSource=$source, storyToInsert=$storyToInsert")
        // Sources are checked as if landingStrategy were 0. For example, 0 becomes 2 after a
        // RefreshEvent is posted, while 4 passes and stays 4.
        val cacheUserSkylight = if (!shouldTriggerRefresh(source, 0)) {
            EventBus4.post(RefreshEvent())
            // 转换为自动触发业务处理逻辑
            2
        } else {
            if (source == 2) EventBus4.post(RefreshEvent())
            source
        }
        val refreshSkylightCallback = prepareSkylightFetch(
            excludeFeedsRefresh = false,
            refreshSource = cacheUserSkylight,
            insertStory = storyToInsert
        )
        // Only when the experiment is off and the config adds a bottom user card is the existing
        // list cleared before the refresh.
        if (!ExperimentSwitch4.isEnabled()) {
            val recUserConfig = FriendsV3RecUserConfigs.recUserConfig
            if (recUserConfig.addBottomUserCard) {
                feedListAbility?.clearFeedList()
            }
        }
        // Clearing right after applying means a later pull with no refreshWithStory in between
        // applies null.
        feedViewModel.applyRefreshInfo(pendingRefresh)
        pendingRefresh = null
        // + 下拉更新skylight
        refreshSkylightCallback?.invoke()
        // + 拉取 repost
        repostVM.requestRepostEntrance(feedViewModel.feedTimestamp)
        storyToInsert = null
    }

    override fun isRefreshing(): Boolean {
        return refreshLayout?.isRefreshing == true
    }

    override fun refreshFeed() {
        refreshLayout?.refreshEnabled = false
    }

    override fun loadMoreFeed() {
        refreshLayout?.loadMore()
    }

    override fun refreshWithStory(
        refreshSource: Int,
        excludeFeedsRefresh: Boolean,
        insertStory: InsertStory?,
        landingRedDot: LandingRedDotInfo?,
        landingStrategy: Int
    ) {
        FriendsLogger.log(
            "refresh",
            "triggerRefresh, source=$refreshSource, excludeFeedsRefresh=$excludeFeedsRefresh, insertStory=$insertStory, redDot=$landingRedDot, landingStrategy=$landingStrategy"
        )
        // This is stored for onRefresh, which fires later when the layout refreshes.
        this.refreshSource = refreshSource
        // 待插入 story 的 id，以及稍后交给刷新流程插入的 story
        val isRedDotIn = insertStory?.takeIf { it.storyId > 0 && StoryInsertFlag.isEnabled() }?.storyId?.toString()
        val isRedDotRefresh = insertStory?.takeIf { it.storyId > 0 && StoryRefreshFlag.isEnabled() }
        // On this path the caller's landingStrategy and landingRedDot are ignored. Publish and
        // push landings give strategy 0. Otherwise, a non-empty uid and item id with the story
        // preload flag give strategy 1 with a red dot, or the preload mode flag gives strategy 2.
        // Missing arguments or a null result fall back to strategy 0.
        val refresh = if (refreshSource == 1 && !excludeFeedsRefresh) {
            // 根据落地页参数组装刷新信息
            val fragment = FragmentUtils2.findFragment(this)
            val redItem = fragment?.arguments?.let { bundle ->
                val uid = bundle.getString("landing_red_uid")
                val itemId = bundle.getString("landing_red_item_id")
                when (bundle.getString("enter_method")) {
                    "publish_landing", "inner_push_landing", "push_landing" -> {
                        RefreshInfo(refreshSource, 0, redDot = null, redDotIn = null)
                    }

                    else -> {
                        if (StringUtils4.isNotEmpty(uid) && StringUtils4.isNotEmpty(itemId) && PreloadStoryFlag.isEnabled()) {
                            RefreshInfo(refreshSource, 1, LandingRedDotInfo(uid, itemId), redDotIn = null)
                        } else if (PreloadModeFlag.isEnabled()) {
                            RefreshInfo(refreshSource, 2, redDot = null, redDotIn = null)
                        } else null
                    }
                }
            } ?: RefreshInfo(refreshSource, 0, redDot = null, redDotIn = null)
            redItem.copy(redDotIn = isRedDotIn)
        } else {
            // Every other case keeps the caller's landingStrategy and red dot as given.
            RefreshInfo(refreshSource, landingStrategy, landingRedDot, isRedDotIn)
        }
        pendingRefresh = refresh
        // Skylight and repost are fetched at once here. pendingRefresh stays set until the next
        // onRefresh consumes it, and the skylight call uses the current storyToInsert field, not
        // this call's story.
        if (excludeFeedsRefresh) {
            val refreshSkylightCallback = prepareSkylightFetch(
                excludeFeedsRefresh = true,
                refreshSource = refreshSource,
                insertStory = storyToInsert
            )
            // 此下拉刷新结束之后，无后续feeds刷新，直接刷新skylight
            // + 下拉更新skylight
            refreshSkylightCallback?.invoke()
            // + 拉取 repost
            repostVM.requestRepostEntrance(feedViewModel.feedTimestamp)
        } else if (shouldTriggerRefresh(refreshSource, landingStrategy)) {
            storyToInsert = isRedDotRefresh
            feedListAbility?.setFeedVisible(true)
        } else if ((refreshSource == 4 || refreshSource == 6) && landingStrategy != 0) {
            storyToInsert = isRedDotRefresh
            refreshLayout?.loadMore()
        } else {
            val refreshSkylightCallback = prepareSkylightFetch(
                excludeFeedsRefresh = false,
                refreshSource = refreshSource,
                insertStory = storyToInsert
            )
            feedViewModel.applyRefreshInfo(pendingRefresh)
            pendingRefresh = null
            // + 下拉更新skylight
            refreshSkylightCallback?.invoke()
            // + 拉取 repost
            repostVM.requestRepostEntrance(feedViewModel.feedTimestamp)
        }
        // Sources 3 and 7 also post a RefreshEvent after whichever branch ran.
        when (refreshSource) {
            3, 7 -> EventBus4.post(RefreshEvent())
        }
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the parked action means the subscription finds nothing to run after
        // destruction.
        skylightFetch = null
        FragmentUtils2.findFragment(this)?.let { fragment ->
            AbilityLocator.unregister(
                FragmentUtils3.hostOf(fragment, null),
                IFriendsV3RefreshAbility::class.java,
                null
            )
        }
    }

    /**
     * 没有 skylight 时间戳时返回立即拉取的回调；
     * 否则按时间戳拉取：excludeFeedsRefresh 时立即执行，不然留到列表刷新后执行，并返回 null
     */
    fun prepareSkylightFetch(
        excludeFeedsRefresh: Boolean,
        refreshSource: Int,
        insertStory: InsertStory?
    ): (() -> Unit)? {
        // This callback fetches with no timestamp. It is returned only when the view model holds
        // no skylight timestamp, and the caller decides when to call it.
        val fetchNow: () -> Unit = {
            SkylightFetchAction(
                entry = this,
                insertStory = insertStory,
                refreshSource = refreshSource,
                timestamp = null
            ).invoke()
        }
        if (feedViewModel.skylightTimestamp == null) {
            return fetchNow
        }
        val action = SkylightFetchAction(
            entry = this,
            insertStory = insertStory,
            refreshSource = refreshSource,
            timestamp = feedViewModel.skylightTimestamp?.timeMillis
        )
        // The timestamp is consumed here, so the next call takes the fetchNow path unless a new
        // timestamp is set.
        feedViewModel.skylightTimestamp = null
        FriendsLogger.log(
            "refresh",
            "refreshSkylightList, need delay to fetch skylight data, excludeFeedsRefresh: $excludeFeedsRefresh"
        )
        FragmentUtils2.findFragment(this).let { SkylightHelper.clear(it) }
        // Both paths return null, so the caller's ?.invoke does nothing. A fetch stored in
        // skylightFetch replaces any earlier one that has not run yet.
        if (excludeFeedsRefresh) {
            action.invoke()
            return null
        }
        skylightFetch = action
        return null
    }
}
