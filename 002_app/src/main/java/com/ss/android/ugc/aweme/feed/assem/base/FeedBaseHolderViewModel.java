/*
 * View model for a feed holder. It caches the current Aweme on each item sync, and it forwards
 * params syncs after the first as state actions.
 */
package com.ss.android.ugc.aweme.feed.assem.base;

import app.ui.AwemeUtils;
import app.ui.FeatureSwitch4;
import app.ui.HolderAware;
import app.ui.SyncParamsAction;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.List;

public abstract class FeedBaseHolderViewModel<S extends ViewState> extends AssemViewModel<S> implements HolderAware {
    public Aweme aweme;
    /**
     * Cleared by the first syncParams call that passes both gates; until then no action is
     * dispatched.
     */
    public boolean firstSync = true;
    public final boolean holderVM = true;

    public final void syncParams(VideoItemParams videoItemParams) {
        if (!FeatureSwitch4.isEnabled()) {
            return;
        }
        // This check runs before the first-sync flag, so an excluded item leaves firstSync
        // untouched. For example, calls with an excluded item, then a normal one, then a normal
        // one dispatch only on the third call.
        if (AwemeUtils.isExcluded(videoItemParams.getAweme())) {
            return;
        }
        // The first sync only consumes the flag.
        if (firstSync) {
            firstSync = false;
            return;
        }
        setState(new SyncParamsAction(this, videoItemParams));
    }

    @Override
    public final Object state2ItemAccept(ViewState viewState, Object obj) {
        return obj;
    }

    @Override
    public final ViewState itemSync2StateAccept(ViewState viewState, Object obj, List list) {
        this.aweme = ((VideoItemParams) obj).getAweme();
        return viewState;
    }

    @Override
    public boolean isHolderVM() {
        return this.holderVM;
    }
}
