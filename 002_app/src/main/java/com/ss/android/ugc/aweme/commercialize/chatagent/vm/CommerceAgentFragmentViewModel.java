/*
 * Assem view model with no behavior of its own; the initial view state returned by defaultState is
 * a FragmentState built with 0.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.vm;

import app.ui.FragmentState;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class CommerceAgentFragmentViewModel extends AssemViewModel {
    @Override // com.bytedance.assem.arch.viewModel.AssemViewModel
    public final ViewState defaultState() {
        return new FragmentState(0);
    }
}
