/*
 * Loads pages of game videos into a list, reports every page to a result callback and tracks
 * playback for a progress listener. onRefresh and onLoadMore set the pull fields on the shared
 * request and call fetchVideos with a refresh flag. fetchVideos loads a page, passes its videos to
 * the Aweme service, reports all item/video pairs together with that flag and the page's hasMore,
 * then wraps the videos and caches the next cursor for createCursor. The injected supplier is used
 * only for the first fetch. toAweme lazily resolves the view pager ability and registers
 * pageChangeListener on it, and unInit removes that listener and reports the current playback
 * position before the base cleanup.
 */
package com.ss.android.ugc.aweme.partnership.model

import adapters.ResponseCallback
import android.content.Context
import androidx.fragment.app.Fragment
import app.ui.AbilityResolver5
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
import app.ui.PageChangeListener
import app.ui.PageCursor
import app.ui.PairHolder3
import app.ui.ProgressCallback
import app.ui.ProgressInfo
import app.ui.ProgressListener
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
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.partnership.api.GamePartnershipVideoApi
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import webcast.api.game_station.GameDetailVideosRequest
import webcast.api.game_station.GameDetailVideosResponse

class GameMixVideosViewModel : BaseDetailShareVM(), GameVideoTabPlugin {
    companion object {

        // Reports the item/video pairs of a page, or a failed load, to the result callback.
        fun SettingsPage2Collector(
            model: GameMixVideosViewModel,
            success: Boolean,
            refresh: Boolean,
            hasMore: Boolean,
            page: VideosPage?,
        ) {
            // Without a registered callback the method returns at once and nothing is built.
            val cb = model.resultCallback ?: return
            val items = if (page != null) {
                val infos = page.itemInfos
                if (infos != null) {
                    // Unlike the home model, the pairs are not capped: every pair from pairsOrNull
                    // is reported, and a null from it becomes an empty list.
                    val list = CollectionUtils.zip(infos, page.awemes ?: emptyList())
                        .map { (itemInfo, aweme) -> ItemPair(itemInfo, aweme) }
                    CollectionUtils.pairsOrNull(list) ?: emptyList()
                } else {
                    emptyList()
                }
            } else {
                emptyList()
            }
            // The error argument is always null here, so a failed load is signalled only by
            // success being false.
            cb.invoke(VideosResult(
                success,
                items,
                refresh,
                hasMore,
                null,
            ))
        }
    }

    val contextId: String = ""
    val contextType: String = ""

    var requestSupplier: (() -> Observable2<ApiResponse<GameDetailVideosResponse.ResponseData>>)? = null
    var resultCallback: ((VideosResult) -> Unit)? = null
    var aidCallback: ((String) -> Unit)? = null
    /**
     * Set by setDataListener; it receives one ProgressInfo when unInit runs with a current video.
     */
    var progressListener: ProgressListener? = null
    /**
     * Resolved lazily in toAweme and cleared in unInit, so the next toAweme call resolves the
     * ability and registers the listener again.
     */
    var viewPagerAbility: IViewPagerComponentAbility? = null
    var request: GameDetailVideosRequest = GameDetailVideosRequest()
    /**
     * Cursor of the last page that had more results; null after a final page, and createCursor
     * then returns a fresh PageCursor.
     */
    var cachedResult: PageCursor? = null
    /**
     * Cleared by the first fetchVideos call and never set again, so the supplier from addObserver
     * is invoked at most once.
     */
    var firstFetch: Boolean = true

    /**
     * The same instance is added in toAweme and removed in unInit, so the removal matches the
     * earlier registration.
     */
    val pageChangeListener: PageChangeListener = PageChangeListener(this)

    override fun addObserver(k: RequestSupplier) {
        requestSupplier = k
    }

    override fun createView(context: Context): GameVideoTabView = GameVideoTabView(context)

    override fun getDataSource(): ChunkLayout<*> = getConfig()

    override fun unInit() {
        // The listener is removed before the reference is dropped, because once the field is null,
        // unInit can no longer reach the ability.
        viewPagerAbility?.removePageChangeListener(pageChangeListener)
        viewPagerAbility = null
        (detailPanel as? BaseListFragmentPanel)?.let { panel ->
            val controller = panel.playerController ?: run { super.unInit(); return }
            // This line and the one above run super.unInit() and return early when there is no
            // player controller or no current video, so progress is reported only for a current
            // video.
            val aid = controller.currentAweme()?.aid ?: return super.unInit()
            // The fraction is position divided by duration, so a position of 30000 against a
            // duration of 120000 gives 0.25.
            val progress = controller.currentPosition.toFloat() / controller.durationOf(null)
            progressListener?.onProgress(ProgressInfo(controller.currentPosition, aid, progress))
        }
        // Reached after a progress report, or directly when detailPanel is not a
        // BaseListFragmentPanel.
        super.unInit()
    }

    override fun attachToFragment(fragment: androidx.fragment.app.Fragment, g: ListState2) {
        bindFragment(fragment)
        setListState(g)
    }

    override fun setDataListener(pk: ProgressCallback) {
        progressListener = pk
    }

    override fun setPlaybackListener(od: ResultCallback) {
        resultCallback = od
    }

    override fun requestVideos(request: GameDetailVideosRequest) {
        this.request = request
    }

    override fun setErrorListener(oz: AidCallback) {
        aidCallback = oz
    }

    override suspend fun onRefresh(): Any? {
        request.pullScore = 0L
        request.pullType = 0
        // Passes true as the refresh flag, which the collector forwards in its report.
        return fetchVideos(true)
    }

    override suspend fun onLoadMore(arg: Any?): Any? {
        request.pullType = 1
        // Keeps the current pullScore, sets pullType to 1 and reports with the refresh flag false;
        // the argument is not used.
        return fetchVideos(false)
    }

    override fun toAweme(u: ListItem2): Aweme? = run {
        val item = u as AwemeListItem
        // Resolves the view pager ability lazily, once the panel's fragment is available.
        if (viewPagerAbility == null) {
            // If detailPanel or its fragment is null the ability stays null, and the next call
            // tries to resolve it again.
            viewPagerAbility = detailPanel?.fragment?.let { AbilityResolver5.resolveAbility(it) }
            // The listener is added on the UI thread; if resolution gave null, the block does
            // nothing.
            runOnUIThread { viewPagerAbility?.addPageChangeListener(pageChangeListener) }
        }
        item.aweme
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

    override fun getPageType(i: Int): Int = 60

    suspend fun fetchVideos(z: Boolean): app.ui.ResultFactory2<PageCursor> {
        return try {
            // The injected supplier is only used for the very first fetch.
            val api = if (firstFetch) requestSupplier?.invoke() ?: GamePartnershipVideoApi.HomeMainConstants(request) else GamePartnershipVideoApi.HomeMainConstants(request)
            firstFetch = false
            // Suspends until the observable delivers; a null value becomes a failure result
            // without any report to the callback.
            val result = DeferredAwaiter.await(api.subscribe(ResponseCallback(this, 0))) as VideosPage?
            if (result == null) {
                ResultBuilder.failure(ResultFactory2.Companion)
            } else {
                val serviceAwemes = result.awemes?.map { ServiceManager.get().getService(IAwemeService::class.java).updateAweme(it) }
                val hasMore = result.hasMore
                // Every successful page is reported, not just the first, and the report is sent
                // before the videos are wrapped.
                SettingsPage2Collector(this, true, z, hasMore, result)
                val wrapped = wrapAwemes(result.awemes)
                // With more results the cursor goes both into the returned result and into
                // cachedResult; otherwise the cache is cleared and a plain success result is
                // returned.
                if (hasMore) {
                    val cursor = result.cursor
                    cachedResult = cursor
                    ResultBuilder.build(ResultFactory2.Companion, null, cursor, wrapped, 1)
                } else {
                    cachedResult = null
                    SuccessResult2(wrapped)
                }
            }
        } catch (e: Exception) {
            // A failure is reported with hasMore fixed to true and no page, and the exception is
            // returned as Failure instead of propagating.
            SettingsPage2Collector(this, false, z, true, null)
            Failure(e)
        }
    }

    /**
     * Ignores all arguments and returns the cursor cached by the last fetch.
     */
    override fun createCursor(i: Int, ref: FeedParam, i1: Int, z: Boolean): PageCursor {
        return cachedResult ?: PageCursor()
    }

    /**
     * A null list yields an empty list; each video is wrapped with 0L and this model's context
     * fields.
     */
    fun wrapAwemes(list: List<Aweme>?): List<ListItem2> {
        return list?.map { AwemeListItem(it, 0L, contextId, contextType) } ?: emptyList()
    }
}
