/*
 * Records image display data for one photo full-page item. onCreate fills monitorState with the
 * aid, event type and cache type from the monitor item's params, marks it active, and observes the
 * host's pager page index. onPause and onDestroy both report with lastIndex. onDestroy also
 * removes three listeners from the host ability, clears the state fields and records, and submits
 * a reset task. The monitor item comes from a fallback lazy when fullPageIndex is negative, and
 * otherwise from PhotoItemViewModel.
 */
package com.ss.android.ugc.aweme.mob

import Y.AObserverS185S0200000_26_I1
import app.ui.AssemHost
import app.ui.FeatureFlags52
import app.ui.ImageCoverListener
import app.ui.ImageFrameListener
import app.ui.ImageMonitorState
import app.ui.ImageVisibilityListener
import app.ui.LazyFactory
import app.ui.LazyFactory3
import app.ui.LazyValue
import app.ui.LazyValue3
import app.ui.LazyValue4
import app.ui.MonitorResetTask
import app.ui.PhotoItemViewModel
import app.ui.PhotoMonitorItem
import app.ui.StateProviderFactory
import com.ss.android.ugc.aweme.ability.FullPageHostAbility
import com.ss.android.ugc.aweme.feed.model.getAwemeCacheType
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS529S0100000_26_I1

class PhotoFullPageImageMonitorComponent : AssemHost() {
    /**
     * Caches the item holder after the first view-model lookup; it is used only when fullPageIndex
     * is 0 or more.
     */
    @JvmField
    var monitor: PhotoMonitorItem? = null

    @JvmField
    val fullPageIndex: Int = FeatureFlags52.fullPageIndex

    @JvmField
    val monitorState: ImageMonitorState = ImageMonitorState()

    @JvmField
    val hostAbilityLazy: LazyValue4<*> = LazyFactory3.create(AwS529S0100000_26_I1(this, 724))

    // Only used when no full page index is configured
    @JvmField
    val fallbackMonitorLazy: LazyValue<*>? =
        if (fullPageIndex < 0) LazyFactory.lazyOf(AwS529S0100000_26_I1(this, 723)) else null

    @JvmField
    val visibilityListener: ImageVisibilityListener = ImageVisibilityListener(this)

    @JvmField
    val coverListener: ImageCoverListener = ImageCoverListener(this)

    @JvmField
    val frameListener: ImageFrameListener = ImageFrameListener(this)

    @JvmField
    var lastIndex: Int = -1

    fun getMonitor(): PhotoMonitorItem {
        // For example, fullPageIndex -1 uses the fallback lazy, while 0 resolves and caches the
        // view model's itemHolder.
        if (fullPageIndex < 0) {
            return fallbackMonitorLazy!!.value as PhotoMonitorItem
        }
        var current = monitor
        if (current == null) {
            current = (LazyValue3(checkSupervisorPrepared(), StateProviderFactory(this, PhotoItemViewModel::class.java, null)).value as PhotoItemViewModel).itemHolder
            monitor = current
        }
        return current
    }

    fun getHostAbility(): FullPageHostAbility? {
        return hostAbilityLazy.value as FullPageHostAbility?
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onCreate() {
        super.onCreate()
        val params = getMonitor().params
        var cacheType: Int? = null
        val aweme = params?.aweme
        // aid is null when params or its aweme is null; cacheType follows the same rule below.
        val aid: String? = if (aweme != null) aweme.aid else null
        val eventType: String? = getMonitor().params?.mEventType
        val state = monitorState
        val params2 = getMonitor().params
        if (params2 != null) {
            val aweme1 = params2.aweme
            if (aweme1 != null) {
                cacheType = aweme1.getAwemeCacheType()
            }
        }
        getMonitor()
        state.aid = aid
        state.eventType = eventType
        // All four state fields are set together, matching the reset in onDestroy.
        state.active = true
        state.cacheType = cacheType
        val hostAbility = getHostAbility()
        if (hostAbility != null) {
            val postModeModel = hostAbility.getPostModeModel()
            if (postModeModel != null) {
                // The observer is tied to this component's lifecycle and gets both this component
                // and postModeModel.
                postModeModel.pagerState.pageIndex.observe(this, AObserverS185S0200000_26_I1(this, postModeModel, 5))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The report runs before the state is cleared, so it still sees the values set in
        // onCreate.
        monitorState.report(lastIndex)
        val hostAbility = getHostAbility()
        if (hostAbility != null) {
            hostAbility.removeVisibilityListener(visibilityListener)
        }
        val hostAbility2 = getHostAbility()
        if (hostAbility2 != null) {
            hostAbility2.removeCoverListener(coverListener)
        }
        val hostAbility3 = getHostAbility()
        if (hostAbility3 != null) {
            hostAbility3.removeFrameListener(frameListener)
        }
        val state = monitorState
        state.aid = null
        state.eventType = null
        // active becomes null rather than false, the same as before onCreate ran.
        state.active = null
        state.cacheType = null
        state.worker.submit(null, null, MonitorResetTask())
        (state.records as LinkedHashMap<*, *>).clear()
    }

    override fun onPause() {
        super.onPause()
        // Pausing reports too, so one item may be reported several times with the same lastIndex.
        monitorState.report(lastIndex)
    }
}
