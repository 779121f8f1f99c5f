/*
 * Supplies the starting state for an AssemViewModel whose state type is SearchHistoryViewModel:
 * each defaultState call builds a new one from a null argument.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.historysearch.viewmodel;

import app.ui.SearchHistoryViewModel;
import app.ui.ViewModelState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class VisualSearchHistoryViewModel extends AssemViewModel<SearchHistoryViewModel> {
    @Override
    public final ViewModelState defaultState() {
        return new SearchHistoryViewModel(null);
    }
}
