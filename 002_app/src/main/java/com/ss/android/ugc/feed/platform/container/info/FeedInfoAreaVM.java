/*
 * View model for the feed info area whose default state is a FeedInfoState built from 0.
 */
package com.ss.android.ugc.feed.platform.container.info;

import helpers.FeedInfoState;
import app.ui.ViewState;

import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel;

public final class FeedInfoAreaVM extends FeedBaseViewModel {
    @Override
    public final ViewState defaultState() {
        return new FeedInfoState(0);
    }
}
