/*
 * View model for the landscape cell seek bar, whose default state is a SeekBarState built with
 * 1.0f.
 */
package com.ss.android.ugc.aweme.feed.landscape.cell.assem.bottom;

import app.ui.SeekBarState;
import app.ui.ViewState;

import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel;

public final class LandscapeCellSeekBarVM extends FeedBaseViewModel {

    @Override
    public final ViewState defaultState() {
        // Each call builds a new state object and does not reuse a cached one.
        return new SeekBarState(1.0f);
    }
}
