/*
 * Implements the explore feed service, so other features can query explore settings, start its
 * preloading and add explore parameters to their events and URLs. Most methods are stateless
 * adapters: they check a configuration flag or compare a source string with "homepage_explore",
 * then copy values from shared holders such as ExploreTopicUtils, ExploreSessionHelper and
 * ExplorePrefetchManager. The companion's prepareExplorePreload is the common startup path;
 * onInit, openLynxFeed and setFeedFlag all call it. getExploreTopicParams finds the live explore
 * fragment and its tab ability to read the current topic, and three of the event and URL builders
 * reuse it.
 */
package com.ss.android.ugc.aweme.explore.service

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.Fragment
import X.AbilityLocator
import X.ActivityProvider2
import X.ActualReceiver
import X.AppHolder
import X.AssemHost
import X.BaseBridgeMethod
import X.BaseEventBuilder
import X.CachedBitmap
import X.ColdStartResumeTask
import X.CoroutineLauncher
import X.DensityUtils
import X.DimensionUtils
import X.EventParams3
import X.EventParams4
import X.ExploreCachePreloadConfig
import X.ExploreCacheSwitch
import X.ExploreColdStartConfigs
import X.ExploreColdStartCoordinator
import X.ExploreConfig
import X.ExploreContext
import X.ExploreCustomTopicDataSourceHolder
import X.ExploreEntryConfig
import X.ExploreEventParamsPolicy
import X.ExploreFeatureGate
import X.ExploreFeedConfig
import X.ExploreFeedConfig2
import X.ExploreFeedListPreloadTask
import X.ExploreFeedListRepository
import X.ExploreFeedPrefetchCoroutine
import X.ExploreFeedTabClass
import X.ExploreFeedTabConfig
import X.ExploreFlags
import X.ExploreHistoryHolder
import X.ExploreInitializer
import X.ExploreLayoutInflater
import X.ExplorePrefetchManager
import X.ExplorePreloadManager
import X.ExploreResponseInterceptorHolder
import X.ExploreScrollTimerHolder
import X.ExploreSessionDataHolder
import X.ExploreSessionHelper
import X.ExploreStartupBarrier
import X.ExploreTabState
import X.ExploreTopicUtils
import X.ExploreUndertakeChecker
import X.FeedCallback
import X.FeedComponent
import X.FeedViewHolder
import X.FragmentUtils
import X.HandlerUtils
import X.ImageContentItem
import X.JsonSerializer2
import X.LaunchTask
import X.OperatorHolder
import X.ParamBuilderHolder
import X.PrefetchGate
import X.PrefetchRunnable
import X.PreloadEnabledGate
import X.PreloadFallbackAction
import X.PspStrategyGate
import X.PspStrategyManager
import X.ScrollTimer
import X.StringBuilderUtils
import X.StringUtils4
import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.hox.Hox
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.TypeAdapterFactory
import com.ss.android.ugc.aweme.explore.ExploreLynxParams
import com.ss.android.ugc.aweme.explore.ability.ExploreManageTabAbility
import com.ss.android.ugc.aweme.explore.ability.MiddleBridgeCellAbility
import com.ss.android.ugc.aweme.explore.assem.ExploreAssem
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedAssem
import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache
import com.ss.android.ugc.aweme.explore.et.ExploreSessionTracker
import com.ss.android.ugc.aweme.explore.et.ExploreStayTimeFragmentComponent
import com.ss.android.ugc.aweme.explore.lynx.ExploreLynxBizData
import com.ss.android.ugc.aweme.explore.monitor.ff.Explore0VVTrackerMonitor
import com.ss.android.ugc.aweme.explore.monitor.ff.ExploreColdBootMonitor
import com.ss.android.ugc.aweme.explore.monitor.lcp.ExploreLCPTracker
import com.ss.android.ugc.aweme.explore.performance.ExploreFeedPreloadTask
import com.ss.android.ugc.aweme.explore.performance.json.ExplorePostItemAdapterFactory
import com.ss.android.ugc.aweme.explore.performance.json.ExploreResponseInterceptorFactory
import com.ss.android.ugc.aweme.explore.ui.container.BaseExploreFeedFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.SearchFragment
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.texttoimage.ITextToImageService
import kotlin.reflect.KClass

/**
 * Entry point for explore feed queries and hooks; it keeps no fields of its own, so all state
 * lives in the shared holders it reads and writes.
 */
class ExploreFeedServiceImpl : IExploreFeedService {
    
    override fun isFeedEnabled(): Boolean {
        return ExploreFeedConfig.isEnabled()
    }
    
    override fun createFeedAssem(): ReusedAssem<out ActualReceiver> {
        return ExploreFeedAssem()
    }
    
    // Hands out the cached bitmap once and clears the cache.
    override fun getFeedBitmap(): Bitmap? = CachedBitmap.bitmap.also { CachedBitmap.bitmap = null }
    
    override fun getFeedConfigJson(): TypeAdapterFactory? {
        return if (ExploreResponseInterceptorHolder.enabled.value) ExploreResponseInterceptorFactory() else null
    }
    
    /**
     * Returns a pixel amount that depends on which layout is active: the rounded pixel sizes of
     * 64dp and 16dp added together when ExploreLayoutInflater is enabled; otherwise the rounded
     * size of 40dp when custom topics are on, or 0 when they are off.
     */
    override fun getFeedCount(): Int {
        return if (ExploreLayoutInflater.isEnabled()) {
            DensityUtils.round(DimensionUtils.dpToPx(64)) +
                DensityUtils.round(DimensionUtils.dpToPx(16))
        } else {
            val customTopicEnabled = ExploreFeatureGate.isCustomTopicEnabled()

            if (customTopicEnabled) DensityUtils.round(DimensionUtils.dpToPx(40)) else 0
        }
    }
    
    override fun getFeedHeaderJson(): TypeAdapterFactory = ExplorePostItemAdapterFactory()
    
    override fun getFeedTabConfig(): ExploreFeedConfig2 = ExploreFeedTabConfig()
    
    /**
     * Records "restore_back_to_detail" with "homepage_hot" as the latest enter info through
     * ExploreTopicUtils.
     */
    override fun refreshFeedTabs() {
        ExploreTopicUtils.updateEnterInfo("restore_back_to_detail", "homepage_hot")
    }
    
    override fun getFeedTabClasses(): List<Class<out BaseBridgeMethod<*, *>>> {
        return listOf(ExploreFeedTabClass::class.java)
    }
    
    override fun getFeedLoader(): LaunchTask = ExploreFeedPreloadTask()
    
    /**
     * Init always takes the full preload path, the same as a call with preloading requested.
     */
    override fun onInit(context: Context?) {
        prepareExplorePreload(true)
    }
    
    /**
     * The jump flag is set before the config check, so it is recorded even when topic optimisation
     * is off and nothing else happens.
     */
    override fun openLynxFeed(params: ExploreLynxParams?) {
        ExplorePrefetchManager.lynxJumpTriggered = true
        if (ExploreConfig.topicOptConfig.value.isEnable) {
            prepareExplorePreload(true)
            // Preloading has already been started above, so a disabled cache switch or missing
            // params only skips the item prefetch.
            if (!ExploreCacheSwitch.isEnabled() || params == null) return

            // Both the interest id and the name are required, but a missing aweme id list becomes
            // empty.
            val interestId = params.lynxJumpInterestId ?: return
            val interestName = params.lynxJumpInterestName ?: return
            val awemeIds = params.lynxJumpAwemeIds ?: emptyList()
            val isPinTopic = params.lynxIsPinTopic

            // Comparing as a set ignores order and duplicates; for example, ids [a, b, a] match an
            // earlier prefetch of {b, a}, so no second request is made.
            val awemeIdSet = awemeIds.toSet()

            // Skip when the metadata for this entry is already cached
            if (isPinTopic) {
                // A pinned topic checks the cache kept for its own interest id, while any other
                // entry checks the single main cache.
                if (ExploreMetadataCache.hasTopicCache(interestId)) return
            } else {
                if (ExploreMetadataCache.hasMainCache()) return
            }

            // Skip when the same items were already prefetched for this interest
            if (ExplorePrefetchManager.hasPrefetched(interestId) && 
                ExplorePrefetchManager.prefetchedAwemeIds[interestId] == awemeIdSet) return

            // Drops any pending request stored for this interest before starting a new prefetch,
            // so the new request is the only one kept for that id.
            ExplorePrefetchManager.pendingRequests.remove(interestId)
            ExplorePrefetchManager.prefetch(awemeIds, interestId, isPinTopic, interestName)
        }
    }
    
    /**
     * Parses the argument as ExploreLynxBizData JSON and starts a prefetch from it; bad JSON or a
     * null result returns silently, and nothing is cleared here.
     */
    override fun clearFeedCache(s: String?) {
        val data = try {
            JsonSerializer2.gson().fromJson(s, ExploreLynxBizData::class.java)
        } catch (e: Throwable) {
            return
        } ?: return
        val interestId = data.interestId ?: return
        // A blank interest name is passed on as an empty string rather than null.
        val interestName = data.interestName?.takeIf { it.isNotBlank() } ?: ""
        // Items with a null or blank aweme id are dropped; for example, ids "1", " " and null
        // leave only ["1"].
        val awemeIds = data.exploreItems?.mapNotNull { item ->
            item.awemeId?.takeIf { it.isNotBlank() }
        } ?: emptyList()
        // Pinned if the flag is set or the jump URL has an is_pin_topic query value that reads as
        // true; a URL that cannot be parsed counts as not pinned.
        val isPinTopic = data.isPinTopic || data.jumpUrl?.let { url ->
            runCatching { UriProtector.parse(url).getBooleanQueryParameter("is_pin_topic", false) }.getOrNull() ?: false
        } ?: false
        ExplorePrefetchManager.prefetch(awemeIds, interestId, isPinTopic, interestName)
    }
    
    /**
     * True only for a non-null model that is not a story publish, with entryMode other than 0,
     * whose enter source is "homepage_explore". If the external service gives another source, the
     * request is allowed only when ExploreLayoutInflater is enabled and the pluggable SPI gives
     * "homepage_explore".
     */
    override fun canPublishToFeed(model: PublishModel?): Boolean {
        if (model != null) {
            val enterFrom = ServiceManager.get().getService(IExternalService::class.java)
                .enterFromService().getShootEnterFromOnEditModel(model)
            if (ExploreEntryConfig.entryMode != 0 && !model.isStoryPublish) {
                if (enterFrom != "homepage_explore") {
                    if (!ExploreLayoutInflater.isEnabled()) {
                        return false
                    }
                    val spiEnterFrom = pluggableSpi(IExternalService::class.java)
                        ?.enterFromService()
                        ?.getShootEnterFromOnEditModel(model)
                    if (spiEnterFrom != "homepage_explore") {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }
    
    override fun onPublishLanding(s: String?) {
        ExploreTopicUtils.updateEnterInfo("publish_landing", "video_post_page", s)
    }
    
    override fun getSearchEnterFrom(fragment: SearchFragment?): String? {
        // Explore's own feed fragment gets no search enter source; every other fragment, null
        // included, gets the one stored in ExploreTopicUtils.
        if ((fragment as Any?) is BaseExploreFeedFragment) {
            return null
        }
        return ExploreTopicUtils.searchEnterFrom
    }
    
    /**
     * Returns null when the explore fragment, its tab ability or the matching bridge cell ability
     * cannot be found.
     */
    override fun getMiddleBridgeCellParams(s: String?): Map<String, String>? {
        val fragment = getExploreFeedFragment() ?: return null
        val exploreManageTabAbility = AbilityLocator.find(
            FragmentUtils.abilityScope(fragment, null), ExploreManageTabAbility::class.java, null
        ) ?: return null
        // The bridge cell ability is registered under the id of the topic currently shown
        val topicId: Long? = when (exploreManageTabAbility.currentPageType()) {
            "topic_popup_page" -> exploreManageTabAbility.popupTopic()?.topicId
            "subtab", "main_page" -> exploreManageTabAbility.currentTopic()?.topicId
            else -> 0L
        }
        // The topic id is turned into a string to select the ability instance; page types not
        // listed above look up the key "0".
        val cellAbility = AbilityLocator.find(
            FragmentUtils.abilityScope(fragment, null), MiddleBridgeCellAbility::class.java, topicId.toString()
        ) ?: return null
        return cellAbility.getCellParams(s)
    }
    
    /**
     * Each call starts a new explore session, resets the entrance fields and adds the built event
     * parameters to the caller's map.
     */
    override fun logFeedEvent(s: String?, s1: String?, map: MutableMap<String, String>) {
        ExploreTopicUtils.apply {
            ExploreSessionTracker.onEnterExplore()
            lastEnterMethod = s
            lastEnterFrom = s1
            entranceGroupId = null
            entranceTopicId = null
            entranceTopicName = null
            entranceTabName = null
            // Time since launchTime on the elapsedRealtime clock, which keeps counting during deep
            // sleep.
            val elapsedTime = SystemClock.elapsedRealtime() - launchTime
            // Read before isFirstEnter is cleared at the end, so only the first call after it is
            // set reports a first refresh.
            val isFirstRefresh = isFirstEnter
            val isUndertake = ExploreUndertakeChecker.isUndertake()
            val enableAutoRefresh = ExploreEntryConfig.isAutoRefreshEnabled()
            // A missing explore_tab_type entry falls back to "homepage_explore".
            val tabType = map["explore_tab_type"] ?: "homepage_explore"
            // The first-enter aweme id is sent only on a first enter, and as an empty string when
            // it is not set.
            val awemeId = if (isFirstEnter) firstEnterAwemeId ?: "" else ""
            val topicId = lastTopicId
            val topicName = lastTopicName
            map.putAll(EventParams4(s1, s, isFirstRefresh, isUndertake, elapsedTime, enableAutoRefresh, "", tabType, awemeId, topicId, topicName).toMap())
            Explore0VVTrackerMonitor.start(s1)
            // Cleared last so that every value above still sees the first-enter state.
            isFirstEnter = false
        }
        if (PrefetchGate.isEnabled()) {
            // The prefetch runnable runs later on the main looper, after this event has been
            // logged.
            HandlerUtils.post(BPEAHandler(Looper.getMainLooper()), PrefetchRunnable)
        }
    }
    
    /**
     * Loads session data and history when their switches are on, starts the cold boot monitor,
     * then runs the shared preload path using z1 as its preload flag.
     */
    override fun setFeedFlag(s: String?, s1: String?, z1: Boolean) {
        if (ExploreSessionDataHolder.enabled.value) {
            ExploreSessionDataHolder.load()
        }
        // getAndSet(true) lets only the first call that finds the flag false preload the history,
        // so later calls skip it.
        if (ExploreHistoryHolder.isEnabled() && !ExploreHistoryHolder.initialized.getAndSet(true)) {
            ExploreHistoryHolder.preload(ExploreHistoryHolder.historyItems.value)
        }
        ExploreColdBootMonitor.start(s, s1)
        prepareExplorePreload(z1)
    }
    
    /**
     * Explore-only: adds the first-refresh flag for s1, with null treated as an empty string, and
     * the current explore session id.
     */
    override fun openFeedShare(paramBuilder: EventParams3, s: String?, s1: String?) {
        if (s == "homepage_explore") {
            paramBuilder.putFlag("is_first_refresh", ExploreSessionHelper.checkFirstRefresh(s1 ?: ""))
            paramBuilder.putString("explore_session_id", ExploreSessionHelper.currentSessionId())
        }
    }
    
    /**
     * Does the same as openFeedShare for a ParamBuilderHolder, with the first-refresh value added
     * under the DEFAULT policy.
     */
    override fun openFeedTopic(eeu: ParamBuilderHolder, s: String?, s1: String?) {
        if (s == "homepage_explore") {
            eeu.appendParam("is_first_refresh", ExploreSessionHelper.checkFirstRefresh(s1 ?: ""), ExploreEventParamsPolicy.DEFAULT)
            eeu.appendParam("explore_session_id", ExploreSessionHelper.currentSessionId())
        }
    }
    
    /**
     * The innerfeed flag is 1 only when s1 has text and differs from s2; for example, s1="12",
     * s2="34" gives 1, s1="12", s2="12" gives 0, and a null s1 gives 0.
     */
    override fun showFeedCard(p: BaseEventBuilder<*>, s: String?, s1: String?, s2: String?) {
        if (s == "homepage_explore") {
            p.appendInt(if (StringUtils4.hasText(s1) && s1 != s2) 1 else 0, "is_explore_innerfeed")
            p.appendParam("explore_innerfeed_entrance_group_id", s1 ?: "")
            // Topic parameters are added only with custom topics on; a null map from
            // getExploreTopicParams adds nothing.
            if (ExploreFeatureGate.isCustomTopicEnabled()) {
                val topicParams = getExploreTopicParams()
                if (topicParams != null) {
                    for ((key, value) in topicParams) {
                        p.appendParam(key, value)
                    }
                }
            }
        }
    }
    
    /**
     * Explore cards bound here are always marked as not innerfeed and carry the enter session id.
     */
    override fun bindFeedView(hh: FeedViewHolder, s: String?) {
        if (s == "homepage_explore") {
            hh.appendInt(0, "is_explore_innerfeed")
            hh.appendParam("enter_explore_session_id", ExploreSessionHelper.enterSessionId)
        }
    }
    
    /**
     * A start time of 0 counts as absent, and a blank or unknown context string gives a null
     * context.
     */
    override fun reportFeedEvent(l: Long?, s: String?, s1: String?) {
        val startTime = l?.takeIf { it != 0L }
        val context = if (s.isNullOrBlank()) null else ExploreContext.values().firstOrNull { it.value == s }
        ExploreLCPTracker.setPendingContext(context, startTime, s1)
    }
    
    /**
     * Prefetches with no item ids, for the id, pin flag and name given.
     */
    override fun setFeedVisible(l: Long, s: String?, z1: Boolean) {
        ExplorePrefetchManager.prefetch(emptyList(), l, z1, s)
    }
    
    override fun updateFeedItem(list: List<String>, l: Long, z1: Boolean, s: String?) {
        ExplorePrefetchManager.prefetch(list, l, z1, s)
    }
    
    /**
     * Adds the same innerfeed and topic parameters as showFeedCard, but as URI query parameters.
     */
    override fun appendFeedParams(builder: Uri.Builder, s: String?, s1: String?, s2: String?) {
        if (s != "homepage_explore") return

        builder.apply {
            appendQueryParameter("is_explore_innerfeed", if (StringUtils4.hasText(s1) && s1 != s2) "1" else "0")
            appendQueryParameter("explore_innerfeed_entrance_group_id", s1 ?: "")
            if (ExploreFeatureGate.isCustomTopicEnabled()) {
                val topicParams = getExploreTopicParams()
                if (topicParams != null) {
                    for ((key, value) in topicParams) {
                        appendQueryParameter(key, value)
                    }
                }
            }
        }
    }
    
    /**
     * Adds the same parameters a third time, this time into an EventParams3 builder.
     */
    override fun openFeedDetail(paramBuilder: EventParams3, s: String?, s1: String?, s2: String?) {
        if (s == "homepage_explore") {
            paramBuilder.apply {
                putInt(if (StringUtils4.hasText(s1) && s1 != s2) 1 else 0, "is_explore_innerfeed")
                putString("explore_innerfeed_entrance_group_id", s1 ?: "")
                if (ExploreFeatureGate.isCustomTopicEnabled()) {
                    val topicParams = getExploreTopicParams()
                    if (topicParams != null) {
                        for ((key, value) in topicParams) {
                            putString(key, value)
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Returns null outside explore; inside explore it returns the entrance group id already in the
     * builder, or else s1, or else an empty string.
     */
    override fun buildFeedUrl(paramBuilder: EventParams3?, s: String?, s1: String?, s2: String?): String? {
        return if (s != "homepage_explore") {
            null
        } else {
            paramBuilder?.params?.get("explore_innerfeed_entrance_group_id") ?: s1.orEmpty()
        }
    }
    
    override fun createFeedFragment(fragment: Fragment?, s: String?, s1: String?, hy: FeedCallback?): FeedComponent {
        return ExploreStayTimeFragmentComponent(fragment, s, s1, hy)
    }
    
    override fun getFeedDataSource(): KClass<out AssemHost> {
        return ExploreAssem::class
    }
    
    /**
     * Explore-only: writes the topic id, the combined topic value from
     * ExploreTopicUtils.buildTopicValue and the source page.
     */
    override fun appendTopicParams(paramBuilder: EventParams3, s: String?, l: Long?, s1: String?, s2: String?) {
        if (s != "homepage_explore") return

        paramBuilder.apply {
            putLong(l, "explore_topic_id")
            putString("explore_topic", ExploreTopicUtils.buildTopicValue(l.toString(), s1))
            putString("from_explore_page", s2)
        }
    }
    
    /**
     * Adds the same three topic fields as appendTopicParams to an event builder, the first two
     * under the DEFAULT policy.
     */
    override fun reportFeedImpression(p: BaseEventBuilder<*>, s: String?, l: Long?, s1: String?, s2: String?) {
        if (s != "homepage_explore") return

        p.appendParam("explore_topic_id", l.toString(), ExploreEventParamsPolicy.DEFAULT)
        p.appendParam("explore_topic", ExploreTopicUtils.buildTopicValue(l.toString(), s1), ExploreEventParamsPolicy.DEFAULT)
        p.appendParam("from_explore_page", s2)
    }
    
    companion object {
        @JvmStatic
        fun prepareExplorePreload(enablePreload: Boolean) {
            // With preloading requested and the coordinator on, the coordinator is marked entered
            // and preload-requested, its ready signal and any pending startup barrier are
            // completed, and the resume task is launched in its scope.
            if (enablePreload) {
                if (ExploreColdStartConfigs.coordinatorConfig.value.enable) {
                    ExploreColdStartCoordinator.entered.set(true)
                    ExploreColdStartCoordinator.preloadRequested.set(true)
                    ExploreColdStartCoordinator.readySignal.complete(Unit)
                    ExploreStartupBarrier.pendingSignal?.complete(Unit)
                    CoroutineLauncher.launch(ExploreColdStartCoordinator.scope, null, null, ColdStartResumeTask(null), 3)
                }
            } else {
                // Without preloading, the coordinator is only marked as entered and no signals are
                // completed.
                if (ExploreColdStartConfigs.coordinatorConfig.value.enable) {
                    ExploreColdStartCoordinator.entered.set(true)
                }
            }

            // The layout timer is created lazily on first use
            var timer = ExploreScrollTimerHolder.timer
            if (timer == null) {
                timer = ScrollTimer("exploreOnLayoutChildren", 2000L)
                ExploreScrollTimerHolder.timer = timer
            }
            timer.start()

            // The prefetch is posted only when the launch type is 2 and an explore feed fragment
            // already exists.
            if (ExploreTabState.launchType == 2 && BaseExploreFeedFragment.hasInstance) {
                HandlerUtils.post(AppHolder.mainHandler(), ExploreFeedPrefetchCoroutine)
            }
            ExploreInitializer.initialize()

            if (enablePreload) {
                // Unless preload mode is 2 or the PSP strategy gate is on, scheduling also needs
                // the preload flag and an available PSP manager; otherwise the fallback action is
                // scheduled with no further checks.
                if (PreloadEnabledGate.preloadMode() != 2 && !PspStrategyGate.enabled.value) {
                    if (ExploreFlags.isPreloadEnabled() && PspStrategyManager.isAvailable()) {
                        ExplorePreloadManager.schedule(PreloadFallbackAction)
                    }
                } else {
                    ExplorePreloadManager.schedule(PreloadFallbackAction)
                }
            }

            if (ExploreCachePreloadConfig.enabled.value) {
                val repository = ExploreFeedListRepository.instance
                // The flag is set before the launch, so a later call in the same thread will not
                // start a second list preload.
                if (!repository.preloadStarted) {
                    repository.preloadStarted = true
                    CoroutineLauncher.launch(repository.scope, null, null, ExploreFeedListPreloadTask(repository, null), 3)
                }
            }

            if (ExploreFeatureGate.isCustomTopicEnabled()) {
                ExploreCustomTopicDataSourceHolder.instance.apply {
                    initialize()
                    fetchUserCustomTopics()
                }
            }

            OperatorHolder.prepare()

            // The text-to-image warm-up runs only on the full preload path with the new layout
            // enabled, and is skipped when the SPI is not present.
            if (enablePreload && ExploreLayoutInflater.isEnabled()) {
                pluggableSpi(ITextToImageService::class.java)?.warmUp()
            }
        }
        
        // Finds the explore tab and resolves its feed fragment from the hosting activity.
        @JvmStatic
        fun getExploreFeedFragment(): BaseExploreFeedFragment? {
            // Uses the first tab whose type is ImageContentItem; if the tab, its fragment or its
            // activity is missing, the result is null, and a fragment found under the tag must be
            // a BaseExploreFeedFragment to pass the cast.
            return ActivityProvider2.getTabs()
                .find { it.type is ImageContentItem }
                ?.findFragment()
                ?.activity
                ?.let { Hox.from(it).findFragment("homepage_explore") as BaseExploreFeedFragment? }
        }
        
        /**
         * Returns null when the fragment or its tab ability is missing, an empty map when the page
         * type is null or not listed below, and otherwise three topic fields.
         */
        @JvmStatic
        fun getExploreTopicParams(): Map<String, String>? {
            val params = mutableMapOf<String, String>()
            val fragment = getExploreFeedFragment()
            val exploreManageTabAbility = fragment?.let {
                AbilityLocator.find(FragmentUtils.abilityScope(it, null), ExploreManageTabAbility::class.java, null)
            }

            if (exploreManageTabAbility == null) {
                // Builds a message saying which lookup failed and passes the builder to release
                // before returning null.
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("getExploreTopicParam: exploreFeedFragment is null = ").append(fragment == null)
                        .append(", exploreManageTabAbility is null = ").append(exploreManageTabAbility == null)
                )
                return null
            }

            val pageType = exploreManageTabAbility.currentPageType() ?: return params

            when (pageType) {
                "topic_popup_page" -> {
                    // Reads the topic shown in the popup; the current topic is used for subtab and
                    // main page instead.
                    val topicId = exploreManageTabAbility.popupTopic()?.topicId.toString()
                    val topicName = exploreManageTabAbility.popupTopic()?.topicName
                    params["from_explore_page"] = pageType
                    params["explore_topic_id"] = topicId
                    // A null combined topic value is stored as an empty string so the map holds
                    // only non-null strings.
                    params["explore_topic"] = ExploreTopicUtils.buildTopicValue(topicId, topicName).orEmpty()
                }
                "subtab", "main_page" -> {
                    val topicId = exploreManageTabAbility.currentTopic()?.topicId.toString()
                    val topicName = exploreManageTabAbility.currentTopic()?.topicName
                    params["from_explore_page"] = pageType
                    params["explore_topic_id"] = topicId
                    params["explore_topic"] = ExploreTopicUtils.buildTopicValue(topicId, topicName).orEmpty()
                }
            }
            return params
        }
    }
}
