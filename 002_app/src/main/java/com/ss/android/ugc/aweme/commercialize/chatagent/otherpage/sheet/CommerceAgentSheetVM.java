/*
 * Assem view model with no behavior of its own; the initial view state returned by defaultState is
 * an EventPair built with 0.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet;

import app.ui.EventPair;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class CommerceAgentSheetVM extends AssemViewModel {
    @Override // com.bytedance.assem.arch.viewModel.AssemViewModel
    public final ViewState defaultState() {
        return new EventPair(0);
    }
}
