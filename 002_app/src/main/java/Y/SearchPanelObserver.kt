/*
 * Routes search-panel events, effect-selection state and sheet refreshes into an EffectSearchPanel
 * held in the untyped target field. Each handler casts that field on entry, so target must hold a
 * panel before any handler runs. handleSearchEvent runs three passes over one event in a fixed
 * order. First it updates the log helper's search source, results and click positions. Next it
 * forwards the event to the presenter when one is available, and last it drives the list adapter's
 * host to apply, clear, exit or set a detent. handleEffectSelection reconciles selected ids,
 * category pages and list scroll with an EffectState7 and then applies the sheet state, while
 * handleSheetRefresh only re-applies the panel's current sheet state.
 */
package Y

import X.ApplyEffectEvent
import X.BehaviorItem
import X.ClearEvent
import X.CollectionUtils
import X.ComposeListCallbacks
import X.DetentEvent
import X.DiffDispatcher
import X.EffectEvent
import X.EffectPageItem
import X.EffectSearchPanel
import X.EffectSearchState
import X.EffectState7
import X.ExitReason
import X.ExitSearchEvent
import X.FilterMode2
import X.FilterRatio
import X.KeywordModeEvent
import X.MapUtils
import X.PageState
import X.RankingEvent
import X.RecommendEvent
import X.ResetEvent
import X.RoomIdFormatter
import X.SearchResultEvent
import X.SearchServiceProxy
import X.ShootLogEvent
import X.ShowToastEvent
import X.SmokeLogger
import X.StringBuilderUtils
import X.ToastBuilder
import X.TrendingResultEvent
import X.TrendingTabEvent
import X.TryOnEvent
import X.TryOnReason
import X.ValueObserver
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.AwS242S0300000_20_I1
import kotlin.jvm.internal.AwS416S0200000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import kotlin.jvm.internal.AwS64S1300000_20_I1

/**
 * 搜索面板的观察者回调：搜索事件、特效选中状态、sheet state 刷新。
 */
class SearchPanelObserver : ValueObserver {
    /**
     * Holds the panel as Any?. Every handler below casts it to EffectSearchPanel with a non-null
     * cast, so a null or a different value makes that cast throw.
     */
    @JvmField
    var target: Any? = null

    /**
     * The handlers are static functions that receive the observer as an explicit parameter rather
     * than using an instance receiver.
     */
    companion object {
        /**
         * 按事件类型分三步处理：埋点参数、列表展示、特效应用。
         */
        @JvmStatic
        fun handleSearchEvent(observer: SearchPanelObserver, param: Any?) {
            // A null param returns before any pass runs. A non-null param that is not an
            // EffectEvent makes the cast throw instead.
            val event = param as EffectEvent? ?: return
            val panel = observer.target as EffectSearchPanel
            // The log helper holds click-reporting state. searchSource later picks the search type
            // on apply, resultItems is cleared whenever a new result set starts, and
            // effectPositions remembers click positions for later remove reports.
            val logHelper = panel.getLogHelper()
            when {
                // ResetEvent is compared with == as a single value. It drops both the stored
                // results and the remembered positions.
                event == ResetEvent -> {
                    logHelper.resultItems.clear()
                    logHelper.effectPositions.clear()
                }
                event is RankingEvent -> {
                    // This source later sets the search type stamped on applied effects; for
                    // example, a RankingEvent with recommended=true leads to
                    // prop_panel_search_recommend.
                    logHelper.searchSource = if (event.recommended) "recommend" else "ranking"
                    logHelper.resultItems.clear()
                }
                event is SearchResultEvent -> {
                    logHelper.searchSource = "search"
                    logHelper.resultItems.clear()
                    // The keyword is remembered globally before the search params are updated. The
                    // last argument is true here and false for recommendations.
                    EffectSearchState.rememberKeyword(event.keyword)
                    logHelper.updateSearchParams(
                        event.requestId,
                        event.keyword,
                        event.searchId,
                        true
                    )
                }
                event is RecommendEvent -> {
                    logHelper.searchSource = "recommend"
                    logHelper.resultItems.clear()
                    EffectSearchState.rememberKeyword(event.keyword)
                    logHelper.updateSearchParams(
                        event.requestId,
                        event.keyword,
                        event.searchId,
                        false
                    )
                    // Results are cached only when non-empty, and runCatching swallows any
                    // exception from the cache so that the presenter and adapter passes still run.
                    if (event.results.isNotEmpty()) {
                        runCatching {
                            SearchServiceProxy.INSTANCE.resultCache.cacheResults(event.results)
                        }
                    }
                }
                event is ClearEvent -> {
                    // Clearing forgets the keyword and resets the search params to id 0, with no
                    // keyword and no search id.
                    EffectSearchState.rememberKeyword(null)
                    logHelper.updateSearchParams(0L, null, null, false)
                }
                event is ApplyEffectEvent -> {
                    val effect = event.effect
                    // The search type follows the last source set by a ranking, recommend or
                    // search event. A search source, or no source yet, falls to the generic value.
                    effect.setSearchType(
                        when (logHelper.searchSource) {
                            "ranking" -> "prop_panel_search_ranking"
                            "recommend" -> "prop_panel_search_recommend"
                            else -> "prop_panel_search"
                        }
                    )
                    // Non-positive positions become 0 for logging. For example, -1 and 0 both log
                    // 0 and are not remembered, while position 5 is stored under the effect id.
                    val position = event.position.takeIf { it > 0 } ?: 0
                    // Only non-empty ids are remembered, so removing an effect with no id finds
                    // nothing and reports position 0.
                    effect.effectId?.takeIf { it.isNotEmpty() }?.let {
                        if (position > 0) logHelper.effectPositions[it] = position
                    }
                    logHelper.reportClick(position, "click", event.effect)
                }
                event is TryOnEvent -> {
                    // Only a cancelled try-on is reported. It is logged as remove_click at the
                    // position stored when the effect was applied, or 0 if none was stored.
                    if (event.reason == TryOnReason.CANCEL_TRY_ON) {
                        event.effect?.let {
                            logHelper.reportClick(
                                logHelper.effectPositions[it.effectId.orEmpty()] ?: 0,
                                "remove_click",
                                it
                            )
                        }
                    }
                }
                event is ShootLogEvent -> {
                    // The source and id are read through the helper's providers at the moment of
                    // logging, not cached earlier.
                    RoomIdFormatter.logShoot(
                        "video_shoot_page",
                        event.category,
                        event.label,
                        logHelper.sourceProvider.invoke(),
                        logHelper.idProvider.invoke()
                    )
                }
            }

            // Second leg: delivers the event down to the UI presenter layer.
            run dispatcher@{
                // When the provider yields no presenter, only this run block is left. The list
                // adapter pass below still runs.
                val presenter = panel.presenterRef.provider.invoke() ?: return@dispatcher
                when {
                    event == TrendingTabEvent -> presenter.setFilterMode(FilterMode2.TRENDING)

                    event is RankingEvent -> {
                        val effects = event.effects
                        val recommended = event.recommended
                        // A missing recycler or pager controller abandons this pass before the
                        // filter mode or refreshing flag is changed.
                        val recycler = presenter.recyclerView ?: return@dispatcher
                        val pager = presenter.pagerController ?: return@dispatcher
                        presenter.filterMode = FilterMode2.TRENDING
                        // refreshing is set opposite to recommended. A ranking refresh goes to the
                        // category pager, while a recommended one falls back to the flat list via
                        // a posted task.
                        presenter.refreshing = !recommended
                        if (!recommended) {
                            presenter.loadingHot = true
                            // The showing holder's callbacks act as the key of the current
                            // category, and the matching page state is found by identity rather
                            // than equality.
                            val key = presenter.showingData.holder.callbacks
                            val item = pager.categoryStates.find { it.callbacks === key }
                            // The current items are reused only when the visible category already
                            // shows exactly these effects and the pager is visible. In that case
                            // loading is ended without rewriting the page.
                            if (
                                item != null &&
                                item.state == PageState.ITEMS &&
                                item.items == effects &&
                                pager.pager.visibility == View.VISIBLE
                            ) {
                                presenter.setLoadingState(true, false, false)
                                // If no holder exists at the current item, nothing is passed to
                                // onEffectItemClick, but the smoke log still records reuse.
                                // Otherwise each attached grid child is passed at its adapter
                                // position.
                                pager.pageHolderAt(pager.pager.currentItem)?.let { holder ->
                                    for (i in 0 until holder.effectRecycler.childCount) {
                                        val child = holder.effectRecycler.getChildAt(i)
                                        pager.onEffectItemClick(
                                            holder,
                                            holder.effectRecycler.getChildAdapterPosition(child)
                                        )
                                    }
                                }
                                SmokeLogger.logSmoke(
                                    BehaviorItem.TOP_EFFECTS,
                                    StringBuilderUtils.finish(
                                        StringBuilderUtils.obtain()
                                            .append("rows=")
                                            .append(effects.size)
                                            .append(" span=2 reuse")
                                    )
                                )
                            } else {
                                // Otherwise the effects are written into the current category
                                // before loading is ended, and the log lacks the reuse marker.
                                pager.setCategoryItems(presenter.showingData.holder.callbacks, effects)
                                presenter.setLoadingState(true, false, false)
                                SmokeLogger.logSmoke(
                                    BehaviorItem.TOP_EFFECTS,
                                    StringBuilderUtils.finish(
                                        StringBuilderUtils.obtain()
                                            .append("rows=")
                                            .append(effects.size)
                                            .append(" span=2")
                                    )
                                )
                            }
                        } else {
                            // The recommended fallback switches to the presenter's own adapter and
                            // defers filling it to a posted task built from the presenter, effects
                            // and recycler.
                            presenter.switchAdapter(presenter.adapter)
                            presenter.postTask(
                                AwS242S0300000_20_I1(
                                    presenter,
                                    effects,
                                    recycler,
                                    3
                                )
                            )
                            SmokeLogger.logSmoke(
                                BehaviorItem.TOP_EFFECTS,
                                StringBuilderUtils.finish(
                                    StringBuilderUtils.obtain()
                                        .append("hotFallback rows=")
                                        .append(effects.size)
                                        .append(" span=4")
                                )
                            )
                        }
                    }

                    // Trending results apply the trending filter together with the options carried
                    // by the event.
                    event is TrendingResultEvent ->
                        presenter.applyFilter(FilterMode2.TRENDING, event.filterOptions)

                    event is KeywordModeEvent ->
                        presenter.setFilterMode(FilterMode2.KEYWORD)

                    // Keyword results need only the recycler. The mode is set to KEYWORD and
                    // refreshing is cleared before the adapter switch, and the list fill is posted
                    // rather than done inline.
                    event is SearchResultEvent -> {
                        val results = event.results
                        val keyword = event.keyword
                        val recycler = presenter.recyclerView ?: return@dispatcher
                        presenter.filterMode = FilterMode2.KEYWORD
                        presenter.refreshing = false
                        presenter.switchAdapter(presenter.adapter)
                        presenter.postTask(
                            AwS64S1300000_20_I1(
                                presenter,
                                keyword,
                                results,
                                recycler,
                                2
                            )
                        )
                        SmokeLogger.logSmoke(
                            BehaviorItem.KEYWORD_RESULTS,
                            StringBuilderUtils.finish(
                                StringBuilderUtils.obtain()
                                    .append("rows=")
                                    .append(results.size)
                                    .append(" span=4")
                            )
                        )
                    }

                    event is RecommendEvent -> {
                        val results = event.results
                        // Without an empty view this pass is skipped entirely. With one, its text
                        // is set whether or not any recommendations arrived.
                        val emptyView = presenter.emptyView ?: return@dispatcher
                        presenter.filterMode = FilterMode2.KEYWORD
                        presenter.refreshing = false
                        emptyView.setText(2131834636)
                        // Non-empty recommendations fill the list through a posted task. An empty
                        // set hides loading and shows the empty content instead, and the log then
                        // records the current filter mode.
                        if (results.isNotEmpty()) {
                            presenter.switchAdapter(presenter.adapter)
                            presenter.postTask(
                                AwS416S0200000_20_I1(presenter, results, 34)
                            )
                            SmokeLogger.logSmoke(
                                BehaviorItem.LIST_STATE,
                                StringBuilderUtils.finish(
                                    StringBuilderUtils.obtain()
                                        .append("empty+hotFallback rows=")
                                        .append(results.size)
                                )
                            )
                        } else {
                            presenter.hideLoading(emptyView)
                            presenter.showEmptyContent(emptyView)
                            SmokeLogger.logSmoke(
                                BehaviorItem.LIST_STATE,
                                StringBuilderUtils.finish(
                                    StringBuilderUtils.obtain()
                                        .append("empty content=")
                                        .append(presenter.filterMode)
                                )
                            )
                        }
                    }

                    // Clearing returns the presenter to keyword mode with no filter options.
                    event is ClearEvent ->
                        presenter.applyFilter(FilterMode2.KEYWORD, null)

                    // The detent is applied here on the presenter and again on the host in the
                    // adapter pass below.
                    event is DetentEvent ->
                        presenter.applyDetent(event.detent)

                    event == ShowToastEvent -> {
                        // The toast needs the presenter's view, so a null view skips it.
                        val view = presenter.mView ?: return@dispatcher
                        val toast = ToastBuilder(view)
                        toast.setText(2131829797)
                        toast.show()
                    }
                }
            }

            // This pass runs whether or not the presenter pass was skipped, and acts only on
            // apply, try-on, exit and detent events.
            val listAdapter = panel.getListAdapter()
            when (event) {
                is ApplyEffectEvent -> {
                    listAdapter.log(
                        StringBuilderUtils.finish(
                            StringBuilderUtils.obtain()
                                .append("ApplyEffect id=")
                                .append(event.effect.effectId)
                                .append(" applyRequestId=")
                                .append(event.applyRequestId)
                        )
                    )
                    // Only one apply request is tracked. A new request with a different id cancels
                    // the pending one first, while a repeated id is not cancelled; for example,
                    // pending 7 followed by event 8 cancels 7 and stores 8.
                    val prev = listAdapter.pendingApplyId
                    if (prev != null && prev != event.applyRequestId) {
                        listAdapter.host.cancelRequest(prev)
                    }
                    listAdapter.pendingApplyId = event.applyRequestId
                    // The logging pass maps non-positive positions to 0, but the host receives -1
                    // for them.
                    val position = event.position.takeIf { it > 0 } ?: -1
                    listAdapter.host.applyEffect(
                        event.effect,
                        event.applyRequestId,
                        event.source,
                        position,
                        listAdapter.resultProvider.invoke(event),
                        AwS554S0100000_20_I1(listAdapter, 690)
                    )
                }
                is TryOnEvent -> {
                    listAdapter.log(
                        StringBuilderUtils.finish(
                            StringBuilderUtils.obtain()
                                .append("ClearEffect reason=")
                                .append(event.reason)
                        )
                    )
                    // Every TryOnEvent clears the effect on the host, whatever its reason. The
                    // logging pass, by contrast, reports only cancellations.
                    listAdapter.host.clearEffect()
                }
                is ExitSearchEvent -> {
                    listAdapter.log(
                        StringBuilderUtils.finish(
                            StringBuilderUtils.obtain()
                                .append("ExitSearch selected=")
                                .append(event.effect?.effectId)
                                .append(" reason=")
                                .append(event.reason)
                        )
                    )
                    // Exiting forgets the pending apply id without cancelling it on the host.
                    listAdapter.pendingApplyId = null
                    listAdapter.host.exitSearch()
                    // Every exit reason ends in closeSheet. A ranking-shoot exit calls
                    // exitRankingShoot first. Other reasons select the carried effect, and a
                    // back-button exit that carries an effect also calls exitRankingShoot.
                    when (event.reason) {
                        ExitReason.CUSTOMIZE_CTA -> listAdapter.host.closeSheet()
                        ExitReason.RANKING_SHOOT -> {
                            listAdapter.host.exitRankingShoot()
                            listAdapter.host.closeSheet()
                        }
                        else -> {
                            event.effect?.let { listAdapter.host.selectEffect(it) }
                            if (event.reason == ExitReason.BACK_BUTTON && event.effect != null) {
                                listAdapter.host.exitRankingShoot()
                            }
                            listAdapter.host.closeSheet()
                        }
                    }
                }
                is DetentEvent -> {
                    listAdapter.log(
                        StringBuilderUtils.finish(
                            StringBuilderUtils.obtain()
                                .append("SetDetent ")
                                .append(event.detent)
                        )
                    )
                    listAdapter.host.setDetent(event.detent)
                }
            }
        }

        /**
         * 同步选中特效、分类页与列表滚动位置，最后刷新 sheet state。
         */
        @JvmStatic
        fun handleEffectSelection(observer: SearchPanelObserver, param: Any?) {
            // A null state does nothing at all, not even the sheet refresh at the end.
            val state = param as EffectState7?
            if (state != null) {
                val panel = observer.target as EffectSearchPanel
                val presenter = panel.presenterRef.provider.invoke()
                if (presenter != null) {
                    // The selected effect wins. With no selection the previous effect's id is
                    // used, and the id is null when both are absent.
                    val selectedEffectId = state.selectedEffect?.effectId
                        ?: state.previousEffect?.effectId

                    // This block runs only when the list adapter's selection differs, so a
                    // repeated state refreshes no rows, writes no log and leaves the ratio
                    // unchanged.
                    if (presenter.adapter.selectedEffectId != selectedEffectId) {
                        presenter.adapter.let {
                            if (it.selectedEffectId != selectedEffectId) {
                                val old = it.selectedEffectId
                                it.selectedEffectId = selectedEffectId
                                // Both the old and new ids are refreshed, so the old row and the
                                // new row both redraw; either id may be null.
                                it.refreshItem(old)
                                it.refreshItem(selectedEffectId)
                            }
                        }
                        // Each category page's grid adapter gets the same swap. Pages without a
                        // holder or a grid adapter are skipped.
                        presenter.pagerController?.let { pager ->
                            if (pager.selectedCategoryId != selectedEffectId) {
                                pager.selectedCategoryId = selectedEffectId
                                for (idx in pager.categoryStates.indices) {
                                    val holder = pager.pageHolderAt(idx) ?: continue
                                    val grid = holder.gridAdapter ?: continue
                                    if (grid.selectedEffectId != selectedEffectId) {
                                        val old = grid.selectedEffectId
                                        grid.selectedEffectId = selectedEffectId
                                        grid.refreshItem(old)
                                        grid.refreshItem(selectedEffectId)
                                    }
                                }
                            }
                        }
                        SmokeLogger.logSmoke(
                            BehaviorItem.TRY_ON,
                            StringBuilderUtils.finish(
                                StringBuilderUtils.obtain()
                                    .append("selected=")
                                    .append(selectedEffectId ?: "none")
                            )
                        )
                        // A one-third ratio is updated once something is selected. Clearing the
                        // selection leaves the ratio as it is.
                        if (selectedEffectId != null && presenter.ratio == FilterRatio.ONE_THIRD) {
                            presenter.updateRatio()
                        }
                    }

                    val items = state.items
                    val callbacks = state.callbacks
                    // The list block needs both the list view and the pager controller. If either
                    // is missing the block is skipped, but the detent and sheet state below are
                    // still applied.
                    presenter.listView?.let { recycler ->
                        val pager = presenter.pagerController ?: return@let
                        // Diffs are dispatched to the list before the pager is touched, with the
                        // flag set to true and a callback built on the presenter.
                        DiffDispatcher.dispatch(
                            recycler,
                            items,
                            callbacks,
                            true,
                            AwS554S0100000_20_I1(presenter, 283)
                        )
                        if (pager.pager.LJ()) pager.pager.LIZIZ()
                        // The keys are compared as ordered lists of callbacks, so the same
                        // categories in a new order also rebuild the pages.
                        val newKeys = ArrayList<ComposeListCallbacks?>(
                            CollectionUtils.sizeOrDefault(items, 10)
                        ).also { keys -> items.forEach { keys.add(it.callbacks) } }
                        val oldKeys = ArrayList<ComposeListCallbacks?>(
                            CollectionUtils.sizeOrDefault(pager.categoryStates, 10)
                        ).also { keys -> pager.categoryStates.forEach { keys.add(it.callbacks) } }
                        if (oldKeys != newKeys) {
                            val mapSize = (CollectionUtils.sizeOrDefault(pager.categoryStates, 10))
                            // The map is sized from the old category count, with a floor of 16.
                            val mapCap = MapUtils.mapCapacity(mapSize).coerceAtLeast(16)
                            val byKey = LinkedHashMap<ComposeListCallbacks?, EffectPageItem>(mapCap)
                            // Existing page states are kept by key, so a retained category keeps
                            // its loaded state and only new keys get a fresh EffectPageItem. Keys
                            // no longer in items are dropped, and duplicate keys in items share
                            // one state object.
                            pager.categoryStates.forEach { byKey[it.callbacks] = it }
                            pager.categoryStates.clear()
                            items.forEach { listItem ->
                                val state1 = byKey[listItem.callbacks] ?: EffectPageItem(listItem.callbacks)
                                pager.categoryStates.add(state1)
                            }
                            // pendingLoad is raised only around the adapter notification and the
                            // offscreen-limit change, and is lowered right after them.
                            pager.pendingLoad = true
                            pager.pagerAdapter.notifyDataSetChanged()
                            // Every page is kept offscreen. The floor of 1 prevents an empty
                            // category list from setting the limit to 0.
                            pager.pager.offscreenPageLimit =
                                (pager.categoryStates.size).coerceAtLeast(1)
                            pager.pendingLoad = false
                        }
                        // The page is matched by identity with the state's callbacks. If none
                        // matches, idx stays -1 and the pager is not moved.
                        var idx = -1
                        for ((i, it) in pager.categoryStates.withIndex()) {
                            if (it.callbacks === callbacks) {
                                idx = i
                                break
                            }
                        }
                        if (idx >= 0 && pager.pager.currentItem != idx) {
                            pager.pendingLoad = true
                            // The pageReady passed here still holds the value from the previous
                            // call, because it is refreshed just after.
                            pager.pager.LJIIIIZZ(idx, pager.pageReady)
                            pager.pendingLoad = false
                        }
                        // pageReady is true once any category exists.
                        pager.pageReady = pager.categoryStates.isNotEmpty()
                        // A category state stored earlier, while its page was missing, is replayed
                        // now. The pending fields are cleared first so that a replay that still
                        // finds no page can store itself again.
                        pager.pendingCategory?.let { pendingCb ->
                            val pendingState = pager.pendingState
                            if (pendingState != null) {
                                pager.pendingCategory = null
                                pager.pendingState = null
                                when (pendingState) {
                                    // Items are replayed only if pendingItems was kept. Otherwise
                                    // nothing is set for that category.
                                    PageState.ITEMS -> pager.pendingItems?.let {
                                        pager.setCategoryItems(pendingCb, it)
                                    }
                                    PageState.LOADING -> {
                                        val found = pager.findCategoryState(pendingCb)
                                        if (found == null) {
                                            pager.pendingCategory = pendingCb
                                            pager.pendingState = PageState.LOADING
                                        } else {
                                            found.state = PageState.LOADING
                                            pager.refreshCategoryState(found)
                                        }
                                    }
                                    PageState.ERROR -> {
                                        // For errors, the pager keyword is read before the reset
                                        // below and used as the page's message.
                                        val loadingMsg = pager.keyword
                                        val found = pager.findCategoryState(pendingCb)
                                        if (found == null) {
                                            pager.pendingCategory = pendingCb
                                            pager.pendingState = PageState.ERROR
                                            pager.keyword = loadingMsg
                                        } else {
                                            found.state = PageState.ERROR
                                            found.message = loadingMsg
                                            pager.refreshCategoryState(found)
                                        }
                                    }
                                }
                                // pendingItems and keyword are reset after every replay, whatever
                                // its state.
                                pager.pendingItems = null
                                pager.keyword = ""
                            }
                        }

                        // The list is scrolled to the current category only when that item is not
                        // already fully visible. For example, with items 2 to 6 fully visible,
                        // index 4 stays put while index 9 scrolls; when nothing is fully visible,
                        // the list always scrolls.
                        presenter.listView?.let { scrollView ->
                            var scrollIdx = -1
                            for ((i, it) in items.withIndex()) {
                                if (it.callbacks === callbacks) {
                                    scrollIdx = i
                                    break
                                }
                            }
                            if (scrollIdx >= 0) {
                                // Layout managers other than LinearLayoutManager skip the scroll.
                                val lm = scrollView.layoutManager as? LinearLayoutManager
                                lm?.let {
                                    val first = it.findFirstCompletelyVisibleItemPosition()
                                    val last = it.findLastCompletelyVisibleItemPosition()
                                    if (!(first >= 0 && last >= first && scrollIdx >= first && scrollIdx <= last)) {
                                        scrollView.smoothScrollToPosition(scrollIdx)
                                    }
                                }
                            }
                        }
                        // The effect list is refreshed after the pager and scroll updates.
                        presenter.refreshEffectList()
                    }
                    // The detent is applied whenever a presenter exists, even if the list view or
                    // pager controller was missing.
                    presenter.applyDetent(state.detent)
                }
                // The sheet state is applied for any non-null state, even when no presenter is
                // available.
                panel.applySheetState(state)
            }
        }

        /** 仅刷新 sheet state。 */
        @JvmStatic
        fun handleSheetRefresh(observer: SearchPanelObserver, param: Any?) {
            val panel = observer.target as EffectSearchPanel
            // Reads the panel's currently stored state and applies it through the same
            // applySheetState used at the end of the selection handler.
            panel.applySheetState(panel.panelStateData.currentValue())
        }
    }
}
