/*
 * Keeps the live-room status of a feed panel tab in step with its feed items. It collects live
 * author ids and preview-card owner ids from the feed items and pushes them to a
 * LiveStatusService. When the server reports deleted live rooms, it either reports the case
 * through the card manager or requests a hot reload. Lifecycle callbacks drive the work:
 * onParentViewCreated binds sources, adds page listeners and schedules delayed tasks, and
 * onDestroy undoes the bindings. onPause/onResume and onPagePause/onPageResume pass timestamps to
 * each other through fields to measure how long the page was away. Most flags come either from a
 * lazy provider, when apiComponent is negative, or from a nullable cache that is filled on the
 * first read.
 */
package com.ss.android.ugc.feed.platform.panel.live

import android.os.SystemClock
import androidx.lifecycle.ViewModelProviders
import app.ui.Ability2
import app.ui.AbilityLookup2
import app.ui.AbilityProvider
import app.ui.ActivityObserver
import app.ui.ActivityTracker
import app.ui.AdDataProvider
import app.ui.AimeRepositoryProvider
import app.ui.AvatarFlagHolder
import app.ui.CardReporter
import app.ui.CepEnabledProvider
import app.ui.ComponentEventSender
import app.ui.DataLayerFallback
import app.ui.DataLayerProvider
import app.ui.DeletedSorter1
import app.ui.DeletedSorter2
import app.ui.DelayedRefresh
import app.ui.DelayedTask
import app.ui.EditModelProvider
import app.ui.FailCallback
import app.ui.FeatureFlags52
import app.ui.FeatureGate
import app.ui.FeedConfig
import app.ui.FeedListOptProvider
import app.ui.FeedViewProvider
import app.ui.FragmentUtils3
import app.ui.FragmentUtils5
import app.ui.FrontierConfigHolder
import app.ui.FrontierFlushTask
import app.ui.GapFixHolder
import app.ui.GsonProvider3
import app.ui.HomeSourceProvider
import app.ui.HoxAbilityProvider
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleBinder2
import app.ui.ListUtils3
import app.ui.LiveCardManager
import app.ui.LiveCardManagerProvider
import app.ui.LiveEventLogger
import app.ui.LiveEventLoggerProvider
import app.ui.LiveHostResolver
import app.ui.LiveHotReloadEvent
import app.ui.LiveHotUpdateVisibleHelper
import app.ui.LiveLogger
import app.ui.LivePageScrollEndListener
import app.ui.LivePageScrollEndWithFlagListener
import app.ui.LivePageSelectedListener
import app.ui.LivePlayerProvider
import app.ui.LiveRoomUtil
import app.ui.LiveSource
import app.ui.LiveStatusService
import app.ui.PanelConfigHolder
import app.ui.PlatformAbilityFallback
import app.ui.PlatformAbilityProvider
import app.ui.PreviewConfigHolder
import app.ui.PromptTextProvider
import app.ui.RealTimeProvider
import app.ui.RoomAction
import app.ui.ScopeResolver
import app.ui.SessionCleaner
import app.ui.SessionTimeoutTask
import app.ui.SuccessCallback
import app.ui.SwitchReason
import app.ui.ViewPagerComponentProvider
import com.bytedance.hox.Hox
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ab.FeedRegisterFrontierConfig
import com.ss.android.ugc.aweme.ab.GapFixConfig
import com.ss.android.ugc.aweme.ab.LiveHotUpdateDelayConfig
import com.ss.android.ugc.aweme.ab.LiveRegisterWhenFeedResumedConfig
import com.ss.android.ugc.aweme.ab.LiveVisibleDeleteHotUpdateSetting
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.feed.model.getClientAcceptanceTime
import com.ss.android.ugc.aweme.feed.model.live.DeletedLiveInfo
import com.ss.android.ugc.aweme.feed.vm.LiveHotReloadViewModel
import com.ss.android.ugc.aweme.follow.presenter.FollowFeed
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.feed.platform.panel.BasePanelComponent
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max
import org.json.JSONObject

/**
 * 首页/关注Tab直播状态管理组件。
 */
class FeedLiveStatusManagerComponent : BasePanelComponent(), IFeedDataChangeAbility,
    FeedLiveStatusAbility, AbilityProvider {

    /**
     * Read once at construction. When it is negative, every flag getter, getAwemeList,
     * handleHotReloadMap and getLiveStatusService take their value from the matching lazy provider
     * below. Otherwise they use the nullable caches.
     */
    val apiComponent = FeatureFlags52.value
    /**
     * onResume records a stay as SWITCH_PAGE when this is true and as BACKGROUND otherwise, then
     * sets it back to true.
     */
    var darkTextColors = true

    /**
     * Holds the LiveStatusService that getLiveStatusService fetches from ServiceManager on its
     * first call, when apiComponent is not negative.
     */
    var featureEnabledCache: LiveStatusService? = null
    /**
     * The nullable Boolean caches use null to mean not yet read. The first getter call stores the
     * config value, and later calls return it without reading the config again. cepEnabledCache
     * serves isCepEngineEnabled, diContainer serves getAwemeList, avatarView serves
     * isAvatarEnabled, editPreviewApi serves isRealTimeEnabled, aiLivePhotoApi serves
     * isFollowingHeadEnabled and editStickerScene serves isSceneListed.
     */
    var cepEnabledCache: Boolean? = null
    var diContainer: Boolean? = null
    var avatarView: Boolean? = null
    var editPreviewApi: Boolean? = null
    var editExitApi: Boolean? = null
    var aiLivePhotoApi: Boolean? = null
    var editStickerScene: Boolean? = null
    /**
     * Caches the LiveHotReloadViewModel found by handleHotReloadMap. It stays null when the
     * fragment was not usable, so the next call tries again.
     */
    var changeAvatarApi: LiveHotReloadViewModel? = null
    /**
     * Set after updatePreviewCards pushes an empty set. Further empty sets are not pushed until a
     * non-empty set clears it.
     */
    var buildFlag = false

    /**
     * creationVmLazy and debugScoreView are set by onPagePause and consumed and cleared by
     * onPageResume to measure a tab-switch stay.
     */
    var creationVmLazy = false
    /**
     * debugMatcherView and debugMatchByView play the same role for onPause/onResume.
     * debugMatchByView holds wall-clock millis from the pause.
     */
    var debugMatcherView = false
    var debugMatchByView = 0L
    var debugScoreView = 0L

    /**
     * The first server update that arrives while DelayedTask.isRunning() is skipped and sets this
     * flag. Later updates then go through the flag check without being held back.
     */
    var pendingServerUpdate = false
    /**
     * debugMatchByImpl and emptyCallbacks are both stamped with the wall-clock time of each
     * live-enabled feed update. resolveAcceptanceTime can overwrite them and returns them when
     * they are nonzero.
     */
    var debugMatchByImpl = 0L
    var emptyCallbacks = 0L
    /**
     * onPause and onPagePause clear timedTriggerFired and stamp timedTriggerStart in uptime
     * millis. triggerTimedRule measures the gap from that stamp.
     */
    var timedTriggerFired = false
    var timedTriggerStart = 0L
    /**
     * Kept so onDestroy can remove exactly the listener that onParentViewCreated added.
     */
    var pageListener: LivePageSelectedListener? = null
    /**
     * frontierEnabled and frontierHotUpdate are copied from config in onParentViewCreated when the
     * frontier branch runs.
     */
    var frontierEnabled = false
    var frontierHotUpdate = false

    /**
     * With FeatureGate on, this is a PUBLICATION-mode LazyValue bound to this component through
     * LifecycleBinder2. In that mode concurrent first reads may run the initializer more than
     * once, but only one value is kept. Otherwise a plain lazy with a fallback is used. Readers
     * cast the value to IFeedPanelPlatformAbility to reach the feed adapter.
     */
    val FLAG_BITS: Lazy<Any?> =
        if (FeatureGate.isEnabled()) {
            LazyValue(LazyThreadSafetyMode.PUBLICATION, PlatformAbilityProvider(this), null)
                .also { LifecycleBinder2.bind(this, it) }
        } else {
            lazy(PlatformAbilityFallback(false, this))
        }

    /**
     * Built the same way as FLAG_BITS. getAwemeList casts it to DataLayerAbility and takes its
     * items when the data-layer path is chosen.
     */
    val darkCardColors: Lazy<Any?> =
        if (FeatureGate.isEnabled()) {
            LazyValue(LazyThreadSafetyMode.PUBLICATION, DataLayerProvider(this), null)
                .also { LifecycleBinder2.bind(this, it) }
        } else {
            lazy(DataLayerFallback(false, this))
        }

    /**
     * getViewPagerComponent casts this to IViewPagerComponentAbility, and page index lookups and
     * listener registration go through it.
     */
    val viewPagerLazy: LazyValue<*> = LazyFactory.create(ViewPagerComponentProvider(this))
    /**
     * These providers exist only when apiComponent is negative. Each getter dereferences them with
     * !! only on that same branch, so the null case is never reached there.
     */
    val delegatedProperties: Lazy<Any?>? =
        if (apiComponent < 0) lazy(LiveHostResolver()) else null
    /**
     * Read as Hox to test whether the "For You" tab is selected before the timed trigger rule
     * runs.
     */
    val isRefine: LazyValue<*> = LazyFactory.create(HoxAbilityProvider(this))
    val aimeRepository: Lazy<Any?>? =
        if (apiComponent < 0) lazy(AimeRepositoryProvider(this)) else null
    val adData: Lazy<Any?>? =
        if (apiComponent < 0) lazy(AdDataProvider()) else null
    val feedListOpt: Lazy<Any?>? =
        if (apiComponent < 0) lazy(FeedListOptProvider()) else null
    val promptText: Lazy<Any?>? =
        if (apiComponent < 0) lazy(PromptTextProvider()) else null
    val cepEnabled: Lazy<Any?>? =
        if (apiComponent < 0) lazy(CepEnabledProvider()) else null
    val realTimeEnabled: Lazy<Any?>? =
        if (apiComponent < 0) lazy(RealTimeProvider()) else null
    val feedView: Lazy<Any?>? =
        if (apiComponent < 0) lazy(FeedViewProvider()) else null
    val editModel: Lazy<Any?>? =
        if (apiComponent < 0) lazy(EditModelProvider(this)) else null
    /**
     * These four lazies are always created and use Kotlin's default synchronized lazy mode.
     */
    val eventLogger: Lazy<Any?> = lazy(LiveEventLoggerProvider(this))
    val cardManager: Lazy<Any?> = lazy(LiveCardManagerProvider(this))
    val homeSource: Lazy<Any?> = lazy(HomeSourceProvider(this))
    val livePlayer: Lazy<Any?> = lazy(LivePlayerProvider(this))

    /**
     * 判断当前是否为关注Tab并且功能已开启
     */
    fun isFollowingHeadEnabled(): Boolean {
        // Returns true only on the Following tab with the flag on. On other tabs the flag is not
        // read, so its cache stays empty.
        if (FragmentUtils5.isFollowingTab(this.getPanelContext())) {
            // The negative-apiComponent path reads the feedView provider. Otherwise
            // followingHeadEnable is cached in aiLivePhotoApi after the first read.
            val enabled = if (apiComponent < 0) feedView!!.value as Boolean else aiLivePhotoApi ?: run {
                PreviewConfigHolder.getConfig().followingHeadEnable.also {
                    aiLivePhotoApi = it
                }
            }
            if (enabled) {
                return true
            }
        }
        return false
    }

    /**
     * Casts the shared card manager lazy. Every card-manager call in this class goes through here.
     */
    fun getCardManager(): LiveCardManager {
        return cardManager.value as LiveCardManager
    }

    /**
     * Casts the event logger lazy. reportEvent and onDestroy use it.
     */
    fun getEventLogger(): LiveEventLogger {
        return eventLogger.value as LiveEventLogger
    }

    /**
     * Falls back to index 0 when no view pager component is available.
     */
    fun getCurrentPageIndex(): Int {
        return getViewPagerComponent()?.getCurrentPageIndex() ?: 0
    }

    /**
     * 获取当前Tab对应的事件类型
     */
    fun getTabEventType(): String {
        // Prefers the event type from feedRef. When feedRef or its type is null, it maps the tab
        // name, and any other tab name yields an empty string. The result keys clearTab,
        // bindSource and the scene-list lookup.
        return this.getPanelContext()
            .feedRef?.getEventType() ?: run {
            when (this.getPanelContext().tabName) {
                "For You" -> "homepage_hot"
                "Following" -> "homepage_follow"
                "Friends" -> "homepage_friends"
                else -> ""
            }
        }
    }

    fun isAvatarEnabled(): Boolean {
        // Same pattern as the other flags: the provider on the negative path, otherwise the
        // AvatarFlagHolder value cached in avatarView.
        return if (apiComponent < 0) adData!!.value as Boolean else avatarView
            ?: (AvatarFlagHolder.lazy.value as Boolean).also {
                avatarView = it
            }
    }

    fun isRealTimeEnabled(): Boolean {
        // True when realTimeEnable is set in the panel config. The value is cached in
        // editPreviewApi after the first read.
        return if (apiComponent < 0) realTimeEnabled!!.value as Boolean else editPreviewApi ?: run {
            PanelConfigHolder.getConfig().realTimeEnable.also {
                editPreviewApi = it
            }
        }
    }

    /**
     * 获取 ViewPager 组件
     */
    fun getViewPagerComponent(): IViewPagerComponentAbility? {
        // May return null. Callers use safe calls, so a missing component skips the listener work.
        return viewPagerLazy.value as IViewPagerComponentAbility?
    }

    /**
     * 判断当前场景是否在预览卡场景列表中
     */
    fun isSceneListed(): Boolean {
        // Caches whether the event type seen on the first call is in sceneList. Later calls return
        // that answer without looking at the tab again.
        return if (apiComponent < 0) editModel!!.value as Boolean else editStickerScene ?: run {
            val eventType = getTabEventType()
            PreviewConfigHolder.getConfig().sceneList.contains(eventType).also {
                editStickerScene = it
            }
        }
    }

    /**
     * 判断 CEP 引擎是否启用
     */
    fun isCepEngineEnabled(): Boolean {
        // Enabled only when cepEngineValue is 0 or 1. For example, 2 gives false, and that false
        // is cached.
        return if (apiComponent < 0) cepEnabled!!.value as Boolean else cepEnabledCache ?: run {
            val cepEngine = PanelConfigHolder.getConfig().cepEngineValue
            (cepEngine == 0 || cepEngine == 1).also {
                cepEnabledCache = it
            }
        }
    }

    override fun onLiveFirstFrame() {
        // Forwards the first live frame as a component event with no payload.
        ComponentEventSender.send(this, "event_on_live_first_frame", null)
    }

    fun triggerTimedRule() {
        // Reports the rule start on each call while real-time is enabled. It reports will_appear
        // only if the trigger has not fired since the last pause and more than selectedGap whole
        // seconds have passed. For example, start 10000 and now 16500 gives 6 s, which passes a
        // gap of 5, while 15999 gives 5 s, which does not.
        if (isRealTimeEnabled()) {
            reportEvent("timed_trigger_rule_start")
            if (!timedTriggerFired &&
                (SystemClock.uptimeMillis() - timedTriggerStart) / 1000 > PanelConfigHolder.getConfig().selectedGap
            ) {
                reportEvent("will_appear_trigger_event")
            }
            // Marked fired, so further resumes without a new pause do not report will_appear
            // again.
            timedTriggerFired = true
        }
    }

    fun getAwemeList(): List<Aweme> {
        // The cached feedListOpt flag picks the source. When it is false, items come from the feed
        // adapter. When it is true, they come from the data layer. Either way, an empty list is
        // returned if the ability is missing.
        val useDataLayer: Boolean = if (apiComponent < 0) {
            feedListOpt!!.value as Boolean
        } else {
            diContainer ?: FeedConfig.getConfig().feedListOpt.also {
                diContainer = it
            }
        }
        if (!useDataLayer) {
            return (FLAG_BITS.value as IFeedPanelPlatformAbility?)?.getFeedAdapter()?.getCurrentItems()
                ?: emptyList()
        }
        return (darkCardColors.value as DataLayerAbility?)?.items ?: emptyList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the logger under the same three conditions that scheduled SessionTimeoutTask in
        // onParentViewCreated.
        if (FragmentUtils5.isLiveEnabled(getPanelContext()) && isAvatarEnabled() && isCepEngineEnabled()) {
            getEventLogger().release()
        }
        // Removes the listener added in onParentViewCreated before dropping the reference, so the
        // view pager does not keep calling this component.
        pageListener?.let {
            getViewPagerComponent()?.removePageListener(it)
        }
        pageListener = null
        // Clears status kept for this tab, then unbinds the follow-head source that was bound when
        // isFollowingHeadEnabled held.
        getLiveStatusService().clearTab(getTabEventType())

        if (isFollowingHeadEnabled()) {
            getLiveStatusService().unbindSource(
                livePlayer.value as LiveSource,
                "following_live_head"
            )
        }
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()
        if (FragmentUtils5.isLiveEnabled(getPanelContext())) {
            // Marked fired, so a resume before any pause does not report will_appear.
            timedTriggerFired = true
            // When the gap-fix config asks for it, both the local session cleaner and the live
            // service's session manager are emptied.
            if ((GapFixHolder.lazy.value as GapFixConfig).clearSession) {
                SessionCleaner.clear()
                ServiceManager.get().getService(ILiveOuterService::class.java).getSessionManager().clearAll()
            }
        }
        if (FragmentUtils5.isLiveEnabled(getPanelContext()) && isAvatarEnabled() && isCepEngineEnabled()) {
            // Runs SessionTimeoutTask once after 20000 ms.
            DelayedTask.schedule(false, true, 20000L, SessionTimeoutTask(this))
        }
        if (FragmentUtils5.isLiveEnabled(getPanelContext()) && LiveHotUpdateDelayConfig.getConfig().enable) {
            // Stored in pageListener so onDestroy can remove it.
            pageListener = LivePageSelectedListener(this)
            getViewPagerComponent()?.addPageListener(pageListener!!)
        }
        // The frontier branch binds the home source for this tab's event type. Otherwise, only on
        // the Following tab, the follow-head source is bound under "following_live_head".
        if (FragmentUtils5.isLiveEnabled(getPanelContext()) &&
            (FrontierConfigHolder.lazy.value as FeedRegisterFrontierConfig).enable
        ) {
            val frontierConfigLazy = FrontierConfigHolder.lazy
            val startIndex = (frontierConfigLazy.value as FeedRegisterFrontierConfig).startIndex
            val endIndex = (frontierConfigLazy.value as FeedRegisterFrontierConfig).endIndex
            val previewCardEnabled = FeedConfig.isEnabled()
            val hotUpdate: Boolean =
                (LiveRegisterWhenFeedResumedConfig.lazy.value as LiveRegisterWhenFeedResumedConfig.ResumedConfig).frontierHotUpdate
            // The scroll-end listener gets the configured start and end indices. It is added only
            // when this tab's scene is not in the preview scene list.
            if (!isSceneListed()) {
                getViewPagerComponent()?.addPageListener(
                    LivePageScrollEndWithFlagListener(this, startIndex, endIndex, previewCardEnabled)
                )
            }
            // Observes the tracked activity host for this component's lifecycle.
            ActivityTracker.getInstance().getHost().observe(lifecycle, ActivityObserver(this))
            frontierEnabled = previewCardEnabled
            frontierHotUpdate = hotUpdate

            getLiveStatusService().bindSource(
                homeSource.value as LiveSource,
                getTabEventType()
            )
            val frontierConfig = frontierConfigLazy.value as FeedRegisterFrontierConfig
            // Flushes once after the config's maxDelayTime, passing the preview-card flag read
            // above.
            DelayedTask.schedule(
                false, true, frontierConfig.maxDelayTime,
                FrontierFlushTask(frontierConfig, this, previewCardEnabled)
            )
        } else if (isFollowingHeadEnabled()) {
            val startIndex = PreviewConfigHolder.getConfig().startIndex
            val endIndex = PreviewConfigHolder.getConfig().endIndex
            if (!isSceneListed()) {
                getViewPagerComponent()?.addPageListener(
                    LivePageScrollEndListener(this, startIndex, endIndex)
                )
            }
            getLiveStatusService().bindFollowSource(
                livePlayer.value as LiveSource,
                "following_live_head"
            )
        }
        // Always schedules DelayedRefresh after 2500 ms, whichever branch ran.
        DelayedTask.schedule(false, true, 2500L, DelayedRefresh(this))
    }

    override fun onPause() {
        super.onPause()
        // Marks that a pause happened and when. onResume uses both values and then clears them.
        this.debugMatcherView = true
        this.debugMatchByView = System.currentTimeMillis()
        if (FragmentUtils5.isLiveEnabled(this.getPanelContext())) {
            // Card manager pause marking happens only when live is enabled.
            this.getCardManager().pauseMarked = true
            // On the For You tab with real-time enabled, a pause restarts the timed rule window
            // that triggerTimedRule later measures.
            if ((this.isRefine.value as Hox?)?.isTabSelected("For You") == true && this.isRealTimeEnabled()) {
                this.timedTriggerFired = false
                this.timedTriggerStart = SystemClock.uptimeMillis()
                this.reportEvent("timed_trigger_rule_end")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Acts only after a pause. It records the stay only when the home tab's current fragment
        // is the one hosting this component.
        if (this.debugMatcherView) {
            val currentFragment = FragmentUtils3.findFragment(this)?.activity
                ?.let { ScopeResolver.resolveScope(it) }
                ?.let { AbilityLookup2.getHomeTabAbility(it) }
                ?.getCurrentFragment()
            if (currentFragment == FragmentUtils3.findFragment(this)) {
                val position = if (this.darkTextColors) SwitchReason.SWITCH_PAGE else SwitchReason.BACKGROUND
                // Clamped at 0 if the clock moved back, then truncated to seconds. For example,
                // 4500 ms is recorded as 4.
                val stayDuration = max(System.currentTimeMillis() - this.debugMatchByView, 0L)
                if (FragmentUtils5.isLiveEnabled(this.getPanelContext())) {
                    getCardManager().recordPageStay(position, stayDuration / 1000)
                }
                if (FragmentUtils5.isLiveEnabled(this.getPanelContext()) &&
                    (isRefine.value as Hox?)?.isTabSelected("For You") == true
                ) {
                    triggerTimedRule()
                }
            }
        }
        // Reset on every resume so the next stay starts clean.
        this.debugMatcherView = false
        this.debugMatchByView = 0L
        darkTextColors = true
    }

    fun updatePreviewCards(ownerIds: Set<String>) {
        // A non-empty set is always pushed and clears buildFlag. An empty set is pushed only once
        // in a row. For example, {a}, {}, {}, {b} pushes {a}, {} and {b}.
        if (ownerIds.isNotEmpty()) {
            getLiveStatusService().pushLiveIds(5, "fyp_preview_card", ownerIds, isSceneListed())
            buildFlag = false
            return
        }
        if (!buildFlag) {
            getLiveStatusService().pushLiveIds(5, "fyp_preview_card", ownerIds, isSceneListed())
        }
        buildFlag = true
    }

    fun reportEvent(eventName: String) {
        // With splitEcom on, the same event is sent twice, with sort_backend 2 and then 1.
        // Otherwise it is sent once with empty params.
        if (PanelConfigHolder.getConfig().splitEcom) {
            val ecomParams = JSONObject()
            ecomParams.put("sort_backend", 2)
            getEventLogger().onEvent(eventName, ecomParams)
            val otherParams = JSONObject()
            otherParams.put("sort_backend", 1)
            getEventLogger().onEvent(eventName, otherParams)
            return
        }
        val params = JSONObject()
        getEventLogger().onEvent(eventName, params)
    }

    override fun onFollowListUpdated(feedList: List<FollowFeed>?) {
        // Does nothing unless this is the Following tab with the follow head enabled.
        if (!isFollowingHeadEnabled()) {
            return
        }
        // The configured register index is made zero-based. For example, 3 becomes 2. When the
        // flag is off, -1 selects the follow-feed fallback below.
        val registerIndex = if (PreviewConfigHolder.getConfig().followingHeadEnable) {
            PreviewConfigHolder.getConfig().followingRegisterIndex - 1
        } else {
            -1
        }
        if (registerIndex >= 0) {
            val pageIndex = getCurrentPageIndex()
            // Scans from registerIndex items before the current page to the end of the list. For
            // example, with page 5 and index 2 it starts at 3, and with page 1 it starts at 0.
            val start = if (pageIndex > registerIndex) pageIndex - registerIndex else 0
            val awemeList = getAwemeList()
            val liveUserIds = LinkedHashSet<String>()
            for (index in start until awemeList.size) {
                val aweme = ListProtector.get(awemeList, index)
                if (LiveRoomUtil.hasLiveRoom(aweme)) {
                    // Collects author uids in insertion order without duplicates, then pushes them
                    // with reason 5.
                    liveUserIds.add(aweme.author?.uid.toString())
                }
            }
            getLiveStatusService().pushLiveIds(5, "following_live_head", liveUserIds, isSceneListed())
        } else if (feedList != null && !(feedList as CopyOnWriteArrayList<FollowFeed>).isEmpty()) {
            val liveUserIds = LinkedHashSet<String>()
            for (index in 0 until feedList.size) {
                val feedAweme = ListProtector.get(feedList, index).aweme
                if (LiveRoomUtil.hasLiveRoom(feedAweme)) {
                    liveUserIds.add(feedAweme?.author?.uid.toString())
                }
            }
            getLiveStatusService().pushLiveIds(5, "following_live_head", liveUserIds, isSceneListed())
        }
    }

    override fun onPagePause(tabIndex: Int) {
        super.onPagePause(tabIndex)
        // Tab-switch counterpart of onPause. The stamp is consumed in onPageResume.
        this.creationVmLazy = true
        this.debugScoreView = System.currentTimeMillis()
        if (FragmentUtils5.isLiveEnabled(this.getPanelContext())) {
            this.getCardManager().pauseMarked = true
        }
        // Restarts the timed rule window on For You with real-time enabled, as onPause does.
        if (FragmentUtils5.isLiveEnabled(this.getPanelContext()) &&
            (this.isRefine.value as Hox?)?.isTabSelected("For You") == true && this.isRealTimeEnabled()
        ) {
            this.timedTriggerFired = false
            this.timedTriggerStart = SystemClock.uptimeMillis()
            this.reportEvent("timed_trigger_rule_end")
        }
    }

    override fun onPageResume(tabIndex: Int) {
        super.onPageResume(tabIndex)
        if (this.creationVmLazy) {
            // Stay in seconds, clamped at 0 and truncated, recorded as SWITCH_TAB.
            val stayDuration = max(System.currentTimeMillis() - this.debugScoreView, 0L)
            if (FragmentUtils5.isLiveEnabled(this.getPanelContext())) {
                this.getCardManager().recordPageStay(SwitchReason.SWITCH_TAB, stayDuration / 1000)
            }
            if (FragmentUtils5.isLiveEnabled(this.getPanelContext()) &&
                (this.isRefine.value as Hox?)?.isTabSelected("For You") == true
            ) {
                this.triggerTimedRule()
            }
        }
        // Cleared on every page resume, whether or not a pause came first.
        this.creationVmLazy = false
        this.debugScoreView = 0L
    }

    override fun onFeedItemsUpdated(feedItem: FeedItemList?) {
        if (!FragmentUtils5.isLiveEnabled(this.getPanelContext())) {
            return
        }
        // The card manager's update time and both acceptance-time fields get the same wall-clock
        // stamp.
        this.getCardManager().lastServerUpdateTime = System.currentTimeMillis()
        this.debugMatchByImpl = System.currentTimeMillis()
        this.emptyCallbacks = System.currentTimeMillis()
        val deletedLiveRooms = feedItem?.serverDeletedLiveInfo?.deletedLiveRooms
        run serverUpdate@{
            // Server replacement runs only when the update has deleted rooms and items and
            // serverReplace is on. return@serverUpdate leaves only this block, so the frontier and
            // CEP steps below still run.
            if (!deletedLiveRooms.isNullOrEmpty() && feedItem != null && !feedItem.items.isNullOrEmpty() &&
                FeedConfig.getConfig().serverReplace
            ) {
                if (!this.pendingServerUpdate && DelayedTask.isRunning()) {
                    this.pendingServerUpdate = true
                    return@serverUpdate
                }
                val manager = this.getCardManager()
                LiveLogger.i("LiveCardUpdateManager", "handleServerUpdate: start")
                val feedbackMap = LinkedHashMap<String, String>()
                feedbackMap["update_type"] = "2"
                feedbackMap["origin_request_id"] = feedItem.requestId ?: ""
                // When the compliance flag is true, the update is reported with code 3 and no
                // replacement happens.
                if (ComplianceServiceProvider.get().getComplianceFlag().value == true) {
                    manager.report(3, feedbackMap)
                    return@serverUpdate
                }
                val gapBlock = FeedConfig.getConfig().gapBlock
                // Rebuilds the original list by inserting type-101 placeholder Awemes at the
                // deleted positions. tailIndex is the last index before deletion, and reverseIndex
                // counts back from it. For example, 8 items and 2 removed give tailIndex 9, so
                // reverseIndex 2 lands at 7. Positions out of range are appended.
                if (gapBlock > 0) {
                    val sourceItems = ArrayList(feedItem.items)
                    val dataSize = sourceItems.size
                    val removeList: List<DeletedLiveInfo> =
                        feedItem.serverDeletedLiveInfo.deletedLiveRooms
                            ?.let { ListUtils3.sortedWith(DeletedSorter1(), it) }
                            ?: emptyList()
                    val tailIndex = dataSize + removeList.size - 1
                    // 在被删除直播的位置补占位 Aweme，用于检查间隔
                    for (info in removeList) {
                        val insertPosition = tailIndex - info.reverseIndex.toInt()
                        if (insertPosition >= 0 && insertPosition < sourceItems.size) {
                            ListProtector.add(sourceItems, insertPosition, Aweme().apply { setAwemeType(101) })
                        } else {
                            sourceItems.add(Aweme().apply { setAwemeType(101) })
                        }
                    }
                    // If tryReplace returns true for any deleted position, the update is reported
                    // with code 20 and stops.
                    if (removeList.any {
                            LiveCardManager.tryReplace(
                                tailIndex - it.reverseIndex.toInt(),
                                sourceItems,
                                false,
                                false,
                                gapBlock
                            )
                        }) {
                        manager.report(20, feedbackMap)
                        return@serverUpdate
                    }
                }
                // A changed feed is reported with code 109 and stops only when no refresh is
                // running and the frequency check passes. Otherwise it falls through to
                // replacement. An unchanged feed within frequencyControl seconds of the last
                // update is reported with code 5 and stops. For example, 10 gives a 10000 ms
                // window.
                if (manager.hasFeedChanged) {
                    if (!manager.logger.isRefreshing() && manager.isFrequencyOk()) {
                        manager.report(109, feedbackMap)
                        return@serverUpdate
                    }
                } else if (SystemClock.uptimeMillis() - manager.lastUpdateTime <=
                    FeedConfig.getConfig().frequencyControl * 1000
                ) {
                    manager.report(5, feedbackMap)
                    return@serverUpdate
                }
                // The number of deleted rooms, used as the report size and as the reload count.
                val replaceCount = feedItem.serverDeletedLiveInfo?.deletedLiveRooms?.size ?: 0
                feedbackMap["to_replace_size"] = replaceCount.toString()
                if (manager.replaceEnabled) {
                    val deletedLiveInfos = feedItem.serverDeletedLiveInfo?.deletedLiveRooms
                    // The split path sorts the deleted rooms and divides them by comparing
                    // slateGroupType with the manager's group.
                    if (manager.enableSplitOrNot() && PanelConfigHolder.getConfig().splitEcomServer) {
                        val ecomLiveInfos = ArrayList<DeletedLiveInfo>()
                        val otherLiveInfos = ArrayList<DeletedLiveInfo>()
                        val sortedInfos: List<DeletedLiveInfo> =
                            deletedLiveInfos?.let { ListUtils3.sortedWith(DeletedSorter2(), it) } ?: emptyList()
                        // Each reverseIndex is lowered by the size the other group has reached so
                        // far. For example, in sorted order other@1, ecom@3, other@4 become
                        // other@1, ecom@2 and other@3.
                        for (info in sortedInfos) {
                            if (info.slateGroupType.toString() == manager.slateGroupType()) {
                                ecomLiveInfos.add(info)
                                info.setReverseIndex(info.reverseIndex - otherLiveInfos.size)
                            } else {
                                otherLiveInfos.add(info)
                                info.setReverseIndex(info.reverseIndex - ecomLiveInfos.size)
                            }
                        }
                        if (ecomLiveInfos.isNotEmpty()) {
                            manager.reportSplit(
                                2,
                                feedItem.requestId ?: "",
                                ecomLiveInfos,
                                feedbackMap, feedItem.items ?: emptyList(),
                            )
                        }
                        if (otherLiveInfos.isNotEmpty()) {
                            manager.reportSplit(
                                1,
                                feedItem.requestId ?: "",
                                otherLiveInfos,
                                feedbackMap, feedItem.items ?: emptyList(),
                            )
                        }
                    } else {
                        manager.reportSplit(
                            null,
                            feedItem.requestId ?: "",
                            deletedLiveInfos,
                            feedbackMap, feedItem.items ?: emptyList(),
                        )
                    }
                } else {
                    // When replacement is off, the update time is stamped. The refresh is marked
                    // unless fixWaitingTime is set, and a hot reload is requested for replaceCount
                    // rooms.
                    manager.lastUpdateTime = SystemClock.uptimeMillis()
                    if (!PanelConfigHolder.getConfig().fixWaitingTime) {
                        manager.logger.markRefresh(true, System.currentTimeMillis(), null)
                    }
                    CardReporter.report(5, feedbackMap)
                    // Holds one copy of the request id per room to replace, serialized to JSON for
                    // the reload request.
                    val oldRequestIds = ArrayList<String>(replaceCount)
                    for (i in 0 until replaceCount) {
                        oldRequestIds.add(feedItem.requestId ?: "")
                    }
                    val oldReqMap = LinkedHashMap<String, String>()
                    oldReqMap["hot_reload_old_reqs"] = GsonProtectorUtils.toJson(GsonProvider3.getGson(), oldRequestIds)
                    // SuccessCallback and FailCallback receive the feedback map and manager so
                    // they can report the outcome.
                    ServiceManager.get().getService(ILiveOuterService::class.java).getHotReloadApi()
                        .requestReload(replaceCount, "2", "", oldReqMap).enqueue(
                            SuccessCallback(feedbackMap, manager, feedItem),
                            FailCallback(feedbackMap, manager)
                        )
                }
            }
        }
        // With frontier registration on and a home refresh in progress, live ids are pushed for
        // the visible window or for the incoming items.
        if ((FrontierConfigHolder.lazy.value as FeedRegisterFrontierConfig).enable) {
            val previewCardEnabled = FeedConfig.isEnabled()
            if (this.getLiveStatusService().isHomeRefresh() && feedItem!!.items != null) {
                // The window logic matches onFollowListUpdated, with fypRegisterIndex made
                // zero-based. A negative result makes the incoming items the source instead.
                val registerIndex = PreviewConfigHolder.getConfig().fypRegisterIndex - 1
                if (registerIndex >= 0) {
                    val awemeList = this.getAwemeList()
                    val pageIndex = this.getCurrentPageIndex()
                    val start = if (pageIndex > registerIndex) pageIndex - registerIndex else 0
                    val liveUserIds = LinkedHashSet<String>()
                    val previewOwnerIds = LinkedHashSet<String>()
                    for (index in start until awemeList.size) {
                        val aweme = ListProtector.get(awemeList, index)
                        // Preview owner ids are collected only when preview cards are enabled.
                        // Author uids are collected for every item with a live room.
                        if (previewCardEnabled && LiveRoomUtil.isLiveAweme(aweme)) {
                            LiveRoomUtil.getLiveRoom(aweme)?.let { room ->
                                previewOwnerIds.add(room.ownerUserId.toString())
                            }
                        }
                        if (LiveRoomUtil.hasLiveRoom(aweme)) {
                            liveUserIds.add(aweme.author?.uid.toString())
                        }
                    }
                    this.getLiveStatusService().pushLiveIdsHome(
                        5,
                        "homepage_hot",
                        liveUserIds,
                        this.isSceneListed(),
                    )
                    this.updatePreviewCards(previewOwnerIds)
                } else {
                    this.updateHomeLiveIds(feedItem.items, previewCardEnabled)
                }
            }
        }
        // When CEP logging is on, the live items in this update are counted. A nonzero count is
        // reported with code 204.
        if (PanelConfigHolder.getConfig().logCepEnable) {
            val items = feedItem!!.items
            if (!items.isNullOrEmpty()) {
                var liveRoomCount = 0
                for (aweme in feedItem.items) {
                    if (LiveRoomUtil.isLiveAweme(aweme)) {
                        ++liveRoomCount
                    }
                }
                if (liveRoomCount > 0) {
                    val reportMap = LinkedHashMap<String, String>()
                    reportMap["to_replace_size"] = liveRoomCount.toString()
                    CardReporter.report(204, reportMap)
                }
            }
        }
    }

    override fun trackRoomEnter(aweme: Aweme?, action: RoomAction): Boolean {
        // Returns false when the Aweme has no live room. Otherwise it sends an enter event of type
        // "7" keyed by the room id.
        val room = LiveRoomUtil.getLiveRoom(aweme) ?: return false
        return this.getCardManager().sendRoomEvent(
            "7",
            mutableMapOf(Pair(room.id, action)),
            false
        )
    }

    fun updateHomeLiveIds(list: List<Aweme>, previewCardEnabled: Boolean) {
        // Same collection as the windowed branch in onFeedItemsUpdated, but over the whole given
        // list. The preview owner set goes through updatePreviewCards, so repeated empty sets are
        // pushed only once.
        val liveUserIds = LinkedHashSet<String>()
        val previewOwnerIds = LinkedHashSet<String>()
        for (index in 0 until list.size) {
            val aweme = ListProtector.get(list, index)
            if (previewCardEnabled && LiveRoomUtil.isLiveAweme(aweme)) {
                LiveRoomUtil.getLiveRoom(aweme)?.let { room ->
                    previewOwnerIds.add(room.ownerUserId.toString())
                }
            }
            if (LiveRoomUtil.hasLiveRoom(aweme)) {
                liveUserIds.add(aweme.author?.uid.toString())
            }
        }
        getLiveStatusService().pushLiveIdsHome(5, "homepage_hot", liveUserIds, isSceneListed())
        updatePreviewCards(previewOwnerIds)
    }

    override fun trackRoomExit(aweme: Aweme?, action: RoomAction): Boolean {
        // Same as trackRoomEnter, with type "8" and the last flag true.
        val room = LiveRoomUtil.getLiveRoom(aweme) ?: return false
        return this.getCardManager().sendRoomEvent(
            "8",
            mutableMapOf(Pair(room.id, action)),
            true
        )
    }

    fun handleHotReloadMap(type: Int, result: Map<String, Any?>?) {
        // Stops early unless either hot-update setting is enabled, the map is non-null,
        // update_type is "7" or "8" and room_id is a string.
        if (!LiveHotUpdateVisibleHelper.isEnabled() && !LiveVisibleDeleteHotUpdateSetting.isEnabled()) {
            return
        }
        if (result == null) {
            return
        }
        val updateType = result["update_type"] ?: return
        if (updateType != "7" && updateType != "8") {
            return
        }
        val roomId = result["room_id"] as String? ?: return
        val parsedRoomId = CastLongProtector.parseLong(roomId)
        val viewModel = if (this.apiComponent < 0) {
            this.aimeRepository!!.value as LiveHotReloadViewModel?
        } else {
            this.changeAvatarApi ?: run {
                val fragment = FragmentUtils3.findFragment(this)
                // A ViewModel is fetched only for a fragment that is added, not detached and not
                // being removed. Otherwise nothing is posted this time.
                val created = if (fragment != null && fragment.isAdded && !fragment.isDetached &&
                    !fragment.isRemoving
                ) {
                    ViewModelProviders.of(fragment).get(LiveHotReloadViewModel::class.java)
                } else {
                    null
                }
                this.changeAvatarApi = created
                created
            }
        } ?: return
        // True only when target_replace_success equals the string "0". postValue lets the event be
        // delivered from any thread.
        val replaceSucceeded = result["target_replace_success"] == "0"
        viewModel.liveData?.postValue(LiveHotReloadEvent(type, parsedRoomId, replaceSucceeded))
    }

    fun resolveAcceptanceTime(isPrev: Boolean, offset: Long, remainingItems: Int?): Long {
        // With isPrev, the offset is stored in emptyCallbacks when remainingItems is 2 and in
        // debugMatchByImpl otherwise, then returned unchanged.
        if (isPrev) {
            if (remainingItems != null && remainingItems == 2) {
                this.emptyCallbacks = offset
                return offset
            }
            this.debugMatchByImpl = offset
            return offset
        }
        // Otherwise the matching stored time is returned. A value of 0 means unset and falls back
        // to the first item's client acceptance time, or 0 when the list is empty.
        if (remainingItems != null && remainingItems == 2) {
            val groupTime = this.emptyCallbacks
            if (groupTime != 0L) {
                return groupTime
            }
            return ListUtils3.firstOrNull(this.getAwemeList())?.getClientAcceptanceTime() ?: 0L
        }
        val updateTime = this.debugMatchByImpl
        if (updateTime != 0L) {
            return updateTime
        }
        return ListUtils3.firstOrNull(this.getAwemeList())?.getClientAcceptanceTime() ?: 0L
    }

    fun updateCardsSlice(currentIdx: Int, totalCount: Int, previewCardEnabled: Boolean) {
        val pageIndex = this.getCurrentPageIndex()
        val manager = this.getCardManager()
        val adapter = (this.FLAG_BITS.value as IFeedPanelPlatformAbility?)?.getFeedAdapter()
        // offset is how far the current page is past the cursor. At or beyond currentIdx, the next
        // totalCount adapter items are pushed and the cursor advances. For example, cursor 10,
        // page 14 and currentIdx 3 scan items 10 to 10+totalCount.
        val offset = pageIndex - manager.cursorOffset
        if (offset >= currentIdx) {
            val liveUserIds = LinkedHashSet<String>()
            val previewOwnerIds = LinkedHashSet<String>()
            val start = manager.cursorOffset
            val end = start + totalCount
            for (i in start until end) {
                val item = adapter?.getItem(i)
                if (previewCardEnabled && LiveRoomUtil.isLiveAweme(item)) {
                    LiveRoomUtil.getLiveRoom(item)?.let { previewOwnerIds.add(it.ownerUserId.toString()) }
                }
                if (LiveRoomUtil.hasLiveRoom(item)) {
                    // A live item with no author uid adds an empty string.
                    liveUserIds.add(item?.author?.uid ?: "")
                }
            }
            val homeTag =
                if (manager.tabName == "homepage_follow") "following_live_head" else "homepage_hot"
            manager.getStatusService().pushLiveIdsHome(6, homeTag, liveUserIds, false)
            if (previewOwnerIds.isNotEmpty()) {
                manager.getStatusService().pushLiveIds(6, "fyp_preview_card", previewOwnerIds, false)
            }
            manager.cursorOffset += totalCount
        } else if (offset <= 0) {
            val newOffset = pageIndex - totalCount
            if (newOffset > 0) {
                manager.cursorOffset = newOffset
                return
            }
            manager.cursorOffset = 0
        }
    }

    fun getLiveStatusService(): LiveStatusService {
        // The negative-apiComponent path always uses the provider. Otherwise the service is
        // fetched once and reused from featureEnabledCache.
        if (apiComponent < 0) {
            return delegatedProperties!!.value as LiveStatusService
        }
        var service = featureEnabledCache
        if (service == null) {
            service = ServiceManager.get().getService(ILiveOuterService::class.java).getFeedLiveStatusService()
            featureEnabledCache = service
        }
        return service!!
    }

    companion object {
        const val MODE_DEFAULT = 0
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    // 按 key 的哈希值匹配本组件提供的能力
    override fun provideAbility(key: String): Ability2? = when (key.hashCode()) {
        -843579490, 1151031449 -> {
            // Returns this component as the ability for either matched hash value.
            this
        }

        else -> {
            // Every other key yields no ability from this component.
            null
        }
    }
}
