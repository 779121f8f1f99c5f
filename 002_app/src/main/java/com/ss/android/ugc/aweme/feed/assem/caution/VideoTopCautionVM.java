/*
 * View model for one top caution cell. It records the aweme id of the item it was created for. Its
 * state is always a fresh ResultWrapper6(0), both by default and after a parameter sync.
 */
package com.ss.android.ugc.aweme.feed.assem.caution;

import app.ui.ResultWrapper6;
import app.ui.ViewModelState;

import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class VideoTopCautionVM extends FeedBaseViewModel {
    public String awemeId;
    public boolean ready = true;
    public boolean visible;

    @Override
    public final ViewModelState defaultState() {
        // Every state produced here is a new ResultWrapper6(0), so incoming item params never
        // change the state.
        return new ResultWrapper6(0);
    }

    @Override
    public final ViewModelState paramSync2StateAccept(ViewModelState state, VideoItemParams videoItemParams) {
        // The params are ignored, and awemeId is not refreshed here either.
        return new ResultWrapper6(0);
    }

    public VideoTopCautionVM() {
        // The id is captured only at construction. It is null when there is no item yet or the
        // item has no aweme.
        VideoItemParams item = (VideoItemParams) getItem();
        Aweme aweme;
        String aid;
        if (item != null && (aweme = item.getAweme()) != null) {
            aid = aweme.getAid();
        } else {
            aid = null;
        }
        this.awemeId = aid;
    }
}
