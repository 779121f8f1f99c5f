/*
 * Backs a visual-inspiration image search feed whose state is a LoadMoreState holding image data,
 * paging params, extras and aweme pairs, with list items wrapping each Aweme in an AwemeItem.
 * Paging runs through launchLoadMore, which reuses a running LoadMoreTask in assemVMScope and
 * records it in loadJob and the loading flag. onLoadMore resets the load params, awaits that task
 * and turns the response into new AwemeItems, skipping awemes already listed. updateAwemeItems
 * rebuilds the item list from the state's pairs and tags each aweme with search extras before
 * wrapping it.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.visualinspiration.vm

import app.ui.AsyncJob
import app.ui.AvatarListParams
import app.ui.AwemeItem
import app.ui.AwemeServiceProvider
import app.ui.CoroutineLauncher
import app.ui.Failure
import app.ui.FeedParam
import app.ui.InspirationEntry
import app.ui.InspirationItem
import app.ui.ItemsAction
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem
import app.ui.ListStateHolder
import app.ui.LoadMoreDedupeExperiment
import app.ui.LoadMoreParams
import app.ui.LoadMoreResponse
import app.ui.LoadMoreState
import app.ui.LoadMoreTask
import app.ui.LoadParamsAction
import app.ui.LoadStatus
import app.ui.PairUtils
import app.ui.PendingResult
import app.ui.ResultFactory
import app.ui.SearchVisualInspirationCallback
import app.ui.StateParamsAction
import app.ui.SuccessResult
import app.ui.ViewState

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendExtraParamUseInSearch
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.repo.SearchLoadMoreV2Response

import kotlinx.coroutines.JobSupport

class SearchVisualInspirationSharedVM : BaseDetailShareVM(), SearchVisualInspirationCallback {

    val items: MutableList<InspirationEntry> = ArrayList()
    var loadJob: AsyncJob<LoadMoreResponse>? = null
    /**
     * Set true when a load task starts; while it is true, launchLoadMore hands back loadJob
     * instead of starting another task.
     */
    var loading = false

    override fun hasMore(): Boolean {
        // Assumes currentState is a LoadMoreState, which defaultState provides from the start; any
        // other state type makes the cast throw.
        return (currentState as LoadMoreState).hasMore
    }

    override fun defaultState(): ViewState = LoadMoreState(0)

    override fun getAwemeList(): List<Aweme> {
        return super.getAwemeList()
    }

    fun updateAwemeItems() {
        // Only the token_type and inside_page_name extras are copied onto each aweme, and only
        // when present; each pair's second value must be an Aweme or the cast throws.
        val searchVisualInspirationExtras: Map<String, String> = (currentState as LoadMoreState).extras
        val pairs = PairUtils.toPairList((currentState as LoadMoreState).pairs)
        val awemeItems = pairs.map { pair ->
            val awemes = pair.second as Aweme
            searchVisualInspirationExtras["token_type"]?.let {
                awemes.appendExtraParamUseInSearch("token_type", it)
            }
            searchVisualInspirationExtras["inside_page_name"]?.let {
                awemes.appendExtraParamUseInSearch("inside_page_name", it)
            }
            AwemeItem(pair.second as Aweme)
        }
        vmDispatcher.state
        setStateImmediate(ItemsAction(this, awemeItems))
    }

    fun getImageDataList(): List<ImageData> = (currentState as LoadMoreState).imageDataList

    fun reloadImages() {
        // onLoadMore applies the same reset to the paging params before each page, so both paths
        // start a load from an initial status.
        setLoadState(LoadMoreParams.copyOf((currentState as LoadMoreState).loadMoreParams, 0, LoadStatus.initial(), 7))

        launchLoadMore()
    }

    // Returns the running request if there is one; starts a new one only while more pages remain.
    fun launchLoadMore(): PendingResult<LoadMoreResponse>? {
        val job: JobSupport? = loadJob
        // A request counts as running if its job is active or loading is still set, so callers
        // that overlap all share the same job instead of starting a second one.
        if (job != null && job.isActive || loading) {
            return loadJob
        }

        // With no more pages this returns null, which onLoadMore turns into a Failure with a plain
        // Exception.
        if (!hasMore()) {
            return null
        }

        loading = true

        // The job is stored before returning so the next call finds it active and reuses it.
        loadJob = CoroutineLauncher.async(assemVMScope, null, null, LoadMoreTask(this, null), 3)

        return loadJob
    }

    override fun newState(newParams: AvatarListParams) {
        setState(StateParamsAction(newParams))
    }

    override suspend fun onRefresh(): ResultFactory<Int> {
        return ResultFactory.successResult()
    }

    override fun toAweme(item: ListItem): Aweme? {
        return (item as AwemeItem).aweme
    }

    fun removeItem(item: InspirationItem) {
        items.remove(item)
    }

    fun setLoadState(params: LoadMoreParams) {
        vmDispatcher.state
        setStateImmediate(LoadParamsAction(params))
    }

    override fun isNearEnd(center: Int, aweme: Aweme?): Boolean {
        // Locates the aweme by aid and reports near end from two before center onward; for
        // example, center 10 gives true for index 8 and above. An aweme missing from the list
        // yields -1, which counts only when center is 1 or less.
        val index = awemeList.indexOfFirst {
            it.aid == aweme?.aid
        }
        if (index >= center - 2) {
            return true
        }
        return false
    }

    override suspend fun onLoadMore(index: Int): ResultFactory<Int> {
        setLoadState(LoadMoreParams.copyOf((currentState as LoadMoreState).loadMoreParams, 0, LoadStatus.initial(), 7))

        val loadMoreJob = launchLoadMore()
        // A null job leaves the response null, which falls into the Failure branch below.
        val loadMoreResponse = loadMoreJob?.let { (it as AsyncJob<*>).await() as LoadMoreResponse? }
        val response: SearchLoadMoreV2Response? = loadMoreResponse?.response
        // Fails when the image data list is missing or the task reported an exception, using that
        // exception if there is one.
        return if (response?.data?.imageLoadMoreData?.imageDataList == null || loadMoreResponse?.ex != null) {
            Failure(loadMoreResponse?.ex ?: Exception())
        } else {
            val awemes = response.data?.imageLoadMoreData?.awemeList
            val result: MutableList<AwemeItem> = mutableListOf()
            // Both branches skip awemes that are already in the list.
            if (LoadMoreDedupeExperiment.isEnabled()) {
                // Because add returns false for an aid already in the set, this branch also drops
                // repeats within the new page itself.
                val uniqueAwemeIds = super.getAwemeList().map { it.aid }.toMutableSet()
                awemes?.forEach {
                    val awemeId = it.aid
                    if (uniqueAwemeIds.add(awemeId)) {
                        result.add(AwemeItem(it))
                    }
                }
            } else {
                // This branch checks only against existing items, so an aid repeated inside one
                // page is added twice.
                val awemeIds = super.getAwemeList().map { it.aid }
                awemes?.forEach {
                    if (!awemeIds.contains(it.aid)) {
                        result.add(AwemeItem(it))
                    }
                }
            }

            // A null or false hasMore gives a plain SuccessResult; otherwise result.size is passed
            // as indexOfFirstNewItem, so three new awemes give 3.
            if (response.hasMore == true) {
                ResultFactory.successResult(indexOfFirstNewItem = result.size, data = result)
            } else {
                SuccessResult(result)
            }
        }
    }

    override fun getItemCount(index: Int, feedParam: FeedParam, version: Int, removePlaceHolder: Boolean): Any {
        // All arguments are ignored; the count comes straight from the items held in the current
        // state.
        return itemsOf(currentState as ListStateHolder).size
    }

    override fun getPageType(version: Int): Int {
        return 9
    }

    override fun getFirstPosition(eventType: String): Int {
        return 0
    }

    companion object {
        @JvmField
        val awemeServiceLazy: LazyValue<IAwemeService> = LazyFactory.lazy(AwemeServiceProvider())
    }
}
