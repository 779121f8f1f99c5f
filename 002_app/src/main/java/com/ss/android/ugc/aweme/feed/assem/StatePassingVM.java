/*
 * Feed view model whose only addition is its default state, a PassingViewState built with a null
 * argument.
 */
package com.ss.android.ugc.aweme.feed.assem;

import app.ui.PassingViewState;
import app.ui.ViewModelState;

import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel;

public final class StatePassingVM extends FeedBaseViewModel {
    @Override
    public final ViewModelState defaultState() {
        return new PassingViewState(null);
    }
}
