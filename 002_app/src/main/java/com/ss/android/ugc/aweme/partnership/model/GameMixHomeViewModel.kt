/*
 * Loads pages of game videos into a list and reports only the first successful page to a result
 * callback. onRefresh and onLoadMore set the pull fields on the shared request and call
 * fetchVideos. fetchVideos loads one page, passes its videos to the Aweme service, wraps them as
 * list items and caches the next cursor for createCursor. Only the very first fetch uses the
 * observable from an injected supplier, and every later fetch builds the request through
 * GamePartnershipVideoApi. The result callback gets the first successful page once per addObserver
 * call, capped at four pairs, plus every failure; the progress and error listeners are accepted
 * and ignored.
 */
package com.ss.android.ugc.aweme.partnership.model

import adapters.ResponseCallback
import android.content.Context
import androidx.fragment.app.Fragment
import app.ui.AidCallback
import app.ui.ApiResponse
import app.ui.AwemeListItem
import app.ui.ChunkLayout
import app.ui.CollectionUtils
import app.ui.DeferredAwaiter
import app.ui.Failure
import app.ui.FeedParam
import app.ui.GameVideoTabPlugin
import app.ui.GameVideoTabView
import app.ui.ItemPair
import app.ui.ListItem2
import app.ui.ListState2
import app.ui.ListState3
import app.ui.Observable2
import app.ui.PageCursor
import app.ui.PairHolder3
import app.ui.ProgressCallback
import app.ui.RequestSupplier
import app.ui.ResultBuilder
import app.ui.ResultCallback
import app.ui.ResultFactory2
import app.ui.SuccessResult2
import app.ui.VideosPage
import app.ui.VideosResult
import app.ui.ViewState
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.partnership.api.GamePartnershipVideoApi
import webcast.api.game_station.GameDetailVideosRequest
import webcast.api.game_station.GameDetailVideosResponse

class GameMixHomeViewModel : BaseDetailShareVM(), GameVideoTabPlugin {
    companion object {

        // Reports the first page (at most four item/video pairs) or an error to the result callback.
        fun HomeMainCollector(model: GameMixHomeViewModel, success: Boolean, page: VideosPage?, error: Throwable?) {
            // Without a registered callback the method returns at once and the page is dropped.
            val cb = model.resultCallback ?: return
            val pairs = if (page != null) {
                val infos = page.itemInfos
                if (infos != null) {
                    // Combines item infos with the page's videos, using an empty list when awemes
                    // is null. A null from pairsOrNull gives an empty report; otherwise only the
                    // first four pairs are kept, so seven pairs report four.
                    val combined = CollectionUtils.zip(infos, page.awemes ?: emptyList())
                    val mapped = combined.map { (itemInfo, aweme) -> ItemPair(itemInfo, aweme) }
                    CollectionUtils.pairsOrNull(mapped)?.let { CollectionUtils.takeFirst(it, 4) } ?: emptyList()
                } else {
                    emptyList()
                }
            } else {
                emptyList()
            }
            // The third and fourth arguments are fixed to true and false here, while the videos
            // model passes its refresh flag and the page's hasMore in those positions.
            cb.invoke(VideosResult(success, pairs, true, false, error))
        }
    }

    /**
     * Passed into every AwemeListItem built by wrapAwemes; as vals they never change after
     * construction.
     */
    val contextId: String = ""
    val contextType: String = ""

    var requestSupplier: (() -> Observable2<ApiResponse<GameDetailVideosResponse.ResponseData>>)? = null
    var resultCallback: ((VideosResult) -> Unit)? = null
    var request: GameDetailVideosRequest = GameDetailVideosRequest()
    /**
     * Cursor of the last page that had more results; null after a final page, and createCursor
     * then returns a fresh PageCursor.
     */
    var cachedResult: PageCursor? = null
    /**
     * Cleared by the first fetchVideos call and never set again, so a supplier registered after
     * that fetch is never invoked.
     */
    var firstFetch: Boolean = true
    /**
     * Set after the first page is reported and reset by addObserver, so each new supplier
     * registration allows one more success report.
     */
    var initialDispatched: Boolean = false

    override fun addObserver(k: RequestSupplier) {
        requestSupplier = k
        initialDispatched = false
    }

    override fun createView(context: Context): GameVideoTabView = GameVideoTabView(context)

    override fun getDataSource(): ChunkLayout<*> = getConfig()

    override fun attachToFragment(fragment: Fragment, g: ListState2) {
        bindFragment(fragment)
        setListState(g)
    }

    override fun setDataListener(pk: ProgressCallback) {
        // no-op
    }

    override fun setPlaybackListener(od: ResultCallback) {
        resultCallback = od
    }

    override fun requestVideos(request: GameDetailVideosRequest) {
        this.request = request
    }

    override fun setErrorListener(oz: AidCallback) {
        // no-op
    }

    /**
     * A refresh zeroes pullScore and pullType on the shared request; other fields set through
     * requestVideos stay as they were.
     */
    override suspend fun onRefresh(): Any? {
        request.pullScore = 0L
        request.pullType = 0
        return fetchVideos()
    }

    /**
     * Keeps the current pullScore and only sets pullType to 1; the argument is not used.
     */
    override suspend fun onLoadMore(arg: Any?): Any? {
        request.pullType = 1
        return fetchVideos()
    }

    /**
     * Requires an AwemeListItem; any other ListItem2 makes the cast throw ClassCastException.
     */
    override fun toAweme(u: ListItem2): Aweme? {
        return (u as AwemeListItem).aweme
    }

    override fun defaultState(): ViewState = PairHolder3(0)

    override fun newState(f4i: ListState3) {
        setState { copy(listState = f4i) }
    }

    /**
     * Scans the list in order, removes the first item whose aid matches and returns its index, or
     * returns -1 when the list is null or nothing matches.
     */
    override fun removeAwemeById(aid: String): Int {
        val all = listGetAll()
        if (all != null) {
            var index = 0
            for (item in all) {
                if (item.aweme?.aid == aid) {
                    if (index >= 0) listRemoveItemAt(index)
                    return index
                }
                index++
            }
        }
        return -1
    }

    suspend fun fetchVideos(): app.ui.ResultFactory2<PageCursor> {
        return try {
            // The injected supplier is only used for the very first fetch.
            val api = if (firstFetch) requestSupplier?.invoke() ?: GamePartnershipVideoApi.HomeMainConstants(request) else GamePartnershipVideoApi.HomeMainConstants(request)
            firstFetch = false
            // Suspends until the observable delivers; a null value becomes a failure result
            // without any report to the callback.
            val result = DeferredAwaiter.await(api.subscribe(ResponseCallback(this, 1))) as VideosPage?
            if (result == null) {
                ResultBuilder.failure(ResultFactory2.Companion)
            } else {
                val serviceAwemes = result.awemes?.map { ServiceManager.get().getService(IAwemeService::class.java).updateAweme(it) }
                // The collector is called only before the first dispatch, so later pages,
                // including load-more results, never reach the callback.
                if (!initialDispatched) {
                    HomeMainCollector(this, true, result, null)
                    initialDispatched = true
                }
                val wrapped = wrapAwemes(result.awemes)
                // With more results the cursor goes both into the returned result and into
                // cachedResult; otherwise the cache is cleared and a plain success result is
                // returned.
                if (result.hasMore) {
                    val cursor = result.cursor
                    cachedResult = cursor
                    ResultBuilder.build(ResultFactory2.Companion, null, cursor, wrapped, 1)
                } else {
                    cachedResult = null
                    SuccessResult2(wrapped)
                }
            }
        } catch (e: Exception) {
            // Any exception from building, subscribing or awaiting is reported with no page and
            // returned as Failure instead of propagating.
            HomeMainCollector(this, false, null, e)
            Failure(e)
        }
    }

    /**
     * Ignores all arguments and returns the cursor cached by the last fetch.
     */
    override fun createCursor(i: Int, ref: FeedParam, i1: Int, z: Boolean): PageCursor {
        return cachedResult ?: PageCursor()
    }

    override fun getPageType(i: Int): Int = 61

    /**
     * A null list yields an empty list; each video is wrapped with 0L and this model's context
     * fields.
     */
    fun wrapAwemes(list: List<Aweme>?): List<ListItem2> {
        return list?.map { AwemeListItem(it, 0L, contextId, contextType) } ?: emptyList()
    }
}
