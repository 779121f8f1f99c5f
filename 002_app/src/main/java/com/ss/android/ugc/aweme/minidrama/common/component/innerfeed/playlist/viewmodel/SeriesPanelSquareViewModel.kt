/*
 * Loads a mini-drama series panel, made of the current playlist's episode list, an optional free
 * banner and a grid of recommended series, and publishes it as list state. Every paging callback
 * goes to loadPanel. It chooses which requests to send from the page type and flags, then passes
 * the responses to handleRecommend, handlePanel or handlePair. Each handler writes the merged
 * items and a load state through updatePanelState and returns a page result to the list framework.
 * The playlist id comes from hierarchy data shared with enclosing components, and episode groups
 * use the title and subtitle set in onPrepared. Storage, the limited-free service and the banner
 * key are resolved either through lazy delegates or through nullable cache fields, depending on
 * lazyMode.
 */
package com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.viewmodel

import app.ui.BannerItem
import app.ui.CollectionFavoriteParams
import app.ui.CoroutineJob
import app.ui.Disposable
import app.ui.EpisodeGroup
import app.ui.ErrorState
import app.ui.HeaderItem
import app.ui.HierarchyDataLazy
import app.ui.HierarchyDataProvider
import app.ui.ImagePipelineProvider
import app.ui.LazyConfig
import app.ui.ListState
import app.ui.LoadState
import app.ui.LoadStatus
import app.ui.LoadingState
import app.ui.MiniDramaAccountServiceHolder
import app.ui.MiniDramaNetworkApiServiceHolder
import app.ui.MiniDramaPlayListServiceHolder
import app.ui.NonEmptyChecker
import app.ui.PageFailure
import app.ui.PageParams
import app.ui.PageResult
import app.ui.PageSuccess
import app.ui.PanelItem
import app.ui.RefreshResult
import app.ui.SquareRecommendItem
import app.ui.SuccessState
import app.ui.ViewState
import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minidrama.common.component.service.ISeriesLimitedFreeService
import com.ss.android.ugc.aweme.model.PaidCollectionPanelResponse
import com.ss.android.ugc.aweme.model.PaidCollectionRecommendResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SeriesPanelSquareViewModel : AssemListViewModel() {
    /**
     * Cache behind freeBannerKey when lazyMode is zero or above; it is filled on first read.
     */
    var bannerKey: String? = null
    /**
     * Cache behind panelKeva when lazyMode is zero or above; the repo is opened on first read.
     */
    var kevaRepo: Keva? = null
    /**
     * Cache behind seriesLimitedFreeService when lazyMode is zero or above.
     */
    var limitedFreeService: ISeriesLimitedFreeService? = null
    var requestHandle: Disposable? = null

    /**
     * Cancelled in onCleared unless it is already cancelled.
     */
    var job: CoroutineJob? = null

    /**
     * Read by onRefresh: true makes a refresh load only recommendations, false loads the panel and
     * recommendations together.
     */
    var hasMore = false

    // Below zero the lazy delegates are used, otherwise the values are cached in the plain fields above
    val lazyMode: Int = LazyConfig.mode
    /**
     * Typed view of the shared hierarchy entry under this key; playlistId and the playlist key
     * used in onPrepared are read from it.
     */
    val playlistHierarchyData = HierarchyDataLazy<PageParams>(
        true, HierarchyDataProvider(this, PageParams::class.java, "series_video_playlist_hierarchy_data")
    )
    /**
     * Exists only for negative modes, so seriesLimitedFreeService dereferences it only on that
     * branch.
     */
    val limitedFreeServiceLazy: Lazy<ISeriesLimitedFreeService?>? =
        if (lazyMode < 0) lazy { pluggableSpi(ISeriesLimitedFreeService::class.java) } else null
    var seriesTitle = ""
    var seriesSubtitle = ""

    /**
     * Same repo name as the one opened in panelKeva's non-lazy branch, so both modes read the same
     * stored banner flag.
     */
    val kevaLazy: Lazy<Keva>? =
        if (lazyMode < 0) lazy { Keva.getRepo("Drama_InnerFeedPanel") } else null

    /**
     * The key embeds the current user id, which makes the banner flag per user; without an account
     * service the id is interpolated as the text null, and the lazy value stays fixed after first
     * read.
     */
    val bannerKeyLazy: Lazy<String>? =
        if (lazyMode < 0) lazy {
            "${MiniDramaAccountServiceHolder.get()?.curUserId}_KEY_SHOW_FREE_BANNER"
        } else null

    override fun defaultState(): ViewState = CollectionFavoriteParams(0)

    /**
     * Falls back to 0 when no hierarchy data is present, and that 0 is then sent to the network
     * requests.
     */
    val playlistId: Long
        get() = playlistHierarchyData.value?.playlistId ?: 0L

    override fun onCleared() {
        super.onCleared()
        seriesTitle = ""
        seriesSubtitle = ""
        // The safe call also skips cancelling when no job was assigned.
        if (job?.isCancelled != true) {
            job?.cancel(null)
        }
        // Drop the cached covers of the recommended series
        runCatching {
            // Only the last URL of each recommended cover is evicted; runCatching swallows any
            // failure here, including one from reading the state.
            panelItems?.filterIsInstance<SquareRecommendItem>()?.forEach {
                it.overview?.apply {
                    cover?.urlList?.lastOrNull()?.let { url ->
                        ImagePipelineProvider.get().evictFromCache(UriProtector.parse(url))
                    }
                }
            }
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        // A missing playlist key is looked up as an empty string, and missing info leaves both
        // texts empty.
        val seriesInfo = MiniDramaPlayListServiceHolder.get()
            ?.getPlaylistInfo(playlistHierarchyData.value?.playlistKey.orEmpty())
        seriesTitle = seriesInfo?.first.orEmpty()
        seriesSubtitle = seriesInfo?.second.orEmpty()
    }

    /**
     * The handlers merge new items with this list, so it has to be read before updatePanelState
     * replaces the state.
     */
    val panelItems: List<PanelItem>? get() = (getState() as CollectionFavoriteParams).panel.items

    override fun newState(preViewState: ListState) =
        this.setState {
            CollectionFavoriteParams(preViewState)
        }

    override suspend fun onRefresh(): PageResult<PanelItem> {
        // Example: with hasMore false the page type is 0 and isPanel is true, so panel and
        // recommendations are fetched in parallel and handled by handlePair.
        return loadPanel(true, if (hasMore) 1073741823 else 0, true)
    }

    override suspend fun onLoadLatest(cursor: Int): PageResult<PanelItem> {
        // Both flags are false with page type 0, so only the panel is requested and handlePanel
        // adds its items in front of those already shown.
        return loadPanel(false, 0, false)
    }

    override suspend fun onLoadMore(cursor: Int): PageResult<PanelItem> {
        // Requests only recommendations, flagged as inside the panel and not as a refresh.
        return loadPanel(true, 1073741823, false)
    }

    /**
     * A page type of 1073741823 loads only the recommended series; otherwise the panel is loaded,
     * together with the recommendations on refresh or inside the panel.
     */
    suspend fun loadPanel(
        isPanel: Boolean, pageType: Int, isRefresh: Boolean
    ): PageResult<PanelItem> {
        // Publishes a loading state with the current items before any request, so the list keeps
        // what it already shows.
        updatePanelState(LoadingState<Any>(), panelItems, isRefresh, isPanel)
        return if (pageType == 1073741823) {
            val recommend = try {
                // Any exception from the request becomes null, which handleRecommend reports as a
                // failure.
                MiniDramaNetworkApiServiceHolder.get()?.getRecommend(playlistId)
            } catch (e: Exception) {
                null
            }
            return handleRecommend(recommend, isPanel, isRefresh)
        } else {
            if (isRefresh || isPanel) {
                // coroutineScope runs both requests at once and waits for both; exceptions are not
                // caught in this branch, so one from either request cancels the other and leaves
                // loadPanel.
                val pair = coroutineScope {
                    val service = MiniDramaNetworkApiServiceHolder.get()
                    val panelRequest = async { service?.getPanel(playlistId) }
                    val recommendRequest = async { service?.getRecommend(playlistId) }
                    panelRequest.await() to recommendRequest.await()
                }
                return handlePair(pair, isPanel, isRefresh)
            } else {
                val panel = try {
                    // Any exception becomes null, which handlePanel reports as a failure.
                    MiniDramaNetworkApiServiceHolder.get()?.getPanel(playlistId)
                } catch (e: Exception) {
                    null
                }
                return handlePanel(panel, isPanel, isRefresh)
            }
        }
    }

    private fun handleRecommend(
        recommend: PaidCollectionRecommendResponse?, isPanel: Boolean, isRefresh: Boolean
    ): PageResult<PanelItem> {
        // A null response and an empty list are treated alike as failure, and the current items
        // are kept.
        val recommendList = recommend?.recommendList
        val showViewAll = recommend?.showViewAll ?: false
        if (recommendList.isNullOrEmpty()) {
            updatePanelState(
                ErrorState<Any>(Exception("no recommend data")),
                panelItems,
                isRefresh,
                isPanel
            )
        } else {
            // The state puts a header first, then the existing items, then the new
            // recommendations, while the returned page holds only the header and recommendations.
            // Example: two existing items and three recommendations give six items in state and
            // four in the page.
            updatePanelState(
                SuccessState<Any>(
                    LoadStatus(
                        panelItems.isNullOrEmpty(), false
                    )
                ),
                ArrayList(
                    listOf<PanelItem>(HeaderItem(showViewAll)) + (panelItems ?: emptyList()) +
                            recommendList.mapIndexed { index, entity ->
                                SquareRecommendItem(
                                    entity, index
                                )
                            }
                ),
                isRefresh, isPanel
            )
        }
        return if (recommendList.isNullOrEmpty()) {
            PageFailure(Exception("request recommend data failed"))
        } else {
            val datas = ArrayList<PanelItem>()
            datas.add(HeaderItem(showViewAll))
            datas.addAll(recommendList.mapIndexed { index, entity ->
                SquareRecommendItem(
                    entity, index
                )
            })
            // A refresh answers with RefreshResult, any other load with PageSuccess, both carrying
            // the same items.
            if (isRefresh) {
                RefreshResult(0, null, datas)
            } else {
                PageSuccess(datas)
            }
        }
    }

    private fun handlePanel(
        panel: PaidCollectionPanelResponse?, isPanel: Boolean, isRefresh: Boolean
    ): PageResult<PanelItem> {
        val list = panel?.episodeList
        // A null response or an empty episode list both count as failure, and the shown items stay
        // as they are.
        if (panel == null || list.isNullOrEmpty()) {
            updatePanelState(
                ErrorState<Any>(Exception("request panel data failed")),
                panelItems,
                isRefresh,
                isPanel
            )
            return PageFailure(Exception("request panel data failed"))
        }
        val loadState = SuccessState<Any>(LoadStatus(false, false))
        val bannerText = panel.freeBannerText
        // The free banner shows until it has been recorded for the current user
        val banners: List<PanelItem> =
            if (panelKeva.getInt(freeBannerKey, 0) <= 0 && NonEmptyChecker.isNotEmpty(bannerText)) {
                listOf(BannerItem(bannerText))
            } else {
                emptyList()
            }
        val episodes: List<PanelItem> = listOf(
            EpisodeGroup(
                panel.shortCutNumber, panel.creatorUid, seriesTitle, seriesSubtitle, list
            )
        )
        // The new banner and episode group go in front of the existing items, while only the new
        // ones are returned as the page. Example: one banner, one group and four existing items
        // give six in state and two in the page.
        updatePanelState(
            loadState,
            ArrayList(banners + episodes + (panelItems ?: emptyList())),
            isRefresh,
            isPanel
        )
        return PageSuccess(banners + episodes)
    }

    private fun handlePair(
        pair: Pair<PaidCollectionPanelResponse?, PaidCollectionRecommendResponse?>,
        isPanel: Boolean,
        isRefresh: Boolean
    ): PageResult<PanelItem> {
        val panel = pair.first
        val list = panel?.episodeList
        val recommendList = pair.second?.recommendList
        val showViewAll = pair.second?.showViewAll ?: false
        // Only the panel response decides success; recommendations are optional.
        if (panel == null || list.isNullOrEmpty()) {
            updatePanelState(
                ErrorState<Any>(Exception("request panel data failed")),
                panelItems,
                isRefresh,
                isPanel
            )
            return PageFailure(Exception("request panel data failed"))
        } else {
            val bannerText = panel.freeBannerText
            val banners: List<PanelItem> =
                if (panelKeva.getInt(freeBannerKey, 0) <= 0 && NonEmptyChecker.isNotEmpty(bannerText)) {
                    listOf(BannerItem(bannerText))
                } else {
                    emptyList()
                }
            val panels: List<PanelItem> = listOf(
                EpisodeGroup(
                    panel.shortCutNumber, panel.creatorUid, seriesTitle, seriesSubtitle, list
                )
            )

            // Without recommendations the state holds the episode group followed by the existing
            // items, no banner is added, and the page holds only the group.
            return if (recommendList.isNullOrEmpty()) {
                updatePanelState(
                    SuccessState<Any>(
                        LoadStatus(
                            true, false
                        )
                    ),
                    ArrayList(panels + (panelItems ?: emptyList())),
                    isRefresh,
                    isPanel
                )
                PageSuccess(panels)
            } else {
                // Each limited-free recommendation is registered by its collection id before the
                // items are published; when the service resolves to null, the registration is
                // skipped.
                recommendList.forEach { item ->
                    if (item.isLimitedFree) {
                        seriesLimitedFreeService?.registerLimitedFree(item.collectionId.toString())
                    }
                }
                val header = HeaderItem(showViewAll)
                val recommendItems =
                    recommendList.mapIndexed { index, entity -> SquareRecommendItem(entity, index) }
                val loadState = SuccessState<Any>(LoadStatus(false, false))
                // The state is replaced by header, banner, episode group and recommendations,
                // without the earlier items, and the same list is returned. Example: a banner and
                // three recommendations give six items in both.
                val result = ArrayList(listOf<PanelItem>(header) + (banners + panels) + recommendItems)
                updatePanelState(
                    loadState,
                    result,
                    isRefresh,
                    isPanel
                )
                return PageSuccess(result)
            }
        }
    }

    /**
     * Every handler publishes through here, so the items, the load state and both flags change
     * together in one setState.
     */
    fun updatePanelState(
        loadStatus: LoadState,
        panels: List<PanelItem>?,
        isRefresh: Boolean,
        isPanel: Boolean
    ) {
        setState {
            copy(panel = panel.copy(loadStatus, panels, isRefresh, isPanel))
        }
    }

    /**
     * lazyMode is fixed at construction, so the branch taken here matches how kevaLazy was built,
     * and the !! only runs on the branch where kevaLazy exists.
     */
    private val panelKeva: Keva
        get() {
            if (lazyMode < 0) {
                return kevaLazy!!.value
            }
            var keva = kevaRepo
            if (keva == null) {
                keva = Keva.getRepo("Drama_InnerFeedPanel")
                kevaRepo = keva
            }
            return keva!!
        }

    /**
     * A null result from pluggableSpi is not stored, so the lookup repeats on every later read.
     */
    private val seriesLimitedFreeService: ISeriesLimitedFreeService?
        get() {
            if (lazyMode < 0) {
                return limitedFreeServiceLazy!!.value
            }
            var service = limitedFreeService
            if (service == null) {
                service = pluggableSpi(ISeriesLimitedFreeService::class.java)
                limitedFreeService = service
            }
            return service
        }

    /**
     * Read by both banner checks, where a positive int stored under this key hides the banner.
     */
    val freeBannerKey: String
        get() {
            if (lazyMode < 0) {
                return bannerKeyLazy!!.value
            }
            var key = bannerKey
            if (key == null) {
                key = "${MiniDramaAccountServiceHolder.get()?.curUserId}_KEY_SHOW_FREE_BANNER"
                bannerKey = key
            }
            return key
        }
}
