/*
 * Assem view model over RepostAffinityState whose initial state is constructed with the value 0.
 */
package com.ss.android.ugc.aweme.upvote.detail.panel;

import app.ui.RepostAffinityState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class RepostAffinityViewModel extends AssemViewModel<RepostAffinityState> {
    @Override
    public final RepostAffinityState defaultState() {
        return new RepostAffinityState(0);
    }
}
