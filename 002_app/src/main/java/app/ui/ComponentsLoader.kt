/*
 * Answers paging callbacks for a RavenFragment's list by resuming the given continuation, and uses
 * flags on that fragment as shared state. onRefresh returns the items already shown. When a
 * preload is due, it also marks the fragment as refreshing and sets pendingRefresh. onLoadMore
 * then does one of four things: resumes with an empty result, parks the continuation on the
 * fragment, replays a pending handle, or starts a network load. For the last two it arms a
 * 60-second timeout before subscribing. A pendingRefresh left by onRefresh lets the next
 * onLoadMore get past the blocked check.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.page.RavenFragment
import kotlin.coroutines.Continuation

class ComponentsLoader(fragment: RavenFragment<Any?>, listConfig: ListConfig) : ChunkLayout(listConfig) {
    val fragment: RavenFragment<Any?> = fragment

    /**
     * Never issues a request itself; every branch resumes with the current items, which are an
     * empty list when the recycler view has no state. Only the preload branch changes fragment
     * flags, and it calls onPreloaded after the continuation has already been resumed, with the
     * same size.
     */
    override fun onRefresh(continuation: Continuation<Any?>) {
        Logger.i("RavenFragment") { "onRefresh start" }
        val state = fragment.recyclerView?.state
        val chunkList: List<ListItem> = if (state != null) state.currentItems() else emptyList()
        val listSize: Int = chunkList.size
        val needPreload: Boolean = fragment.shouldPreLoad(listSize)
        val shouldLoadMore: Boolean = !fragment.isRefreshing && needPreload
        Logger.i("RavenFragment") { "onRefresh: listSize=$listSize needPreload=$needPreload shouldLoadMore=$shouldLoadMore" }
        if (shouldLoadMore) {
            fragment.isRefreshing = true
            fragment.firstFetchSupplementInProgress = true
            fragment.scheduleTimeoutRetry()
            fragment.pendingRefresh = true
            Logger.i("RavenFragment") { "onRefresh preload: size=${chunkList.size}" }
            continuation.resumeWith(Result.success(ResultFactory.page(count = chunkList.size, items = chunkList)))
            fragment.getPageContainer().operator.onPreloaded(chunkList.size)
            return
        }
        if (fragment.supportsPreLoad()) {
            Logger.i("RavenFragment") { "onRefresh supportsPreLoad: size=${chunkList.size}" }
            continuation.resumeWith(Result.success(ResultFactory.page(count = chunkList.size, items = chunkList)))
            return
        }
        Logger.i("RavenFragment") { "onRefresh: return current list" }
        continuation.resumeWith(Result.success(SuccessResult(chunkList)))
    }

    /**
     * The key must be a Number used as the cursor; any other key, null included, fails the cast
     * before any fragment state changes. Each call raises loadMoreCount by one, so with a count of
     * 2 this request and its callbacks carry 3.
     */
    override fun onLoadMore(continuation: Continuation<Any?>, key: Any?) {
        val cursor: Int = (key as Number).toInt()
        val listSizeBeforeRequest: Int = fragment.loadMoreCount + 1
        fragment.loadMoreCount = listSizeBeforeRequest
        Logger.i("RavenFragment") { "onLoadMore: cursor=$cursor loadMoreCount=$listSizeBeforeRequest" }
        // Starts empty; the same list instance is handed to the append callback, the timeout task
        // and the completion action.
        val listSizeBeforeLoadMore = ArrayList<ListItem>()
        val params = fragment.decorateParams(fragment.createEmptyParams())
        params.isRefresh = false
        // The pending handle and pending index are cleared as soon as they are read, so a later
        // call never sees them again.
        val pendingHandle = fragment.pendingManualLoadMore
        if (pendingHandle != null) {
            fragment.pendingManualLoadMore = null
        }
        var cursorForRequest: Int? = null
        val pendingIndex = fragment.pendingLoadMoreIndex
        if (pendingIndex != null) {
            fragment.pendingLoadMoreIndex = null
            cursorForRequest = pendingIndex
        }
        // Captured before clearing so the blocked check below can still tell that onRefresh just
        // started a preload.
        val wasPendingRefresh: Boolean = fragment.pendingRefresh
        if (wasPendingRefresh) {
            fragment.pendingRefresh = false
        }
        val observable: RxObservable<ComponentsResponse>
        if (pendingHandle == null) {
            // A deferred load that is also blocked is dropped: the flag is reset and the caller
            // gets an empty list instead of a parked continuation.
            if (fragment.deferLoadMore && fragment.isLoadMoreBlocked()) {
                fragment.deferLoadMore = false
                var sizeAtSkip = 0
                val state = fragment.recyclerView?.state
                if (state != null) {
                    sizeAtSkip = state.currentItems().size
                }
                continuation.resumeWith(Result.success(SuccessResult(emptyList<ListItem>())))
                Logger.i("RavenFragment") { "onLoadMore skip: cursor=$cursor size=$sizeAtSkip count=$listSizeBeforeRequest" }
                return
            }
            // Deferred but not blocked: the method returns without resuming, after saving the
            // cursor and count with the continuation and recording the parked phase.
            if (fragment.deferLoadMore) {
                fragment.deferLoadMore = false
                // Store the continuation so the load can be resumed later
                fragment.deferredContinuation = continuation
                fragment.deferredCursor = cursor
                fragment.deferredCount = listSizeBeforeRequest
                fragment.bodyResetPending = true
                fragment.setLoadPhase(LoadState.CONTINUATION_PARKED, "onLoadMore park")
                Logger.i("RavenFragment") { "onLoadMore park: cursor=$cursor listSizeBeforeLoadMore=$listSizeBeforeRequest" }
                return
            }
            // Skips only when nothing is parked and the call does not follow a preload started by
            // onRefresh; the continuation then gets an empty list.
            if (fragment.deferredContinuation == null && fragment.isLoadMoreBlocked() && !wasPendingRefresh && !fragment.deferLoadMore) {
                var sizeAtSkip = 0
                val state = fragment.recyclerView?.state
                if (state != null) {
                    sizeAtSkip = state.currentItems().size
                }
                continuation.resumeWith(Result.success(SuccessResult(emptyList<ListItem>())))
                Logger.i("RavenFragment") { "onLoadMore blocked: cursor=$cursor size=$sizeAtSkip count=$listSizeBeforeRequest" }
                return
            }
            val pageLoader = fragment.getPageLoader()
            fragment.bodyResetPending = true
            val vm = fragment.getViewModel()
            // params was already decorated once; it goes through decorateParams again and
            // isRefresh is forced back to false on the result.
            val requestParams = fragment.decorateParams(params)
            requestParams.isRefresh = false
            val onResponse: (ComponentsResponse) -> ComponentsResponse = { response -> fragment.processLoadMoreResponse(response) }
            val loadContext = fragment.getLoadContext()
            // Each response is first rewritten by processLoadMoreResponse, then handed to
            // loadContext.onComplete with requestParams.isRefresh, which is false here; onSuccess
            // runs only after that emission has been delivered downstream.
            observable = RavenPageProcessor.load(vm.diContainer, requestParams, pageLoader, loadContext)
                .map { response -> onResponse(response) }
                .doOnNext { response -> loadContext.onComplete(response, requestParams.isRefresh) }
                .doOnError { error -> loadContext.onError(error) }
                .doAfterNext { loadContext.onSuccess() }
                .doOnComplete(ComponentsCompleteAction(loadContext))
        } else {
            Logger.i("RavenFragment") { "onLoadMore pending: index=$cursorForRequest count=$listSizeBeforeRequest" }
            // Replays the stored handle as a one-item observable instead of a network request;
            // responses go through handleRefreshComponentsResponse, and beginLoadMoreCommit is
            // skipped for this path.
            observable = fragment.getViewModel().loadFromPending(params, RxObservable.just(pendingHandle), { componentsResponse ->
                fragment.handleRefreshComponentsResponse(componentsResponse)
            }, fragment.getLoadContext())
        }
        fragment.bodyResetPending = true
        fragment.setLoadPhase(LoadState.LOADING_ACTIVE, "onLoadMore observable")
        fragment.layoutChangeObserver?.lastChangeTime = System.currentTimeMillis()
        if (pendingHandle == null) {
            fragment.beginLoadMoreCommit("onLoadMore observable network")
        }
        val disposableRef = ValueRef<RxDisposable?>()
        val guard = LoadMoreGuard()
        val timeoutRef = ValueRef<Runnable?>()
        // The timeout task is given the refs, not their values, so it can reach the disposable
        // assigned after subscribe; posting it first makes the 60000 ms window cover the whole
        // load.
        timeoutRef.element = LoadMoreTimeoutTask(guard, timeoutRef, disposableRef, fragment, continuation, listSizeBeforeLoadMore, listSizeBeforeRequest)
        CompatUtils.postDelayed(60000L, fragment.getMainHandler(), timeoutRef.element as Runnable)
        // onNext only appends items; the continuation goes to the error consumer, the completion
        // action and the timeout task, which all share one LoadMoreGuard.
        disposableRef.element = observable.observeOn(SchedulerProvider.mainThread()).subscribeOn(IoScheduler.io())
            .subscribe(
                { response -> fragment.appendLoadMoreItems(response, listSizeBeforeLoadMore, listSizeBeforeRequest) },
                LoadMoreErrorConsumer(guard, timeoutRef, fragment, continuation, listSizeBeforeRequest),
                LoadMoreCompleteAction(guard, timeoutRef, fragment, cursor, listSizeBeforeLoadMore, continuation, listSizeBeforeRequest)
            )
        fragment.getDisposables().add(disposableRef.element as RxDisposable)
    }
}
