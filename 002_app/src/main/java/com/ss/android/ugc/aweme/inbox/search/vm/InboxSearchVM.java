/*
 * Holds the current inbox search keyword, which starts empty, and an initial ErrorResult2 state
 * built with an empty string.
 */
package com.ss.android.ugc.aweme.inbox.search.vm;

import app.ui.ErrorResult2;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class InboxSearchVM extends AssemViewModel {
    public String keyword = "";

    @Override
    public final ViewState defaultState() {
        return new ErrorResult2("");
    }
}
