/*
 * Drives the discovery panel shown before an effect search, which lists search history and
 * trending searches. Bit 2 of the shared flag state from searchRootApi decides visibility: the
 * observer set up in onCreate calls show() or hide() as the bit changes. show() only displays the
 * panel once the page holds trending items, and otherwise clears bit 2 again. showTrendingItems
 * stores the list first and then raises or clears the bit. History and trending clicks reach the
 * injected APIs through the click holder, and impression reports run on a background dispatcher.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.editeffect.search.middleware.trending.EditEffectSearchTrendingItem
import kotlinx.coroutines.launch

/**
 * 短视频特效搜索前的发现页面，包含历史搜索和热点搜索
 */
class EditEffectSearchPanel(
    parent: ParentScene,
    private val diContainer: DiContainer
) : BaseDelegate<VideoEditEffectSearchStateListener, TrendingFragment, SugPage, TrendingClickHolder>(
    parent
), DiContainerOwner {

    /**
     * Optional dependency. When it is absent, or it has no cached search, reportSearchImpression
     * does nothing.
     */
    private val searchCoreApi: SearchDependencies? by injectOptional(
        getDiContainer(),
        SearchDependencies::class.java,
        null
    )

    private val searchMiddlePageApi: SearchPresenter by inject(getDiContainer(), SearchPresenter::class.java, null)

    val searchRootApi: EditEffectSearchContract by inject(
        getDiContainer(),
        EditEffectSearchContract::class.java,
        null
    )

    private val searchHistoryApi: EditEffectSearchListener by inject(
        getDiContainer(),
        EditEffectSearchListener::class.java,
        null
    )

    /**
     * The initial page has no trending items, so show() will not display the panel until
     * showTrendingItems supplies data.
     */
    override val pages: () -> SugPage = {
        SugPage(trendingItems = emptyList())
    }

    /**
     * Routes history taps, clear-all and long presses to searchHistoryApi; a long press deletes
     * the pressed entry and ignores the first argument. Trending taps go to onTrendingItemClick.
     */
    override val clickHolders: () -> TrendingClickHolder = {
        TrendingClickHolder(
            onSearchHistoryClicked = { searchHistoryApi.openRelatedFeed(it) },
            onSearchHistoryCleared = { searchHistoryApi.clearAllHistories() },
            onSearchHistoryItemLongPressed = { _, searchHistory ->
                searchHistoryApi.deleteHistory(searchHistory)
            },
            onTrendingClicked = ::onTrendingItemClick
        )
    }

    private fun observeViewModels() {
        // Tests only bit 2: flags 3 gives 3 and 2 = 2, so the panel shows; flags 1 gives 0, so it
        // hides.
        searchRootApi.getFlagState().flagState
            .observe(this) { flags: Int ->
                // 2 为发现面板的显示标记
                if ((flags and 2) != 0) {
                    show()
                } else {
                    hide()
                }
            }
        // The panel is refreshed only while history is enabled; other state changes do not redraw
        // it.
        searchRootApi.getStateLiveData()
            .observe(this) { state: VideoEditEffectSearchState ->
                if (state.isEnableSearchHistory) {
                    notifyDataSetChanged()
                }
            }
    }

    fun onTrendingItemClick(item: EditEffectSearchTrendingItem) {
        // The item's title is searched as a new query, tagged with the trending source.
        searchMiddlePageApi.onSearchRequest(item.title, SearchSource2.SEARCH_TRENDING)
    }

    override fun onCreate() {
        super.onCreate()
        // The flag and state observers exist only after this call, so show and hide react to flags
        // only from onCreate on.
        observeViewModels()
    }

    override fun show() {
        // With an empty list, bit 2 is cleared instead of showing the panel, e.g. flags 3 becomes
        // 3 and not 2 = 1.
        if (currentPage().trendingItems.isNotEmpty()) {
            super.show()
        } else {
            val flagState = searchRootApi.getFlagState()
            flagState.setFlags(flagState.getFlags() and 2.inv())
        }
    }

    override fun getDiContainer(): DiContainer = diContainer

    fun showTrendingItems(data: List<EditEffectSearchTrendingItem>) {
        // The list is stored before bit 2 is raised, because a show() triggered by the flag reads
        // currentPage() and would clear the bit again if it still saw no items.
        setState { copy(trendingItems = data) }
        searchRootApi.getFlagState().updateFlag(2) { data.isNotEmpty() }
    }

    fun reportSearchImpression() {
        searchCoreApi?.getSearchCache()?.let { searchParams ->
            val currentTimeMillis = System.currentTimeMillis()
            lifecycleScope.launch(AppDispatchers.background) {
                SkylightReporter.report(searchParams, currentTimeMillis, this@EditEffectSearchPanel)
            }
        }
    }
}
