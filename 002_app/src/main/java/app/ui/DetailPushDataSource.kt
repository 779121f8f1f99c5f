/*
 * Fetches one pushed aweme by aid. It reuses a preloaded observable from the shared push cache
 * when that entry was built for the same account, target uid and push item, and otherwise requests
 * the aweme from the aweme service. In both cases the stream is subscribed on the computation
 * scheduler, and the subscription goes into disposables so that unInit can dispose it.
 */
package app.ui

import Y.AwemeResultConsumer
import Y.CallbackDispatcher7
import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.model.Aweme

/** 详情页推送 aid 模式数据源：从预热缓存取 observable 或实时拉取 */
class DetailPushDataSource : StoryDataSourceBase() {

    companion object {
        /**
         * Shared by every instance, so a cached entry is visible to whichever fetch runs next.
         */
        val pushCacheHolder = PushCacheHolder()
    }

    override fun fetchAwemes(ref: FeedParam) {
        PerformanceTracer.instance.begin(249372176, 4)
        val aid = ref.aid ?: return
        target?.onFetchStart()
        val initialPushItemId = ref.navArgModel?.pushId

        AccountProxy.ensureInitialized()
        val accountSrv = AccountProxy.instance.userService()
        val accountUid = accountSrv.curUserId

        // The entry is taken and cleared under the lock, so each preloaded entry is consumed by at
        // most one fetch, even one that then fails to match and is dropped.
        val entry = synchronized(pushCacheHolder.lock) {
            val e = pushCacheHolder.entry
            pushCacheHolder.entry = null
            e
        }
        val reusedEntry = entry != null
        if (reusedEntry) SystemClock.elapsedRealtime()
        // All conditions must hold. For example, an entry stored for another logged-in uid, or one
        // whose preload already failed, falls back to a fresh fetch; null push ids on both sides
        // count as a match.
        val match = reusedEntry &&
            entry!!.accountUid == accountUid &&
            entry.targetUid == aid &&
            entry.targetAwemeId == initialPushItemId &&
            !entry.preloadFailed.get() &&
            entry.observable != null

        val obs: Observable2<Pair<Aweme, Int>> = if (match) {
            entry!!.observable
        } else {
            ExperimentManager.instance.awemeService.fetchAweme(aid)
        }
        // The observable is passed to the result consumer only when it was reused; a fresh fetch
        // passes null.
        val doneCallback = if (match) obs else null

        val request = obs
            .subscribeOn(SchedulerProvider.computation())
            .observeOn(IoScheduler.get())
            .subscribe(
                CallbackDispatcher7(this, 40),
                AwemeResultConsumer(this, doneCallback, 17),
            )
        disposables.add(request)
    }
}
