/*
 * AssemViewModel whose defaultState builds a fresh VideoState, constructed with a null argument,
 * on every call.
 */
package com.ss.android.ugc.aweme.feed.collection.collection.viewmodel;

import app.ui.ViewState;
import app.ui.VideoState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class VideoViewModelWrap extends AssemViewModel {
    @Override
    public final ViewState defaultState() {
        return new VideoState(null);
    }
}
