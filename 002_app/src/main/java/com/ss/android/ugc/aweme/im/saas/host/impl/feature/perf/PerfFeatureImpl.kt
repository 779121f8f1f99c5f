/*
 * Passes performance checks, FPS monitors and image request hooks through to device capability,
 * degrade-mode and live-event-tracker helpers. Monitors are matched by their tag: startMonitor and
 * bindRecyclerView each create a tracker under a tag, and stopFpsMonitor looks one up by the same
 * tag. The class itself keeps no state.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.feature.perf

import androidx.recyclerview.widget.RecyclerView

import app.ui.DegradeMode
import app.ui.DeviceCapability
import app.ui.ErrorFormatter
import app.ui.EventLogger2
import app.ui.ImageInfoCallback
import app.ui.ImageInfoCallbackWrapper
import app.ui.ImageRequest2
import app.ui.LiveEventTracker
import app.ui.MidEndThreshold
import app.ui.PerfFlags

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.perf.PerfFeature
import com.ss.android.ugc.aweme.services.BusinessModuleService

class PerfFeatureImpl : PerfFeature {
    /**
     * A reading of -1 counts as "no FPS known" and gives false. Otherwise, for example, 45 fps
     * against a threshold of 50 also gives false.
     */
    override fun isPerformanceGood(): Boolean =
        with(DeviceCapability) {
            currentFps() != -1f &&
                currentFps() >= MidEndThreshold.threshold.value
        }

    override fun getFps(): Float = DeviceCapability.currentFps()
    override fun isLowPerfDevice(): Boolean = DeviceCapability.isLowEnd()
    override fun isDegradedMode(): Boolean = DegradeMode.isDegraded()
    override fun notifyChatRoomFullColdBootEnd() {
        pluggableSpi(BusinessModuleService::class.java)
            ?.notifyChatRoomFullColdBootEnd()
    }
    override fun startMonitor(tag: String) {
        LiveEventTracker.create(tag, false).start()
    }
    override fun formatError(e: Exception): String = ErrorFormatter.format(e)
    override fun stopFpsMonitor(tag: String) {
        // If no tracker exists for the tag, nothing happens.
        LiveEventTracker.getMonitor(tag)?.stop()
    }
    override fun bindRecyclerView(rv: RecyclerView, tag: String) {
        // Creates a new tracker for the tag instead of reusing one from startMonitor.
        LiveEventTracker.create(tag, false).bindRecyclerView(rv)
    }
    /**
     * The same request object is returned. It is changed only when the flag is enabled, and then
     * the given callback, or else the existing one, is wrapped.
     */
    override fun wrapInterceptor(request: ImageRequest2, i: ImageInfoCallback?): ImageRequest2 {
        if (PerfFlags.config().enable) {
            request.infoCallback = ImageInfoCallbackWrapper(
                i ?: request.infoCallback
            )
        }
        return request
    }
    /**
     * The result depends only on the type's sampling; time is ignored.
     */
    override fun isHitSample(type: String, time: Float): Boolean {
        return EventLogger2.isSampled(type)
    }
}
