/*
 * View model whose defaultState builds a new FeedAdState from 0 on every call rather than sharing
 * one instance.
 */
package com.ss.android.ugc.aweme.commercialize.feed.assem;

import app.FeedAdState;
import app.ui.ViewState;

import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseHolderViewModel;

public final class FeedAdViewModel extends FeedBaseHolderViewModel {
    public static final int DEFAULT_STATE_INDEX = 0;

    @Override
    public final ViewState defaultState() {
        return new FeedAdState(0);
    }
}
