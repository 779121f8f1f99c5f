/*
 * View model for the top area container, whose default state is a TopAreaState built with 1.0f.
 */
package com.ss.android.ugc.aweme.feed.landscape.cell.assem.top;

import app.ui.TopAreaState;
import app.ui.ViewState;

import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel;

public final class TopAreaContainerVM extends FeedBaseViewModel {

    @Override
    public final ViewState defaultState() {
        return new TopAreaState(1.0f);
    }
}
