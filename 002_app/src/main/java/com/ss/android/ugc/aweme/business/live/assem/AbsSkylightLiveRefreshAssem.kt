/*
 * Keeps a live-room refresh listener on the live feed refresh manager only while this assem's feed
 * tab is selected. The feed type comes from the hierarchy data, defaulting to 3, and picks the tab
 * name and skylight key. Type 1 means For You, type 2 means Following, and any other value gives
 * empty strings. Lifecycle and tab-change callbacks add or remove the listener under refreshKey.
 * handleRoomMonitor asks needsRefresh only on the selected tab. The handler, service, key and tab
 * name are held either in Kotlin lazies or in nullable cache fields, chosen by the sign of
 * lazyInitMode.
 */
package com.ss.android.ugc.aweme.business.live.assem

import android.os.Handler
import android.os.Looper
import app.AbilityLocator
import app.ui.AbilityLookup2
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.AssemDataLookup
import app.AssemHost
import app.ui.AssemVMFactory
import app.ui.FeatureFlags52
import app.ui.LazyFactory3
import app.LiveRefreshManager
import app.LiveRoomMonitorListener
import app.ui.NewListFactory
import app.RoomMonitorResult
import app.SkylightHierarchyData
import app.ui.TabChangeListener2
import app.ui.ViewModelFactory
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import com.bytedance.android.livesdk.model.message.FeedUserRoomMonitorMessage
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService

open class AbsSkylightLiveRefreshAssem : AssemHost(), TabChangeListener2, LiveRoomMonitorListener {

    /**
     * The cache fields are used only when lazyInitMode is zero or positive; in lazy mode they stay
     * null.
     */
    @JvmField
    var mainHandlerCache: Handler? = null

    @JvmField
    var tabNameCache: String? = null

    @JvmField
    var liveServiceCache: LiveRefreshManager? = null

    @JvmField
    var skylightKeyCache: String? = null

    // Negative: values come from the lazy fields below; otherwise they are cached on first use.
    @JvmField
    val lazyInitMode: Int = FeatureFlags52.initMode

    /**
     * Created only in lazy mode. The getters force-unwrap these lazies, which is consistent
     * because lazyInitMode is a val and cannot switch modes later.
     */
    @JvmField
    val mainHandlerLazy = if (lazyInitMode < 0) lazy { Handler(Looper.getMainLooper()) } else null

    /**
     * Looks up the SkylightHierarchyData stored under the feed skylight hierarchy key.
     */
    @JvmField
    val hierarchyDataHolder = AssemArgsProvider(
        checkSupervisorPrepared(),
        AssemDataLookup(this, SkylightHierarchyData::class.java, "feed_skylight_hierarchy_data_key")
    )

    @JvmField
    val feedTypeLazy = LazyFactory3.create {
        // Falls back to 3 when there is no hierarchy data. Type 3 matches neither known case, so
        // the key and tab name come out empty.
        hierarchyDataHolder.value?.feedType ?: 3
    }

    @JvmField
    val skylightViewModel = ViewModelLazy2(
        FeedSkylightListViewModel::class,
        { javaClass.name },
        AssemVMFactory(),
        ViewModelOwnerProvider.create(this),
        NewListFactory.create(this),
        { it },
        { this },
        ViewModelFactory(this, true, true),
        AssemConfig(this)
    )

    @JvmField
    val refreshKey: String = "fyp_skylight_refresh"

    init {
        LazyFactory3.create { skylightViewModel.value }
    }

    /**
     * Must use the same mapping as getSkylightKey so that both modes produce the same key.
     */
    @JvmField
    val skylightKeyLazy = if (lazyInitMode < 0) lazy {
        when (getFeedType()) {
            1 -> "FOR_YOU_FEED_SKYLIGHT"
            2 -> "FOLLOWING_FEED_SKYLIGHT"
            else -> ""
        }
    } else null

    @JvmField
    val tabNameLazy = if (lazyInitMode < 0) lazy {
        when (getFeedType()) {
            1 -> "For You"
            2 -> "Following"
            else -> ""
        }
    } else null

    @JvmField
    val hoxLazy = LazyFactory3.create { Hox.of(this) }

    @JvmField
    val liveServiceLazy = if (lazyInitMode < 0) lazy {
        ServiceManager.get()
            .getService(ILiveOuterService::class.java)
            .getFeedService().getRefreshManager()
    } else null

    /**
     * A null Hox counts as not selected, so in that case the listener is not added.
     */
    fun refreshOnTab() {
        if ((hoxLazy.value as Hox?)?.isTabSelected(getTabName()) == true) {
            getLiveService().addListener(this, refreshKey)
        }
    }

    /**
     * Example: with lazyInitMode 0, the first call builds a main-looper Handler and stores it, and
     * later calls return that same instance.
     */
    fun getMainHandler(): Handler {
        if (lazyInitMode < 0) {
            return mainHandlerLazy!!.value
        }
        val cached = mainHandlerCache
        if (cached != null) {
            return cached
        }
        val handler = Handler(Looper.getMainLooper())
        mainHandlerCache = handler
        return handler
    }

    /**
     * Both modes resolve the service through the same chain; they differ only in where the result
     * is kept.
     */
    fun getLiveService(): LiveRefreshManager {
        if (lazyInitMode < 0) {
            return liveServiceLazy!!.value
        }
        val cached = liveServiceCache
        if (cached != null) {
            return cached
        }
        val service = ServiceManager.get()
            .getService(ILiveOuterService::class.java)
            .getFeedService().getRefreshManager()
        liveServiceCache = service
        return service
    }

    /**
     * Example: with feed type 2 and lazyInitMode 1, FOLLOWING_FEED_SKYLIGHT is cached on the first
     * call. An empty key is cached too, since only null means not yet computed.
     */
    fun getSkylightKey(): String {
        if (lazyInitMode < 0) {
            return skylightKeyLazy!!.value
        }
        val cached = skylightKeyCache
        if (cached != null) {
            return cached
        }
        val key = when (getFeedType()) {
            1 -> "FOR_YOU_FEED_SKYLIGHT"
            2 -> "FOLLOWING_FEED_SKYLIGHT"
            else -> ""
        }
        skylightKeyCache = key
        return key
    }

    /**
     * The lazy's value is read as a Number and converted to Int.
     */
    fun getFeedType(): Int = (feedTypeLazy.value as Number).toInt()

    open fun needsRefresh(): Boolean {
        throw NullPointerException()
    }

    fun getTabName(): String {
        if (lazyInitMode < 0) {
            return tabNameLazy!!.value
        }
        val cached = tabNameCache
        if (cached != null) {
            return cached
        }
        val name = when (getFeedType()) {
            1 -> "For You"
            2 -> "Following"
            else -> ""
        }
        tabNameCache = name
        return name
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    final override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    /**
     * Home-tab listener registration is silently skipped when no home-tab ability is found. The
     * listener is added only if this tab is already selected, and refreshKey is then registered
     * with the service.
     */
    final override fun onCreate() {
        super.onCreate()
        AbilityLookup2.getHomeTabAbility(AbilityLocator.getOwner(this))?.addListener(this)
        AbilityLookup2.getHomeTabAbility(AbilityLocator.getOwner(this))?.addTabChangeListener(this)
        refreshOnTab()
        getLiveService().register(refreshKey)
    }

    /**
     * Removes the home-tab listeners and calls removeListener on the service whether or not the
     * listener was added.
     */
    final override fun onDestroy() {
        super.onDestroy()
        AbilityLookup2.getHomeTabAbility(AbilityLocator.getOwner(this))?.removeListener(this)
        AbilityLookup2.getHomeTabAbility(AbilityLocator.getOwner(this))?.removeTabChangeListener(this)
        getLiveService().removeListener(this, refreshKey)
    }

    /**
     * Removes the listener only while this feed's tab is selected; the tab-change path covers the
     * case where the tab is not selected.
     */
    override fun onPause() {
        super.onPause()
        if ((hoxLazy.value as Hox?)?.isTabSelected(getTabName()) == true) {
            getLiveService().removeListener(this, refreshKey)
        }
    }

    /**
     * Re-adds the listener that onPause removed, again only when this tab is selected.
     */
    final override fun onResume() {
        super.onResume()
        refreshOnTab()
    }

    /**
     * When this tab is not selected, the result always reports no update; both branches carry the
     * skylight key.
     */
    final override fun handleRoomMonitor(message: FeedUserRoomMonitorMessage): RoomMonitorResult {
        return if ((hoxLazy.value as Hox?)?.isTabSelected(getTabName()) == true) {
            val needsUpdate = needsRefresh()
            RoomMonitorResult(needsUpdate, false, getSkylightKey())
        } else {
            RoomMonitorResult(false, false, getSkylightKey())
        }
    }

    /**
     * fromTab and toTab are ignored; the decision rests only on whether this feed's own tab is now
     * selected.
     */
    final override fun onTabChanged(fromTab: String, toTab: String) {
        if ((hoxLazy.value as Hox?)?.isTabSelected(getTabName()) == true) {
            refreshOnTab()
        } else {
            getLiveService().removeListener(this, refreshKey)
        }
    }
}
