/*
 * Implements the host-side performance hooks for the live module: cached optimizer and monitor
 * objects, layout preloading and inflation, JIT blocking, coroutine dispatch, event logging and
 * timer control. The flag read at construction decides once, per instance, how the optimizer and
 * monitor are cached. The remaining methods delegate to helpers or pluggable services.
 */
package com.ss.android.ugc.aweme.live.livehostimpl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.ViewInflater
import app.ui.DelayedTask
import app.ui.LogConfig
import app.ui.CoroutineRunner
import app.ui.LayoutInflaterUtils
import app.ui.EventLogger
import app.ui.DispatchersHolder
import app.ui.LiveSettings
import app.ui.PerformanceOpt
import app.ui.PerformanceOptImpl
import app.ui.PerformanceMonitor
import app.ui.PerformanceMonitorImpl
import app.ui.FeatureFlags
import com.bytedance.android.livesdk.livesetting.watchlive.LiveInnerRoomJITBlockOpt
import com.bytedance.android.livesdkapi.host.IHostPerformanceOpt
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import kotlin.jvm.internal.AFwS166S0000000_40_I1

class LiveHostPerformanceOpt : IHostPerformanceOpt {

    private var cachedOpt: PerformanceOptImpl? = null
    private var perfMonitor: PerformanceMonitorImpl? = null
    /**
     * Read once when the object is created. A negative value selects the lazy holders below, and
     * any other value selects the nullable cache fields, so exactly one pair is ever non-null.
     */
    private val switchMode = FeatureFlags.perfOptMode
    private val lazyOpt = if (switchMode < 0) lazy {
        PerformanceOptImpl()
    } else null

    private val lazyPerfMonitor = if (switchMode < 0) lazy {
        PerformanceMonitorImpl()
    } else null

    /**
     * With a negative mode, the `!!` cannot fail, because lazyPerfMonitor was created for exactly
     * that case. Otherwise the first call creates and stores the monitor, and later calls return
     * the stored one.
     */
    override fun getPerfMonitor(): PerformanceMonitor {
        return if (switchMode < 0) {
            lazyPerfMonitor!!.value
        } else {
            perfMonitor ?: PerformanceMonitorImpl().apply {
                perfMonitor = this
            }
        }
    }

    /**
     * Follows the same two-way caching as getPerfMonitor, keyed on the same mode, for the
     * optimizer object.
     */
    override fun getOpt(): PerformanceOpt {
        return if (switchMode < 0) {
            lazyOpt!!.value
        } else {
            cachedOpt ?: PerformanceOptImpl().apply {
                cachedOpt = this
            }
        }
    }

    override fun prefetchView(layoutId: Int, context: Context) {
        LayoutInflaterUtils.preload(context, layoutId)
    }

    override fun inflateView(
        context: Context?,
        resource: Int,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        return LayoutInflaterUtils.inflate(context, resource, root, attachToRoot)
    }

    /**
     * When root is null, a fresh FrameLayout stands in as the parent so the layout params resolve,
     * and attachToRoot is forced to false so the view stays detached. In that case, context must
     * be non-null or the `!!` throws.
     */
    override fun inflateViewInGroup(context: Context?, resId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        if (root != null) {
            return ViewInflater.inflate(context, resId, root, attachToRoot, -1, true)
        }
        return ViewInflater.inflate(context, resId, FrameLayout(context!!), false, -1, true)
    }

    /**
     * Does nothing unless the inner-room JIT block setting is enabled.
     */
    override fun applyJitBlock(duration: Long) {
        if (LiveInnerRoomJITBlockOpt.enable()) {
            LogConfig.blockJit(duration)
        }
    }

    /**
     * Returns 0 when the outer live service or its performance helper is unavailable.
     */
    override fun getOuterLiveValue(): Int {
        return pluggableSpi(ILiveOuterService::class.java)?.getPerformanceHelper()?.getValue() ?: 0
    }

    /**
     * Runs the task through CoroutineRunner on the dispatcher from DispatchersHolder, passing the
     * caller's context through unchanged, and returns whatever the runner returns.
     */
    override fun executeWithCoroutine(task: AFwS166S0000000_40_I1, context: Any?): Any? {
        return CoroutineRunner.execute(
            DispatchersHolder.getDispatcher(),
            context,
            task
        )
    }

    override fun recordEvent(key: String) {
        EventLogger.record(key)
    }

    override fun logEvent(sb: String) {
        EventLogger.log(sb)
    }

    /**
     * Reporting is on only while the setting is enabled and no DelayedTask is running.
     */
    override fun isLiveTimeReportEnabled(): Boolean {
        return LiveSettings.getInstance().getOptLiveTimeReport() && !DelayedTask.isRunning()
    }

    override fun releaseCommercePromote() {
        ServiceManager.get().getService(ICommercePromoteService::class.java).release()
    }

    /**
     * pauseTimer and resumeTimer make the same schedule call with a 1500 ms value and differ only
     * in the boolean flag, false here and true on resume.
     */
    override fun pauseTimer() {
        LogConfig.schedule(1500L, false)
    }

    override fun resumeTimer() {
        LogConfig.schedule(1500L, true)
    }

    override fun onCleanup() {
    }
}
