/*
 * View model whose default state is a PhotoNumIndicatorState built from fixed initial values.
 */
package com.ss.android.ugc.aweme.ui.feed.photos;

import app.ui.PhotoNumIndicatorState;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class PhotoNumIndicatorVM extends AssemViewModel {

    @Override
    public final ViewState defaultState() {
        return new PhotoNumIndicatorState(0, -1, 0, 1, 0, 0);
    }
}
