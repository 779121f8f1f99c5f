/*
 * Loads awemes for a detail panel either from a process-wide prefetch map or through a batch story
 * query. It then copies them into awemeList and pushes them to the bound DetailPanel. request is
 * the entry point: it consumes a prefetched aweme if one exists, and otherwise sets loading and
 * calls fetchAwemes, whose async result goes to the subscribed handlers. bindView must run first
 * for results to reach a panel, and unInit cancels the tracker and disposes pending subscriptions.
 */
package app.ui

import Y.AwemeResultConsumer
import Y.CallbackDispatcher7
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.api.StoryApi

/** Base data source that requests awemes by aid or item id and hands them to the bound [DetailPanel]. */
open class StoryDataSourceBase : DataSource4 {
    companion object {
        /**
         * Keyed by the same fetch id that request computes. request removes the entry it uses, so
         * each prefetched aweme is applied at most once.
         */
        val prefetchedAwemes = lazy { HashMap<String, Aweme>() }
    }

    var target: DetailPanel? = null
    @JvmField
    var awemeList: List<Aweme>? = null
    var loading = false
    val disposables = DisposableBag()

    // ---- lifecycle ----

    override fun init(fragment: Fragment?): Boolean = true

    override fun isDataEmpty(): Boolean = awemeList.isNullOrEmpty()

    override fun getViewModel(): Any? = null

    override fun isLoading(): Boolean = loading

    /**
     * Returns 40 whatever type is passed.
     */
    override fun getPageType(type: Int): Int = 40

    override fun bindView(target: DetailPanel) {
        this.target = target
    }

    override fun unInit() {
        cleanupTracker.cancelAll()
        disposables.dispose()
    }

    // ---- pager-specific no-ops ----

    override fun deleteItem(awemeId: String?): Boolean = false
    override fun cannotLoadMore(): Boolean = false
    override fun cannotLoadLatest(): Boolean = false

    // ---- request ----

    val cleanupTracker = RequestCancelTracker()

    open fun fetchAwemes(ref: FeedParam) {
        cleanupTracker.attach(target)
        PerformanceTracer.instance.begin(249372176, 4)
        // Prefers a non-empty aid and otherwise uses itemId; for example, aid "" and itemId "7"
        // send "[7]" as the id argument.
        val fetchId = ref.aid?.takeIf { it.isNotEmpty() } ?: ref.itemId
        val rx = StoryApi.instance.queryBatchAwemeRx(
            "[$fetchId]",
            ref.eventType,
            ref.pushParams,
            1,
        )
        val request = rx
            .subscribeOn(SchedulerProvider.computation())
            .observeOn(IoScheduler.get())
            .subscribe(CallbackDispatcher7(this, 36), AwemeResultConsumer(this, ref, 16))
        // Kept in disposables so that unInit can dispose a request still in flight.
        disposables.add(request)
    }

    fun applyAwemes(list: List<Aweme>) {
        cleanupTracker.cancelAll()
        // Stored as a copy, so later changes to the caller's list do not alter awemeList.
        awemeList = ArrayList(list)

        // Stories from the first aweme's user story are attached to the fragment arguments before
        // the panel is notified.
        if (list.isNotEmpty()) {
            val userStory = ListProtector.get(list, 0).userStory
            userStory?.stories?.let { mobItems ->
                val arguments = target?.fragment?.arguments
                arguments.attachStories(mobItems)
            }
        }

        // With no bound target, both calls are skipped and the list is only stored.
        target?.dispatchAwemes(list, false)
        target?.onFirstAweme(0 to ListProtector.get(list, 0))
    }

    fun showToast(resId: Int) {
        // Without a bound panel, fragment or activity, the toast is skipped silently.
        val activity = target?.fragment?.activity ?: return
        val text = activity.getString(resId)
        val toastBuilder = ToastBuilder(activity)
        toastBuilder.setText(text)
        toastBuilder.show()
    }

    override fun request(type: Int, feedParam: FeedParam, time: Int, required: Boolean) {
        val fetchId = feedParam.aid?.takeIf { it.isNotEmpty() } ?: feedParam.itemId
        // remove both reads and consumes the entry, so a second request for the same id takes the
        // fetch path.
        val prefetched = StoryDataSourceBase.Companion.prefetchedAwemes.value.remove(fetchId)
        if (prefetched != null) {
            // The prefetched path finishes the trace and applies the prepared aweme synchronously,
            // without setting loading.
            PerformanceTracer.instance.finish(249372176, 0, "is_request")
            applyAwemes(listOf(AwemeUtils.prepare(prefetched)))
            return
        }
        loading = true
        fetchAwemes(feedParam)
    }
}
