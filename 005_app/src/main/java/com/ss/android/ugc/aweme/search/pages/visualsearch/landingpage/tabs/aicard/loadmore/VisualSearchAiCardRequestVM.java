/*
 * Request view model for AI cards whose state is an AiCardStatusHolder holding two load states and
 * two feed holders. It owns a LoadMoreHelper and an optional stream controller. updateLoadState is
 * the guarded path for moving the load state.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.loadmore;

import app.ui.AiCardStatusHolder;
import common.LoadMoreHelper;
import common.LoadMoreParams;
import app.ui.LoadState44;
import common.LoadStateUpdate;
import app.ui.PovStreamController;
import app.ui.SearchMixFeedHolder;
import common.ValueHolder;
import common.ViewModelState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import kotlin.jvm.functions.Function0;

public final class VisualSearchAiCardRequestVM extends VisualSearchOnlineCardRequestViewModel<LoadMoreParams<SearchMixFeedHolder>, AiCardStatusHolder> {
    public PovStreamController streamController;
    public Function0<Boolean> canLoadMoreCheck;
    /**
     * The helper is constructed with this view model.
     */
    public final LoadMoreHelper loadMoreController = new LoadMoreHelper(this);

    /**
     * Fresh state: both load states INITIALIZED, two separate empty SearchMixFeed holders, and
     * both flags false.
     */
    public static AiCardStatusHolder createInitialState() {
        LoadState44 initialized = LoadState44.INITIALIZED;
        return new AiCardStatusHolder(initialized, initialized, new ValueHolder(new SearchMixFeed()), new ValueHolder(new SearchMixFeed()), Boolean.FALSE, false);
    }

    @Override // com.bytedance.assem.arch.viewModel.AssemViewModel
    public final ViewModelState defaultState() {
        return createInitialState();
    }

    public final void updateLoadState(final LoadState44 loadState44) {
        LoadState44 currentState = ((AiCardStatusHolder) ((AssemViewModel) this).getState()).loadState;
        // LOADING is dropped while already LOADING or STREAMING, DATA_READY is accepted only
        // straight after STREAMING, and other states must not go backwards. For example, current
        // INITIALIZED with new DATA_READY is ignored, while current DATA_READY with new LOADING is
        // applied.
        if (loadState44 != LoadState44.LOADING || (currentState != LoadState44.LOADING && currentState != LoadState44.STREAMING)) {
            if (loadState44 != LoadState44.DATA_READY || currentState == LoadState44.STREAMING) {
                // INITIALIZED and LOADING may reset the state regardless of order; any other state
                // must satisfy isAtLeast against the current one.
                if (loadState44 == LoadState44.INITIALIZED || loadState44 == LoadState44.LOADING || loadState44.isAtLeast(currentState)) {
                    setStateImmediate(new LoadStateUpdate(loadState44));
                }
            }
        }
    }
}
