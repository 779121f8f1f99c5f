/*
 * Asks the skylight view model for a live high-value follow-relationship refresh on every
 * needsRefresh call, with no throttling, and always reports that a refresh was made.
 */
package com.ss.android.ugc.aweme.business.live.assem;

import app.ui.LazyValue;
import app.ui.PullType;

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel;

public final class FollowSkylightLiveRefreshAssem extends AbsSkylightLiveRefreshAssem {
    @Override
    public final boolean needsRefresh() {
        FeedSkylightListViewModel.requestRefresh((FeedSkylightListViewModel) ((LazyValue) skylightViewModel).getValue(),
                PullType.LIVE_HIGH_VALUE_FOLLOW_RELATIONSHIP, "auto", true, null, null, 24);
        return true;
    }
}
