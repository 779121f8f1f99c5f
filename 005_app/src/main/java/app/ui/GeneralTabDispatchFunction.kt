/*
 * Turns a general-search request snapshot into a tab load on the bound view model. It copies the
 * snapshot's extra params and page number onto the receiver, and a refresh with no more pages ends
 * at that point. Otherwise it pushes the event locator, keyword and subtitle into the
 * fragment-level and global search context abilities. It then picks an update type; a non-refresh
 * request also resets prefetch, session and loading state. Last, it launches
 * GeneralSearchCoroutine on the request dispatcher, which carries the snapshot and callback
 * forward.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM

// Bound reference to VisualSearchDetailSharedVM.dispatchGeneralSearchTabImmediately.
class GeneralTabDispatchFunction(receiver: Any) :
    FunctionReferenceBase(
        1,
        receiver,
        VisualSearchDetailSharedVM::class.java,
        "dispatchGeneralSearchTabImmediately",
        "dispatchGeneralSearchTabImmediately(Lcom/ss/android/ugc/aweme/search/pages/visualsearch/landingpage/vm/GeneralTabPvLimitRequestSnapshot;)V",
        0
    ),
    Function1<GeneralTabPvLimitRequestSnapshot, Unit> {
    override fun invoke(snapshot: GeneralTabPvLimitRequestSnapshot) {
        val receiver = receiver as VisualSearchDetailSharedVM
        val isRefresh = snapshot.isRefresh
        val pageNum = snapshot.pageNum
        val eventLocator = snapshot.eventLocator
        val refPoint = snapshot.refPoint
        val keyword = snapshot.keyword
        val subTitle = snapshot.subTitle
        val requestId = snapshot.requestId
        val callback = snapshot.callback

        receiver.extraParams = snapshot.extraParams
        // Only a non-refresh request with a locator other than "visual_pre_select_box" gives the
        // fragment context a CounterStateHolder with an empty string; a null locator skips this.
        if (!isRefresh && eventLocator != null && eventLocator != "visual_pre_select_box") {
            receiver.hostFragment?.let { fragment ->
                AppContainer.getSearchContextAbility(fragment)?.updateContext(CounterStateHolder(""))
            }
        }
        // The page number is stored before the early exit below, so even a refresh that stops
        // there updates it.
        receiver.updatePageNum(pageNum)

        // Nothing more to load: answer the callback with no response.
        if (isRefresh && !receiver.pagingState.hasMore) {
            callback.invoke(null)
            // The state change comes after the callback runs, so the callback still sees the
            // previous state.
            receiver.setState(ErrorStateReducer())
            return
        }

        val parentActivity = receiver.hostFragment
        val enterModel = receiver.enterModel
        // A missing enter model or context model gives an empty enterFrom.
        val enterFrom = enterModel?.contextModel?.enterFrom ?: ""
        val enableFpsMonitor = VisualSearchResultExperienceMetrics.getConfig().enableFpsMonitor

        if (eventLocator != null) {
            // FPS monitoring starts only on a non-refresh "visual_switch_tab" request, and only
            // when the experience config enables it.
            if (!isRefresh && eventLocator == "visual_switch_tab" && enableFpsMonitor) {
                PerfMonitor4.startFpsMonitor(PerfEvent4.VISUAL_SEARCH_TAB_SWITCH.tag)
            }
            parentActivity?.let { fragment ->
                AppContainer.getSearchContextAbility(fragment)?.updateContext(EventLocatorState(eventLocator))
            }
            // The global context gets the locator even when there is no host fragment.
            AppContainer.getGlobalSearchContextAbility().updateContext(EventLocatorState(eventLocator))
        }
        if (keyword != null) {
            parentActivity?.let { fragment ->
                AppContainer.getSearchContextAbility(fragment)?.updateContext(KeywordState(keyword))
            }
        }
        if (subTitle != null) {
            parentActivity?.let { fragment ->
                AppContainer.getSearchContextAbility(fragment)?.updateContext(SubtitleState(subTitle))
            }
        }
        // Only non-refresh requests reset the global context and rebuild enter-from; a null
        // locator goes to the builder as an empty string.
        if (!isRefresh) {
            AppContainer.getGlobalSearchContextAbility().updateContext(ContextResetAbility(""))
            AppContainer.getGlobalSearchContextAbility()
                .updateContext(ContextEnterAbility(EnterFromBuilder.build(eventLocator ?: "", enterFrom)))
        }

        // This cast throws ClassCastException if the state is not a VisualSearchState.
        val loadFailureType = (receiver.state as VisualSearchState).loadState.failureType
        // 3 when isRefresh is set, otherwise 1 from the INIT state and 2 from any other.
        val updateType: Int
        if (isRefresh) {
            updateType = 3
        } else {
            updateType = if (loadFailureType == LoadFailureType.INIT) 1 else 2

            // On a fresh load, prefetch, session id and survey state are cleared and the state
            // moves to loading before the coroutine starts. This way the request runs against
            // reset state and new start info.
            val bestEffortPrefetch = receiver.bestEffortPrefetch
            bestEffortPrefetch.reset()
            receiver.searchSessionId = ""
            FeelgoodSurveyState.current = FeelgoodSurveyState.initial
            receiver.setState(LoadingStateReducer())
            receiver.requestStartInfo = receiver.createRequestStartInfo()
        }
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(CoroutineDispatchers.requestDispatcher),
            null,
            null,
            GeneralSearchCoroutine(
                isRefresh, pageNum, receiver, refPoint, updateType, callback, true, requestId, snapshot, null
            ),
            3
        )
    }
}
