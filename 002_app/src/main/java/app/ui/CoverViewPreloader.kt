/*
 * Keeps at most one preloaded KitHost for the cover card in cachedKitHost and drops it after a
 * configurable number of seconds. When the preload setting is on and nothing is cached,
 * preloadOnIdle clears skipFlag and queues work, either on a background executor or as an idle
 * task on the delayed handler's looper queue. loadCover builds a KitHost and stores a successful
 * one through cacheSparkView, and every cache hit or store restarts the expiry timer.
 */
package app.ui

import lambdas.PreloadActionRunnable
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFYPCardPerformanceOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFeedUniqueCardSchema
import java.lang.ref.WeakReference
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object CoverViewPreloader {
    /**
     * A one-shot skip request: loadCover consumes it with getAndSet(false) and returns without
     * loading if it was set.
     */
    val skipFlag = AtomicBoolean(false)
    val cachedKitHost = AtomicReference<KitHost?>(null)
    var expireFuture: ScheduledFuture<*>? = null
    var holderRef: WeakReference<CoverViewHolder>? = null

    fun preloadOnIdle(loadType: Int?) {
        val preloadOptEnable = LinkMicFYPCardPerformanceOptSetting.preloadOptEnable()
        if (preloadOptEnable) {
            if (cachedKitHost.get() != null) {
                scheduleCacheExpiry()
                return
            }
            skipFlag.set(false)
            if (LinkMicFYPCardPerformanceOptSetting.asyncPreloadOptEnable()) {
                // Load type 7 goes straight to the background executor, while every other value,
                // including null, waits for the handler's looper to become idle.
                if (loadType != null && loadType == 7) {
                    BackgroundExecutors.backgroundExecutor().submit(PreloadActionRunnable(loadType, 184))
                } else {
                    ViewUtils.postOnIdle(AsyncPreloadIdleTask(loadType), DelayedExecutor2.getHandler().looper.queue)
                }
            } else {
                ViewUtils.postOnIdle(PreloadIdleTask(loadType), DelayedExecutor2.getHandler().looper.queue)
            }
        }
    }

    fun loadCover(loadType: Int?) {
        if (cachedKitHost.get() != null) {
            scheduleCacheExpiry()
            return
        }
        if (skipFlag.getAndSet(false)) {
            return
        }
        val liveData = LinkMicFeedUniqueCardSchema.getSchema()
        var cacheSuccess = false
        val newSparkView = ServiceLocator7.getService(
            IHybridContainerService::class.java
        ).createKitHost(
            ViewUtils.wrapContext(ResourceUtils.getContext()),
            liveData,
            null,
            true,
            { kitHost: KitHost ->
                if (!cacheSuccess) {
                    // Only the first callback marks success; any later callback closes the host it
                    // reports, so one load keeps at most one host.
                    cacheSuccess = true
                } else {
                    Logger7.info("CoverViewHandler", "already cached kithost success, just close $kitHost")
                    runCatching {
                        kitHost.close(true)
                    }
                }
            }
        )
        // Keep the view only when the load callback has already reported success; otherwise release it.
        if (cacheSuccess) {
            cacheSparkView(newSparkView)
            return
        }
        runCatching {
            newSparkView.close(true)
        }
    }

    fun cacheSparkView(kitHost: KitHost) {
        Logger7.info("CoverViewHandler", "cacheSparkView")
        // Swapping atomically and then closing the previous host leaves only the newest one
        // cached.
        val preVhost = cachedKitHost.getAndSet(kitHost)
        scheduleCacheExpiry()
        if (preVhost != null) {
            runCatching {
                preVhost.close(true)
            }
        }
    }

    fun scheduleCacheExpiry() {
        runCatching {
            // cancel(false) does not interrupt an expiry that is already running; the new expiry
            // fires getCacheExpireTime() seconds later, so a value of 30 expires the host 30 s
            // after the latest hit.
            expireFuture?.cancel(false)
            expireFuture = BackgroundExecutors.scheduledExecutor().schedule(
                ExpireCoverRunnable.INSTANCE,
                LinkMicFYPCardPerformanceOptSetting.getCacheExpireTime(),
                TimeUnit.SECONDS
            )
        }
    }
}
