/*
 * View model for the top-1 search card background whose default state is a PairValue of 0 and 0.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.background.viewmodel;

import app.ViewModelState;
import app.ui.PairValue;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class SearchTop1BgViewModel extends AssemViewModel {
    @Override
    public final ViewModelState defaultState() {
        return new PairValue(0,0);
    }
}
