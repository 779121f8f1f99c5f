/*
 * Owns the map of preloaded Lynx feed cards keyed by string and the main-thread dispatch they
 * need. Constructing an instance registers one card config with CardRegistry, and the companion
 * exposes a single synchronized lazy instance. getPreloadInstance looks cards up, while
 * removePreload and cancelAll release cards through LynxCardEvents before dropping them from the
 * map.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

class PreloadManager2 {
    private var cardCache: CardConfig3? = null
    /**
     * Used only when flagValue is negative; otherwise the init block builds a config with the same
     * settings by hand.
     */
    private val lazyCardCache by LazyFactory.createLazy {
        CardConfig3().apply {
            cacheEnabled = true
            bizTag = "incentive_feed_lynx_card"
            maxCount = -1
            autoLoad = false
            createCallback = { }
            releaseCallback = { }
        }
    }
    private var handler: Handler? = null
    private val lazyHandler by LazyFactory.createLazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * ConcurrentHashMap lets lookups, removals and clearing run from different threads without
     * external locking.
     */
    val preloadInstances = ConcurrentHashMap<String, LynxFeedCard>()
    private val mPendingKeys = HashSet<String>()
    val flagValue = FeatureFlags52.lazyMode

    /**
     * Runs the runnable inline when ViewUtils.mainThread() is the main looper's thread. Otherwise
     * it posts to a main-looper Handler, which flagValue takes either from the lazy delegate or
     * from the handler field cache.
     */
    fun runOnMain(runnable: Runnable) {
        if (ViewUtils.mainThread() == Looper.getMainLooper().getThread()) {
            runnable.run()
        } else {
            ViewUtils.postRunnable(if (flagValue < 0) {
                lazyHandler
            } else {
                handler ?: Handler(Looper.getMainLooper()).also { handler = it }
            }, runnable)
        }
    }

    /**
     * A missing key logs a -2 warning that includes the key and returns null.
     */
    fun getPreloadInstance(string: String): LynxFeedCard? {
        return preloadInstances.get(string)?.also { return it } ?: run {
            FeedLogger2.warn(-2, string, "preloadInstance null when getPreloadInstance")
            null
        }
    }

    /**
     * Releases every card with the given reason, then empties the map.
     */
    fun cancelAll(reason: String?) {
        preloadInstances.entries.forEach { entry ->
            val value = entry.value
            SafeExecutor.runSafely {
                LynxCardEvents.release(value, reason)
            }
        }
        preloadInstances.clear()
    }

    /**
     * An unknown key does nothing; otherwise the release happens before the entry leaves the map.
     */
    fun removePreload(key: String, reason: String) {
        val instance = preloadInstances.get(key) ?: return
        SafeExecutor.runSafely {
            LynxCardEvents.release(instance, reason)
        }
        preloadInstances.remove(key)
    }

    companion object {
        @JvmField
        val instance = LazyFactory.create(LazyMode.SYNCHRONIZED, ::PreloadManager2)
    }

    /**
     * Sits after every property declaration because Kotlin runs initializers in textual order, so
     * flagValue and the delegates are ready when this block reads them.
     */
    init {
        val value: CardConfig3
        if (flagValue < 0) {
            value = lazyCardCache
        } else {
            var cache = cardCache
            if (cache == null) {
                cache = CardConfig3()
                cache.cacheEnabled = true
                cache.bizTag = "incentive_feed_lynx_card"
                cache.maxCount = -1
                cache.autoLoad = false
                cache.createCallback = { }
                cache.releaseCallback = { }
                cardCache = cache
            }
            value = cache
        }
        CardRegistry.register(value, false)
    }
}
