/*
 * Exposes the awemes held by a caller-supplied StoryCache and, once a panel is bound, may run a
 * one-time story preload step. That step marks the target user, shows a toast and posts a delayed
 * runnable on the main thread. bindView wires the cache to the gate and notify listener, and
 * triggers the preload when the cache has one pending; request only attaches the cleanup tracker
 * when the gate allows. unInit undoes that wiring, cancels tracked requests and clears anything
 * still queued on the handler.
 */
package app.ui

import callbacks.OwnerRunnable
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Receives a [StoryCache] from caller; handles Story preload and awemeList exposure.
 */
class StoryPreloadDataSource(val storyCache: StoryCache?) : DataSource4, AwemeListProvider {

    /**
     * Read once at construction; its sign decides how the main-thread handler is cached.
     */
    val lazyEnabled = FeatureFlags52.value

    val bindingGate = PreloadGate()
    val preloadDone = AtomicBoolean(false)
    val preloadStarted = AtomicBoolean(false)
    val cleanupTracker = RequestCancelTracker()

    // Only created for a negative lazyEnabled; otherwise the handler is kept in mainHandler.
    val lazyHandler: Lazy<Handler>? =
        if (lazyEnabled < 0) lazy { Handler(Looper.getMainLooper()) } else null
    var mainHandler: Handler? = null
    /**
     * A negative flag uses the Lazy; otherwise the handler is created on first call and kept in
     * mainHandler.
     */
    fun handler(): Handler {
        if (lazyEnabled < 0) {
            return lazyHandler!!.value
        }
        return mainHandler ?: Handler(Looper.getMainLooper()).also { mainHandler = it }
    }

    /**
     * Registered on the cache in bindView and removed in unInit.
     */
    val notifyListener = NotifyListener(this)


    // ---- data access ----

    override fun getAwemeList(): List<Aweme>? = if (storyCache != null) storyCache.awemes else ArrayList()
    override fun isDataEmpty(): Boolean = storyCache?.awemes.isNullOrEmpty()
    override fun getViewModel(): Any? = null
    override fun init(fragment: Fragment?): Boolean = true
    override fun isLoading(): Boolean = false
    override fun getPageType(type: Int): Int = 40

    // ---- lifecycle ----

    override fun bindView(target: DetailPanel) {
        // view is set before the preload check below, which returns early without it.
        this.view = target
        bindingGate.target = target
        val cache = storyCache
        if (cache != null) {
            bindingGate.bindSource(cache)
            cache.addNotifyListener(notifyListener)
        }
        if (cache?.pendingPreload != null) {
            preloadStoryIfNeeded()
        }
    }

    override fun request(type: Int, feedParam: FeedParam, time: Int, required: Boolean) {
        // The tracker attaches only when the gate allows; no fetch is started here.
        if (bindingGate.shouldProceed(1)) {
            cleanupTracker.attach(view)
        }
    }

    override fun unInit() {
        storyCache?.disposables?.dispose()
        storyCache?.clearNotifyListener(notifyListener)
        cleanupTracker.cancelAll()
        // A null token removes every pending callback, including the delayed runnable from
        // preloadStoryIfNeeded; handler() creates a handler if none exists yet.
        handler().removeCallbacksAndMessages(null)
    }

    override fun deleteItem(awemeId: String?): Boolean = false
    override fun cannotLoadMore(): Boolean = false
    override fun cannotLoadLatest(): Boolean = false

    // ---- Story preload ----

    var view: DetailPanel? = null

    fun preloadStoryIfNeeded() {
        // A cheap early exit; the compareAndSet below is what ensures a single run.
        if (preloadDone.get()) return
        val v = view ?: return
        val frag = v.fragment ?: return
        // Continues only when the argument is explicitly true; missing arguments or a missing key
        // stop here.
        if (frag.arguments?.getBoolean("story_preload_already_done", false) != true) return

        val targetUid: String?
        val storyList: List<Aweme>?
        if (storyCache != null) {
            targetUid = storyCache.uid
            storyList = storyCache.awemes?.let { it.firstOrNull()?.userStory?.stories }
        } else {
            targetUid = null
            storyList = null
        }
        // If the first aweme already has stories, this returns without setting preloadDone, so a
        // later call can still proceed.
        if (storyList != null && storyList.isNotEmpty()) return

        // Only the first caller to flip the flag continues. From here on, even the early return
        // for a missing activity leaves preloadDone set, so the step never runs again.
        if (!preloadDone.compareAndSet(false, true)) return

        val act = frag.activity ?: return
        if (!targetUid.isNullOrEmpty()) {
            val user = User().apply { uid = targetUid }
            SocPubStatusRepoProxy.instance
                .markUsers(Collections.singletonList(user), ChatSourceProvider.FEED, true)
        }
        ToastBuilder(act).apply {
            setPersistent(true)
            setTextRes(2131850666)
            setDuration(3000L)
        }.show()

        // Posted 500 ms later on the main handler; unInit removes it if it has not yet run.
        CompatUtils.postDelayed(500L, handler(), OwnerRunnable(this, 96))
    }

}
