/*
 * View model for a single floating expanded flag: it starts from ExpandedState(0) and changes only
 * through setFloatingExpanded, which hands an updater to setState.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.expand;

import app.ui.ExpandedState;
import app.ui.ExpandedStateUpdater;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class Top1ExpandFloatingVM extends AssemViewModel {

    @Override
    public final ViewState defaultState() {
        return new ExpandedState(0);
    }

    public final void setFloatingExpanded(boolean isExpanded) {
        setState(new ExpandedStateUpdater(isExpanded));
    }
}
