/*
 * Turns page results from the seed source into presenter calls. Fully resolved batches go to
 * onLoadSuccess, and batches with missing Aweme objects send those aids to the load helper, whose
 * answer returns through the request callback. Empty batches notify the listener directly and
 * clear loading.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * 详情页分页加载回调。处理首次加载、刷新、加载更多结果。
 */
class DmDetailLoadCallback(private val presenter: DmDetailFeedPresenter) : LoadResultCallback {
    /**
     * Must be set before onLoadSuccess runs, since the presenter reads items and cursors from it.
     */
    var loadResult: LoadResult? = null; private set
    var loading: Boolean = false

    override fun onLoadLatestResult(result: LoadResult) {
        handleResult(result)
        // For an empty latest page, an entrance item may be appended, then the same one-shot
        // upward preload as in onLoadSuccess is tried.
        if (result.items.isEmpty()) {
            if (VibeFlags.isEnabled()) {
                if (presenter.feedSeed.isPrefetched() && presenter._awemeList.none { AwemeFilter.isInvalid(it) }) {
                    VibeEntranceProvider.provide()?.let { service ->
                        service.getEntranceAweme(presenter.queryKey)?.let(presenter._awemeList::add)
                    }
                }
            }
            presenter.listener?.onRefreshed(presenter._awemeList, result.hasMore)
            if (presenter.feedSeed.hasMore() && ConfigPositiveGate.isConfigEnabled() && presenter.firstLoad && presenter.isRecentlyScrolled()) {
                presenter.firstLoad = false
                presenter.pendingPreload = true
                presenter.pageType = 2
                presenter.listener?.onPrefetchStart()
                presenter.feedSeed.loadPage(presenter.cursorFirst, true)
            } else {
                loading = false
                return
            }
            return
        }
    }

    override fun onLoadMoreResult(result: LoadResult) {
        handleResult(result)
        if (result.items.isEmpty()) {
            presenter.listener?.onSegmentLoaded(presenter._awemeList, result.hasMore)
            loading = false
        }
    }

    override fun onRefreshResult(result: LoadResult) {
        // Refresh skips handleResult: an empty result clears the list and replaces the panel with
        // an empty one.
        loadResult = result
        if (result.items.isEmpty()) {
            presenter._awemeList.clear()
            presenter.listener?.onReplaced(ArrayList(), result.hasMore)
            loading = false
            return
        }
        // A lone "invalid_aid" item is still in loadResult, so onLoadSuccess builds the list from
        // it with no returned batch.
        if (result.items.size == 1 && ListProtector.get(result.items, 0).aweme?.getAid() == "invalid_aid") {
            presenter.onLoadSuccess(null)
        } else if (DmDetailFeedPresenter.isFullyResolved(result)) {
            presenter.onLoadSuccess(result.items.mapNotNull { it.aweme })
        } else {
            presenter.resolveLoadHelper().startLoad(joinUnresolvedIds(result.items), "", result.extra)
        }
    }

    private fun handleResult(result: LoadResult) {
        loadResult = result
        // The emptiness check is needed because isFullyResolved is true for no items.
        if (DmDetailFeedPresenter.isFullyResolved(result) && !result.items.isEmpty()) {
            presenter.onLoadSuccess(result.items.mapNotNull { it.aweme })
        } else if (result.items.isEmpty()) {
            presenter.listener?.setPreLoadFlag(presenter.pendingPreload)
            presenter.pendingPreload = false
            loading = false
        } else {
            presenter.resolveLoadHelper().startLoad(joinUnresolvedIds(result.items), "", result.extra)
        }
    }

    companion object {
        /**
         * Items a (resolved), b and c (unresolved) give "[b,c]"; all resolved gives "[]".
         */
        private fun joinUnresolvedIds(items: List<LoadItem>): String {
            if (items.isEmpty()) return ""
            return items.filter { it.aweme == null }
                .joinToString(",", "[", "]") { it.aid }
        }
    }
}
