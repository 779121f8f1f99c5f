/*
 * Gives the spotlight list view model its initial state, a TypeFilter built with 0, and adds no
 * other behaviour.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.spotlight;

import app.ui.TypeFilter;
import app.ui.ViewModelState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class SpotlightListViewModel extends AssemViewModel {
    @Override // com.bytedance.assem.arch.viewModel.AssemViewModel
    public final ViewModelState defaultState() {
        return new TypeFilter(0);
    }
}
