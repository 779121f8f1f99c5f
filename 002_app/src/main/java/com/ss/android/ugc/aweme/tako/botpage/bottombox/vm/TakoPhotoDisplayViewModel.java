/*
 * View model whose initial state is a LoadState14 built with false, which holds until the state is
 * first updated.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.vm;

import app.ui.LoadState14;
import app.ViewModelState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class TakoPhotoDisplayViewModel extends AssemViewModel {
    @Override
    public final ViewModelState defaultState() {
        return new LoadState14(false);
    }
}
